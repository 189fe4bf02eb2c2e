/*
 * Robolectric tests for the launch path. The splash is built from the manifest's launcher intent,
 * and on first run a consent dialog with two clickable policy links appears. Agreeing stores
 * isFirst as false and opens MainActivity, which a later launch also reaches. Exiting finishes the
 * splash and keeps the first-run flag. The second link opens WebActivity on a bundled service
 * page.
 */
package com.melvomex.magictower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import app.game.core.state.GameState;

import com.itwonder.mota.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // As the launcher does: the manifest's launcher intent, in the Application from the manifest.
    private static RSplashActivity startSplash() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.itwonder.mota.mi");
        // The launcher class comes from the manifest rather than a name in the test, so the cast
        // at the end fails if the manifest's launcher is not RSplashActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Drains tasks posted during creation, such as MiCommplatform's init answer, before the
        // dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return (RSplashActivity) splash;
    }

    // A later start goes straight to the main menu.
    private static void assertOpensMainMenu(RSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // The menu is built from the intent the splash started, so what the splash puts in that
        // intent is covered.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.main_records).isShown());
        System.out.println("Reached " + menu.getLocalClassName() + ": " + ((TextView) menu.findViewById(R.id.main_records)).getText()
                + ", " + ((TextView) menu.findViewById(R.id.main_settings)).getText());
    }

    @Test
    public void appStartInitsSdkAndPreferences() throws Exception {
        // Reset first, so the true below must come from this launch.
        AppApplication.splashFinished = false;
        startSplash();
        assertTrue(AppApplication.splashFinished);
        assertTrue(GameState.preferences != null);
    }

    @Test
    public void firstRunAgreeStoresFlagAndOpensMenu() throws Exception {
        RSplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.diy_dialog_msg)).getText();
        // The consent text holds two clickable links; the second is the service agreement.
        assertEquals(2, message.getSpans(0, message.length(), ClickableSpan.class).length);

        dialog.findViewById(R.id.diy_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GameState.preferences.getBoolean("isFirst", true));
        assertFalse(dialog.isShowing());
        assertOpensMainMenu(splash);
        // A second launch, with isFirst now false, must also reach the menu.
        assertOpensMainMenu(startSplash());
    }

    @Test
    public void firstRunExitFinishes() throws Exception {
        RSplashActivity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_cancle).performClick();
        assertTrue(splash.isFinishing());
        // Exiting leaves isFirst unset, so the next launch asks again.
        assertTrue(GameState.preferences.getBoolean("isFirst", true));
    }

    @Test
    public void policySpanOpensItsPage() throws Exception {
        RSplashActivity splash = startSplash();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_msg);
        Spanned message = (Spanned) tips.getText();
        ClickableSpan[] spans = message.getSpans(0, message.length(), ClickableSpan.class);
        // spans[1] is the service agreement link; clicking it starts a page titled 服务协议.
        spans[1].onClick(tips);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals("服务协议", intent.getStringExtra("title"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // Robolectric's WebView shadow records the last URL loaded, here the service.html asset.
        assertEquals("file:///android_asset/service.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.web_close).performClick();
        assertTrue(web.isFinishing());
    }
}
