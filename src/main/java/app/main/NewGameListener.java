/*
 * Keeps the main activity for use as the new-game dialog's listener.
 */
package app.main;

import com.melvomex.game.dialog.NewGameDialog;
import com.melvomex.magictower.MainActivity;

public class NewGameListener implements NewGameDialog.OnNewGameListener {
    public final MainActivity activity;

    public NewGameListener(MainActivity activity) {
        this.activity = activity;
    }
}
