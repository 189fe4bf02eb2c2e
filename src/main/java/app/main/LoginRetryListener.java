/*
 * OK action of the login-failure dialog: it starts login again on the main activity, then
 * dismisses the dialog.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

public class LoginRetryListener implements View.OnClickListener {
    public final LoginHandler owner;
    public final Dialog dialog;

    public LoginRetryListener(LoginHandler loginHandler, Dialog dialog) {
        this.owner = loginHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.login();
        dialog.dismiss();
    }
}
