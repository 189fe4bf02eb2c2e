/*
 * Turns message codes into toasts on the handler's thread: 1000 and 1001 from
 * LoginProcessListener, and the raw payment codes from PayProcessListener. Only payment code 0
 * changes state, crediting 1000 money to GameState and refreshing the ExtActivity's money display.
 */
package app.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.game.core.state.GameState;

import com.melvomex.game.ext.ExtActivity;

public class SdkMessageHandler extends Handler{
    public final ExtActivity activity;

    public SdkMessageHandler(ExtActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes without a case fall out of the switch with no toast and no state change.
        switch (msg.what) {
            case 1000:
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                break;
            case 1001:
                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                break;
            case 0: // 充值成功
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                // Money is added before refreshMoney so the display shows the new total.
                GameState.addMoney(1000);
                ExtActivity.refreshMoney(activity);
                break;
            case -18004: // 取消充值
                Toast.makeText(activity, "取消购买", Toast.LENGTH_SHORT).show();
                break;
            case -18003: // 充值失败
                Toast.makeText(activity, "购买失败", Toast.LENGTH_SHORT).show();
                break;
            case -18006:
                Toast.makeText(activity, "操作正在执行", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
