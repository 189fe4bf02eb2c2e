/*
 * Forwards the SDK's payment result code unchanged as the what of an empty message to the
 * activity's Handler. SdkMessageHandler acts on 0, -18003, -18004 and -18006 and ignores every
 * other code.
 */
package app.sdk;

import android.util.Log;

import com.melvomex.game.ext.ExtActivity;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

public class PayProcessListener implements OnPayProcessListener{
    public final ExtActivity activity;
    public PayProcessListener(ExtActivity activity){
        this.activity = activity;
    }

    @Override
    public void finishPayProcess(int code) {
        Log.e("hel", "finishPayProcess: "+ code + "," + Thread.currentThread().getName());
        ExtActivity.getHandler(activity).sendEmptyMessage(code);
    }
}
