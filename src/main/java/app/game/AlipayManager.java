/*
 * Opens ExtActivity on top of the given activity with a plain explicit intent.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;

import com.melvomex.game.ext.ExtActivity;

public class AlipayManager {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExtActivity.class));
    }
}
