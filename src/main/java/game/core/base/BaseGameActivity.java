/*
 * An Activity subclass that adds no behaviour of its own.
 */
package game.core.base;

import android.app.Activity;

public class BaseGameActivity extends Activity {
}
