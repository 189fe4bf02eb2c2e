/*
 * Confirm action of the splash first-run dialog: it clears the isFirst flag, dismisses the dialog
 * and posts message 1000 to the splash activity's handler.
 */
package app.main;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.melvomex.magictower.RSplashActivity;

public class FirstRunListener implements View.OnClickListener {

    public final RSplashActivity activity;
    public final Dialog dialog;

    public FirstRunListener(RSplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences commSettings = RSplashActivity.getPreferences(activity);
        // commit writes synchronously, so the flag is stored before the handler message is sent.
        commSettings.edit().putBoolean("isFirst", false).commit();
        dialog.dismiss();
        RSplashActivity.getHandler(activity).sendEmptyMessage(1000);
    }
}
