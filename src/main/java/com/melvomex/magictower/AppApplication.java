/*
 * Runs before any activity starts: it opens the shared preferences that GameState exposes to the
 * whole app, then starts the MiCommplatform SDK.
 */
package com.melvomex.magictower;

import android.app.Application;

import app.game.core.state.GameState;
import app.main.SdkInitListener;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class AppApplication extends Application {
    public static boolean splashFinished;

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment comes first, because the splash and main activities read
        // GameState.preferences in their onCreate.
        GameState.preferences = getSharedPreferences("mota", MODE_PRIVATE);
        MiCommplatform.getInstance().init(this, new SdkInitListener(this));
    }
}
