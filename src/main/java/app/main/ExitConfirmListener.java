/*
 * Cancel action of the login-failure dialog built by LoginHandler: it finishes the handler's main
 * activity and dismisses the dialog.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

public class ExitConfirmListener implements View.OnClickListener {
    public final LoginHandler owner;
    public final Dialog dialog;

    public ExitConfirmListener(LoginHandler loginHandler, Dialog dialog) {
        this.owner = loginHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
        dialog.dismiss();
    }
}
