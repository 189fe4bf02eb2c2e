/*
 * Static fields that every screen reads directly. GameActivity.onResume stores itself through
 * setActivity, and Tips shows its toasts over that activity.
 */
package app;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * The Xiaomi login result and the hp value, shared by every screen.
 */
public class LoginSession {
    public static String hp;
    public static MiAccountInfo accountInfo;
    public static String sessionId;
    public static Activity activity;

    public static void setActivity(Activity activity) {
        LoginSession.activity = activity;
    }
}
