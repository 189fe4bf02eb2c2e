/*
 * Click handler that finishes the splash activity and then kills the app's own process, which ends
 * every component running in it.
 */
package app.main;

import android.os.Process;
import android.view.View;

import com.melvomex.magictower.RSplashActivity;

public class ExitClickListener implements View.OnClickListener {

    public final RSplashActivity activity;

    public ExitClickListener(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
