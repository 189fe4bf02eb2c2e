/*
 * Robolectric tests for the in-game store screens, ExtActivity and ExtNormalActivity. They cover
 * opening the store from the game's shop, paying through MiCommplatform or PayTool, spending coins
 * on exchanges, and a reward whose outcome depends on how long the player stayed on the market
 * page. State carries between steps and passes through static GameState.preferences, the KeyStore
 * singleton, LoginSession and the pay singletons. Pay and login answers are posted to the main
 * looper, so a check of a toast or of the coin text must come after idle().
 */
package com.melvomex.game.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.LoginSession;
import app.game.core.state.GameState;

import com.itwander.plugin.PayTool;
import com.itwonder.mota.mi.R;
import com.melvomex.game.activity.GameActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import game.core.play.hero.KeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Runs every task queued on the main looper; MiCommplatform and PayTool post their answers
     * there, so those answers only take effect once this has run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the coin balance as shown on screen, as text, so checks compare strings such as "450".
     */
    private static String money(Activity store) {
        return ((TextView) store.findViewById(R.id.ext_moneyText)).getText().toString();
    }

    /**
     * Clicks, then drains the looper, so any answer the click posted has arrived before the caller
     * asserts.
     */
    private static void click(Activity store, int id) {
        store.findViewById(id).performClick();
        idle();
    }

    @Test
    public void storeOpensFromShopShortcutAndShowsCoins() {
        // commit() writes at once, so the GameActivity created next already sees 450 coins and the
        // shortcut flag.
        GameState.preferences.edit().putInt("coin", 450).putBoolean("shop_shortcut", true).commit();
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        click(game, R.id.game_shop);
        click(game, R.id.shop_store);
        // The store button only starts an intent; the test then builds ExtActivity from that same
        // intent to see the coins it shows.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ExtActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("450", money(Robolectric.buildActivity(ExtActivity.class, intent).setup().get()));
    }

    @Test
    public void payLogsInFirstThenPaysThroughSdk() {
        // With no account, the first tap shows the login prompt at once and posts the sign-in
        // answer, so the prompt toast is checked before idle() and the success toast after it.
        LoginSession.accountInfo = null;
        ExtActivity store = Robolectric.setupActivity(ExtActivity.class);
        store.findViewById(R.id.ext_payButton2).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // MiCommplatform's pay code is -18003 unless set, which shows a failure and leaves the
        // balance at 0.
        click(store, R.id.ext_payButton2);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", money(store));

        // The code applies to one pay only; 0 is a success and takes the balance from 0 to 1000.
        MiCommplatform.getInstance().setNextPayCode(0);
        click(store, R.id.ext_payButton2);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", money(store));
    }

    @Test
    public void exchangesTakeThePriceOnlyWhenCovered() {
        // Each pass resets coins to 550, but KeyStore counts carry over between passes, so the
        // checks compare before and after values rather than fixed numbers.
        for (Class<? extends Activity> type : new Class[]{ExtActivity.class, ExtNormalActivity.class}) {
            GameState.preferences.edit().putInt("coin", 550).commit();
            KeyStore ks = KeyStore.getInstance();
            int red = ks.get("redKey");
            int attack = ks.get("attack");
            Activity store = Robolectric.setupActivity(type);
            // Buttons 3 and 8 together cost exactly 550, since the balance ends at 0; the trade on
            // button 4 then isn't covered, so it shows str_ext2 and takes nothing.
            click(store, R.id.ext_payButton3);
            click(store, R.id.ext_payButton8);
            assertEquals(red + 1, ks.get("redKey"));
            assertEquals(attack + 10, ks.get("attack"));
            assertEquals("0", money(store));
            click(store, R.id.ext_payButton4);
            assertEquals(store.getString(R.string.str_ext2), ShadowToast.getTextOfLatestToast());
            assertEquals(0, GameState.getCoin());
        }
    }

    @Test
    public void reviewRewardDependsOnTimeAway() throws Exception {
        for (Class<? extends Activity> type : new Class[]{ExtActivity.class, ExtNormalActivity.class}) {
            reviewReward(type);
        }
    }

    private static void reviewReward(Class<? extends Activity> type) throws Exception {
        KeyStore ks = KeyStore.getInstance();
        int keys = keys(ks);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity store = controller.get();
        // Clearing VIP drops an isVip flag left by an earlier pass, which would otherwise make the
        // claim count as a repeat; resetting toasts lets the null check below see only this pass.
        store.getSharedPreferences("VIP", 0).edit().clear().commit();
        ShadowToast.reset();

        // A 1.5 s trip opens the market page but is too short to give any toast.
        away(controller, R.id.ext_payButton10, Duration.ofMillis(1500));
        assertEquals("market://details?id=com.itwonder.mota.mi", shadowOf(store).getNextStartedActivity().getDataString());
        assertNull(ShadowToast.getLatestToast());
        // Button 0 means no new tap, so the stamp from the last tap is pushed back a further 3.5
        // s; the result is the failure toast and no keys.
        away(controller, 0, Duration.ofMillis(3500));
        assertEquals("兑换失败!五星好评带文字就可以免费兑换哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(keys, keys(ks));

        // After a fresh tap, 12 s away counts: one key of each colour (10101 by keys()) and isVip
        // set.
        away(controller, R.id.ext_payButton10, Duration.ofSeconds(12));
        assertEquals("恭喜，兑换成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(keys + 10101, keys(ks));
        assertTrue(store.getSharedPreferences("VIP", 0).getBoolean("isVip", false));
        // Once isVip is set, another claim gives the repeat toast and no keys.
        away(controller, R.id.ext_payButton10, Duration.ofSeconds(12));
        assertEquals("您已经兑换过，请勿重复兑换哦!", ShadowToast.getTextOfLatestToast());
        assertEquals(keys + 10101, keys(ks));
    }

    // Red, blue and yellow key counts as two-digit groups: one more of each adds 10101.
    private static int keys(KeyStore ks) {
        // This holds only while each count stays under 100. Example: 2 red, 3 blue and 4 yellow
        // give 20304; one more of each gives 30405.
        return ks.get("redKey") * 10000 + ks.get("blueKey") * 100 + ks.get("yellowKey");
    }

    // Taps the button (none for 0), then comes back as if that long had passed since the market trip.
    private static void away(ActivityController<? extends Activity> controller, int button, Duration time) throws Exception {
        Activity store = controller.get();
        if (button != 0) {
            store.findViewById(button).performClick();
        }
        // getField finds only public fields of the concrete class. Moving payStartTime back makes
        // the store see that much more time since the tap, and pause().resume() replays leaving
        // and coming back.
        Field stamp = store.getClass().getField("payStartTime");
        stamp.setLong(store, stamp.getLong(store) - time.toMillis());
        controller.pause().resume();
    }

    @Test
    public void normalStorePaysThroughAlipayPlugin() {
        ExtNormalActivity store = Robolectric.setupActivity(ExtNormalActivity.class);
        // PayTool answers 6001 unless set, shown as a failure. 8000 shows the pending toast and
        // adds nothing, and only 9000 adds 1000. Each setNextStatus lasts one pay.
        click(store, R.id.ext_payButton2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTool.instance.setNextStatus("8000");
        click(store, R.id.ext_payButton2);
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        assertEquals("0", money(store));
        PayTool.instance.setNextStatus("9000");
        click(store, R.id.ext_payButton2);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", money(store));
    }
}
