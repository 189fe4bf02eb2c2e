/*
 * Handler for the main activity's login results. Message 1000 shows a success toast. Message 1001
 * shows a failure toast plus a modal dialog whose cancel button finishes the activity and whose OK
 * button retries login. Other message codes are ignored.
 */
package app.main;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvomex.magictower.MainActivity;
import com.itwonder.mota.mi.R;

public class LoginHandler extends Handler {

    public final MainActivity activity;

    public LoginHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                Toast.makeText(activity, "小米登录成功", Toast.LENGTH_SHORT).show();
                break;
            case 1001:
                Toast.makeText(activity, "小米登录失败", Toast.LENGTH_SHORT).show();
                //打开提醒的dialog
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
                // The dialog is not cancelable by back or by an outside touch, so the user has to
                // pick one of the two buttons.
                final Dialog dialog = new Dialog(activity, R.style.DiyDialog);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                TextView tvTips = view.findViewById(R.id.diy_dialog_msg);
                TextView cancle = view.findViewById(R.id.diy_dialog_cancle);
                TextView ok = view.findViewById(R.id.diy_dialog_ok);
                // Both listeners get this handler, through which they reach the activity, and the
                // dialog, so they can dismiss it.
                cancle.setOnClickListener(new ExitConfirmListener(this, dialog));
                ok.setOnClickListener(new LoginRetryListener(this, dialog));
                // Showing a dialog on a finishing activity can throw BadTokenException, so the
                // dialog is only shown while the activity is not finishing.
                if (!activity.isFinishing()) {
                    dialog.show();
                }

                break;
        }

    }
}
