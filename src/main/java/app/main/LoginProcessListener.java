/*
 * Receives the SDK login result. Code 0 stores the account info and its session ID in LoginSession
 * and posts 1000 to the main activity's handler; any other code posts 1001.
 */
package app.main;

import android.util.Log;

import app.LoginSession;

import com.melvomex.magictower.MainActivity;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class LoginProcessListener implements OnLoginProcessListener {

    public final MainActivity activity;

    public LoginProcessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        Log.e("hel", "finishLoginProcess: " + code + "," + accountInfo + "," + Thread.currentThread().getName());
        if (code == 0) {
            LoginSession.accountInfo = accountInfo;
            LoginSession.sessionId = accountInfo.getSessionId();
            // Posting a message makes the handler's looper thread run the response, not the thread
            // that calls this callback.
            MainActivity.getHandler(activity).sendEmptyMessage(1000);
        } else {
            MainActivity.getHandler(activity).sendEmptyMessage(1001);
        }

    }
}
