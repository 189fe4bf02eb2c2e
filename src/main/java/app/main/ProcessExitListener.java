/*
 * Exit callback for the game SDK that kills the current process only when the code is 10001 and
 * ignores all other codes.
 */
package app.main;

import android.os.Process;

import com.melvomex.magictower.MainActivity;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class ProcessExitListener implements OnExitListner {

    public ProcessExitListener(MainActivity activity) {
    }

    @Override
    public void onExit(int code) {
        if (code == 10001) {
            Process.killProcess(Process.myPid());
        }
    }

}
