/*
 * Robolectric tests for MainActivity, the main menu. They cover sign-in through MiCommplatform
 * when the menu is created, the retry-or-exit dialog on failure, exiting on back, reading hp from
 * an HTTP endpoint, the saved-game list with its rename dialog, and the settings panel. SDK
 * answers and HTTP callbacks arrive as tasks on the main looper, so tests drain it with idle()
 * before asserting. State is shared through static LoginSession and GameState.preferences, so
 * tests set or clear what they check first.
 */
package com.melvomex.magictower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.LoginSession;
import app.game.core.state.GameState;
import app.main.GameExitListener;
import app.main.HpRequestCallback;

import com.itwonder.mota.mi.R;
import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.widget.SettingCheckBox;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import game.core.play.hero.KeyStore;
import hp.HpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Creates, starts and resumes the menu, then drains the looper so the sign-in answer posted
     * during creation has arrived.
     */
    private static MainActivity startMenu() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        idle();
        return menu;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginOnCreateStoresSession() {
        // Cleared first, so the non-null check proves this start filled it in.
        LoginSession.accountInfo = null;
        startMenu();
        assertEquals("小米登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(LoginSession.accountInfo);
        // The session id is also kept in its own static field, copied from the account.
        assertEquals(LoginSession.accountInfo.getSessionId(), LoginSession.sessionId);
    }

    @Test
    public void loginFailureDialogRetriesOrExits() {
        // MiCommplatform uses a set login code for one sign-in only, so the retry from the OK
        // button gets 0 and succeeds.
        MiCommplatform.getInstance().setNextLoginCode(-102);
        MainActivity menu = startMenu();
        assertEquals("小米登录失败", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.diy_dialog_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("小米登录成功", ShadowToast.getTextOfLatestToast());

        MiCommplatform.getInstance().setNextLoginCode(-102);
        // login() is called directly to fail a second time; that dialog's cancel button finishes
        // the menu.
        menu.login();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_cancle).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backExitsOnlyOn10001() {
        // Clears kills recorded by earlier tests, so wasKilled reflects only this one.
        ShadowProcess.clearKilledProcesses();
        MainActivity menu = startMenu();
        // Exit code 0 must leave the process alive; back, once its posted exit answer (10001 from
        // MiCommplatform) is drained, kills it.
        new GameExitListener(menu).onExit(0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        menu.onBackPressed();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void hpComesFromTheServer() throws Exception {
        HttpServer server = HpServer.start(0, "1");
        try {
            LoginSession.hp = null;
            // The port is read back from the running server, so the URL in hp_url matches wherever
            // it listens.
            GameState.preferences.edit().putString("hp_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/hp").commit();
            startMenu();
            // The answer comes from another thread and is posted to the main looper, so the loop
            // sleeps and drains up to 100 times, about 5 s, until hp is set.
            for (int i = 0; i < 100 && LoginSession.hp == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("1", LoginSession.hp);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void hpKeptWithoutHpOrServer() throws Exception {
        // hp 5 must survive three cases: a body without hp, a body that isn't JSON, and a failed
        // connection. None of them may finish the menu.
        LoginSession.hp = "5";
        MainActivity menu = startMenu();
        HpRequestCallback callback = new HpRequestCallback(menu);
        b.c.a.i.c_2<String> response = new b.c.a.i.c_2<>();
        response.a = "{\"mp\":\"2\"}";
        // a_2.a calls c for a response without an error, so these two calls take the success path
        // with the given bodies.
        callback.c(response);
        response.a = "not json";
        callback.c(response);
        // a_2.a returns its thread, so join waits for the request to fail before idle() runs the
        // error callback posted to the looper; the test counts on nothing answering on port 1.
        Thread request = b.c.a.a_2.a("http://127.0.0.1:1/hp", callback);
        request.join(10000);
        idle();
        assertEquals("5", LoginSession.hp);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void recordTapCopiesToAutoAndEntersGame() {
        MainActivity menu = startMenu();
        // Tapping list position 2 copies record_record2 into record_auto, loads a map and starts
        // GameActivity.
        GameState.preferences.edit().putString("record_record2", "floor 7").putString("record_auto", "floor 1").commit();
        menu.findViewById(R.id.main_records).performClick();
        idle();
        ListView list = menu.findViewById(R.id.record_list);
        assertEquals(4, list.getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("floor 7", GameState.preferences.getString("record_auto", null));
        assertNotNull(KeyStore.getInstance().getCurrentMap());
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        GameState.preferences.edit().putString("record_record2", "floor 9").commit();
        // Position 0 copies nothing, so record_auto keeps "floor 7" even though record2 now holds
        // "floor 9".
        list.performItemClick(null, 0, 0);
        assertEquals("floor 7", GameState.preferences.getString("record_auto", null));
    }

    @Test
    public void recordRenameShowsNewName() {
        MainActivity menu = startMenu();
        menu.findViewById(R.id.main_records).performClick();
        idle();
        ListView list = menu.findViewById(R.id.record_list);
        // The long-click listener is called directly, because performItemClick fires only the
        // item-click listener; position 1 opens the dialog tagged record_name.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("record_name");
        ((EditText) dialog.getView().findViewById(R.id.input_text)).setText("第二关");
        dialog.getView().findViewById(R.id.input_ok).performClick();
        idle();
        // The name is stored under record_name_ plus the position and shown by the row at once,
        // and the dialog is gone.
        assertEquals("第二关", GameState.preferences.getString("record_name_1", null));
        assertEquals("第二关", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("record_name") == null);
    }

    @Test
    public void settingsSaveAndPlayMusic() {
        // Robolectric's MediaPlayer can only prepare a data source it has media info for, so the
        // raw music URI is registered before the player is used.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.itwonder.mota.mi/" + R.raw.background_music), new ShadowMediaPlayer.MediaInfo());
        GameState.preferences.edit().putBoolean("game_sound", true).commit();
        MainActivity menu = startMenu();
        menu.findViewById(R.id.main_settings).performClick();
        idle();
        SettingCheckBox sound = menu.findViewById(R.id.game_sound);
        assertTrue(SettingCheckBox.getCheckBox(sound).isChecked());
        // Clicking the row toggles sound and writes false at once; note that the show_fight_dialog
        // row stores under the key show_fight_view.
        sound.performClick();
        assertFalse(GameState.preferences.getBoolean("game_sound", true));
        SettingCheckBox.getCheckBox((SettingCheckBox) menu.findViewById(R.id.show_fight_dialog)).performClick();
        assertTrue(GameState.preferences.getBoolean("show_fight_view", false));

        // The first click saves true and starts musicPlayer; the second stops it and sets it to
        // null.
        menu.findViewById(R.id.background_music).performClick();
        assertTrue(GameState.preferences.getBoolean("background_music", false));
        assertTrue(menu.musicPlayer.isPlaying());
        menu.findViewById(R.id.background_music).performClick();
        assertTrue(menu.musicPlayer == null);

        ((RadioButton) menu.findViewById(R.id.orientation_land)).performClick();
        // Landscape is saved, applied to this menu, and read again by a freshly started one.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, GameState.preferences.getInt("screen_orientation", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, startMenu().getRequestedOrientation());

        // A new orientation recreates the menu, and the settings come back restored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.main_settings).performClick();
        idle();
        // The click after recreate() goes to the new instance's view, and its player must start,
        // so the rebuilt panel needs working listeners.
        controller.recreate();
        controller.get().findViewById(R.id.background_music).performClick();
        assertTrue(controller.get().musicPlayer.isPlaying());
    }

    @Test
    public void settingsShareAndPolicyPages() {
        MainActivity menu = startMenu();
        menu.findViewById(R.id.main_settings).performClick();
        idle();
        menu.findViewById(R.id.share).performClick();
        // Share starts a chooser whose wrapped intent carries share_message as its text.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(menu.getString(R.string.share_message),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // With checkActivities(true), starting an intent no activity resolves fails, so share must
        // show no_share_app. It is switched off again so the policy pages below can start.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.share).performClick();
        assertEquals(menu.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());
        shadowOf(menu.getApplication()).checkActivities(false);

        menu.findViewById(R.id.privacy_policy).performClick();
        assertEquals("隐私政策", shadowOf(menu).getNextStartedActivity().getStringExtra("title"));
        menu.findViewById(R.id.service_agreement).performClick();
        assertEquals("服务协议", shadowOf(menu).getNextStartedActivity().getStringExtra("title"));
    }
}
