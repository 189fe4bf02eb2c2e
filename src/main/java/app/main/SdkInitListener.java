/*
 * SDK init callback that logs when init finishes and sets AppApplication.splashFinished when the
 * SDK splash ends; the permission list and status are not read.
 */
package app.main;

import android.util.Log;

import com.melvomex.magictower.AppApplication;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;

import java.util.List;

public class SdkInitListener implements OnInitProcessListener {

    public SdkInitListener(AppApplication app) {
    }

    @Override
    public void finishInitProcess(List<String> allPermissions, int status) {
        Log.i("Demo", "Init success");
    }

    @Override
    public void onMiSplashEnd() {
        AppApplication.splashFinished = true;

    }

}
