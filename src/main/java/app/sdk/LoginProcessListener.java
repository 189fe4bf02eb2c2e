/*
 * Receives the game-center SDK's login result and stores the account and session id in
 * LoginSession on success. It then reports the outcome to the activity's Handler as message 1000
 * or 1001, the codes SdkMessageHandler turns into login toasts.
 */
package app.sdk;

import android.os.Handler;
import android.util.Log;

import app.LoginSession;

import com.melvomex.game.ext.ExtActivity;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class LoginProcessListener implements OnLoginProcessListener{
    public final ExtActivity activity;
    public LoginProcessListener(ExtActivity activity){
        this.activity = activity;
    }
    @Override
    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
        Log.e("hel", "finishLoginProcess: "+ code + "," + Thread.currentThread().getName());
        Handler handler = ExtActivity.getHandler(activity);
        switch (code) {
            case 0: // 登录成功
                // Code 0 is the only success case, and miAccountInfo is dereferenced here, so it
                // must be non-null with that code.
                LoginSession.accountInfo = miAccountInfo;
                LoginSession.sessionId = miAccountInfo.getSessionId();
                // The LoginSession fields are set before the message is sent, so whoever handles
                // 1000 already sees them.
                handler.sendEmptyMessage(1000);
                break;
            default:
                handler.sendEmptyMessage(1001); // 登录失败
                break;
        }
    }
}
