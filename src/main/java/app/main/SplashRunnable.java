/*
 * Splash step that shows the first-run dialog on first launch and otherwise posts message 1000 to
 * the splash handler directly, the same message FirstRunListener sends after that dialog.
 */
package app.main;

import com.melvomex.magictower.RSplashActivity;

public class SplashRunnable implements Runnable {
    public final RSplashActivity activity;

    public SplashRunnable(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (RSplashActivity.isFirstRun(activity)) {
            activity.showFirstRunDialog();

        } else {
            RSplashActivity.getHandler(activity).sendEmptyMessage(1000);
        }
    }
}
