/*
 * Runs the main menu. onCreate fixes the orientation, wires the records and settings buttons,
 * starts the SDK login, sends a request with the saved or default hp_url, and may start looping
 * background music. The buttons swap a RecordFragment or a SettingFragment into main_container,
 * and onAttachFragment gives each one its listener from the app.main package. Those listeners, the
 * login handler and NewGameListener call back through the static helpers to reach the handler,
 * prepare the map, enter GameActivity and start or stop the music. The back key hands exit to the
 * SDK.
 */
package com.melvomex.magictower;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.game.core.state.GameState;
import app.main.GameExitListener;
import app.main.HpRequestCallback;
import app.main.LoginHandler;
import app.main.LoginProcessListener;
import app.main.NewGameListener;
import app.main.RecordSelectListener;
import app.main.SettingPlayListener;

import com.itwonder.mota.mi.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.MapBean;
import com.melvomex.game.dialog.NewGameDialog;
import com.melvomex.game.fragment.RecordFragment;
import com.melvomex.game.fragment.SettingFragment;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import game.core.play.hero.KeyStore;

/**
 * Main menu: logs in, asks the hp server, and opens the records and the settings.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Both are built with this activity, so the callbacks can reach its helpers; they live as long
     * as the activity.
     */
    public LoginHandler handler = new LoginHandler(this);
    public NewGameDialog.OnNewGameListener newGameListener = new NewGameListener(this);
    /**
     * It is null while no music is playing; startPlaying creates it and stopPlaying releases it
     * and sets it back to null.
     */
    public MediaPlayer musicPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated for the orientation that the
        // settings chose.
        SettingFragment.applyOrientation(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_records).setOnClickListener(this);
        findViewById(R.id.main_settings).setOnClickListener(this);
        login();
        b.c.a.a_2.a(GameState.preferences.getString("hp_url", getString(R.string.hp_url)), new HpRequestCallback(this));
        // The default is false, so music stays off until the setting turns it on.
        if (GameState.preferences.getBoolean("background_music", false)) {
            startPlaying(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity goes away; this does nothing when no music was
        // started.
        stopPlaying(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; GameExitListener gets the SDK's answer and
        // decides whether to leave.
        MiCommplatform.getInstance().miAppExit(this, new GameExitListener(this));
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        if (v.getId() == R.id.main_records) {
            fragment = new RecordFragment();
        } else {
            fragment = new SettingFragment();
        }
        // replace drops whichever fragment is in the container, so only one of records or settings
        // shows at a time. The transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    // Also reached by the fragments restored when the menu is recreated, as a new orientation does.
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RecordFragment) {
            ((RecordFragment) fragment).listener = new RecordSelectListener(this);
        } else if (fragment instanceof SettingFragment) {
            ((SettingFragment) fragment).musicPlayer = new SettingPlayListener(this);
        }
    }

    public static LoginHandler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public void login() {
        MiCommplatform.getInstance().miLogin(this, new LoginProcessListener(this));
    }

    // MapOverlayView reads the current map once, so it is set before the game screen opens.
    public void prepareGame() {
        KeyStore keyStore = KeyStore.getInstance();
        // The map is built from the current value of the "floor" entry, so a new game or a loaded
        // record must set the floor before this runs.
        keyStore.currentMap = new MapBean(keyStore.get("floor"));
    }

    public static void enterGame(MainActivity activity) {
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    public static void startPlaying(MainActivity activity) {
        // The player is created only once and set to loop, so calling startPlaying again just
        // resumes the same player.
        if (activity.musicPlayer == null) {
            activity.musicPlayer = MediaPlayer.create(activity, R.raw.background_music);
            activity.musicPlayer.setLooping(true);
        }
        activity.musicPlayer.start();
    }

    public static void stopPlaying(MainActivity activity) {
        if (activity.musicPlayer != null) {
            // After stop and release the player cannot be used again, so the field is cleared and
            // the next start builds a new one.
            activity.musicPlayer.stop();
            activity.musicPlayer.release();
            activity.musicPlayer = null;
        }
    }
}
