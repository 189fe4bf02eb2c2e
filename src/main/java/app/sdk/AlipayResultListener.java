/*
 * Handles the payment plugin's callbacks for an ExtNormalActivity. A launch failure only shows a
 * toast. A result string is parsed into a PayResult, and its status decides whether 1000 money is
 * credited to GameState and the activity's money display is refreshed, or only a toast is shown.
 */
package app.sdk;

import android.text.TextUtils;
import android.widget.Toast;

import app.game.core.state.GameState;

import com.melvomex.game.ext.ExtNormalActivity;
import com.itwander.plugin.OnPayResultListener;
import com.itwander.plugin.PayResult;

public class AlipayResultListener implements OnPayResultListener {

    public final ExtNormalActivity activity;

    public AlipayResultListener(ExtNormalActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Toast.makeText(activity, "无法启动支付", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(String result) {
        PayResult payResult = new PayResult(result);

        payResult.getResult();

        String resultStatus = payResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功

        if (TextUtils.equals(resultStatus, "9000")) {

            // Money is added before refreshMoney so the refreshed display already includes the
            // credit.
            GameState.addMoney(1000);
            ExtNormalActivity.refreshMoney(activity);
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.equals(resultStatus, "8000")) {

            // Status "8000" only reports that the result is still being confirmed and credits
            // nothing.
            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

        } else {

            // Any other status lands here, including null, because TextUtils.equals is null-safe.
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)

                    .show();

        }
    }
}
