/*
 * Runs GameActivity under Robolectric with a fresh KeyStore and checks the game screen's fragments
 * against it. The test helpers show a fragment through the activity's fragment helper, click
 * views, read texts and drain the main looper after each action, so that every transaction has
 * finished before the assertions. The tests cover the shop's buy conditions and prices, the
 * ShopRules string format, the paged shop shortcut, the scenario dialogue sequence, the fly
 * panel's scroll to the current floor and the theme picker's wrap and save. Several tests end by
 * checking the StatusView text, to confirm that the screen refreshed it.
 */
package com.melvomex.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ThemeImages;
import app.core.data.cache.RuleCache;
import app.game.core.state.GameState;
import app.rule.ShopRules;

import com.itwonder.mota.mi.R;
import com.melvomex.game.bean.DialogueBean;
import com.melvomex.game.fragment.DialogueFragment;
import com.melvomex.game.fragment.FlyFragment;
import com.melvomex.game.fragment.ScenarioFragment;
import com.melvomex.game.fragment.ShopFragment;
import com.melvomex.game.fragment.ShopShortcutFragment;
import com.melvomex.game.fragment.ThemeFragment;
import com.melvomex.game.fragment.ToolBagFragment;
import com.melvomex.game.widget.MapFloorSelectView;
import com.melvomex.game.widget.PageIndicator;

import game.core.play.hero.KeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * This field is initialized before the activity field, so the activity is set up against the
     * fresh default hero.
     */
    private final KeyStore ks = KeyStore.instance = new KeyStore();
    private final GameActivity game = Robolectric.setupActivity(GameActivity.class);

    private Fragment show(Class<? extends Fragment> type, Object... arguments) {
        GameActivity.getFragmentHelper(game).showFragment(type, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are found by their class name as the tag, which matches how showFragment adds
        // them.
        return game.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        game.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenTheirFragmentsAndShopFollowsSetting() {
        click(R.id.game_tool_bag);
        click(R.id.game_fly);
        click(R.id.game_theme);
        for (Class<?> type : new Class<?>[]{ToolBagFragment.class, FlyFragment.class, ThemeFragment.class}) {
            assertNotNull(game.getSupportFragmentManager().findFragmentByTag(type.getName()));
        }
        // The shop shortcut button stays hidden while the shop_shortcut setting is false.
        assertEquals(View.GONE, game.findViewById(R.id.game_shop).getVisibility());

        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameState.preferences.edit().putBoolean("shop_shortcut", true).commit();
        // The setting is saved after setup, so the button shows only after a pause and resume;
        // that shows the setting is read again on resume.
        controller.pause().resume();
        GameActivity resumed = controller.get();
        assertEquals(View.VISIBLE, resumed.findViewById(R.id.game_shop).getVisibility());
        resumed.findViewById(R.id.game_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(resumed.getSupportFragmentManager().findFragmentByTag(ShopShortcutFragment.class.getName()));
    }

    @Test
    public void shopBuysWhenConditionHoldsAndReloadsMt50Texts() {
        show(ShopFragment.class, "shop", "mt50_shop");
        assertEquals("贪婪之神", text(R.id.title));
        assertEquals("20金币：攻击+4", text(R.id.option_1));
        click(R.id.option_1);
        // The first item needs 20 gold and the hero starts with 0, so the purchase is refused and
        // attack stays at 10.
        assertEquals("条件不足，无法购买", ShadowToast.getTextOfLatestToast());
        assertEquals(10, ks.get("attack"));

        ks.add("gold", 25);
        click(R.id.option_1);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(14, ks.get("attack"));
        // With 25 gold the purchase takes 20, leaving 5, and adds 4 attack to reach 14. The price
        // shown then rises to 30.
        assertEquals(5, ks.get("gold"));
        assertEquals("30金币：攻击+4", text(R.id.option_1));
        assertTrue(text(R.id.game_status).contains("攻击 14"));
    }

    @Test
    public void shopRules() {
        // An empty condition string always passes.
        assertTrue(ShopRules.check(ks, ""));
        ks.add("gold", 10);
        assertTrue(ShopRules.check(ks, "gold>=10;yellowKey>=1"));
        // Conditions are separated by ';' and all must hold: the start value of one yellow key
        // passes >=1 but fails >=2.
        assertFalse(ShopRules.check(ks, "gold>=10;yellowKey>=2"));
        ShopRules.apply(ks, "gold-10;yellowKey+2");
        assertEquals(0, ks.get("gold"));
        // apply runs each signed change in turn: 10 - 10 gives 0 gold, and 1 + 2 gives 3 yellow
        // keys.
        assertEquals(3, ks.get("yellowKey"));
    }

    @Test
    public void shopShortcutPagesAndRemembersLastShop() {
        GameState.preferences.edit().putInt("last_shop_index", 1).commit();
        ShopShortcutFragment fragment = (ShopShortcutFragment) show(ShopShortcutFragment.class);
        ViewPager pager = game.findViewById(R.id.shop_pager);
        // The pager opens on the index saved in last_shop_index.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // Moving to another page saves its index right away.
        assertEquals(0, GameState.preferences.getInt("last_shop_index", -1));
        PageIndicator indicator = ShopShortcutFragment.getIndicator(fragment);
        assertEquals(0f, indicator.position, 0.001f);

        ks.add("gold", 50);
        View mt50 = ((ShopShortcutFragment.ShopPages) pager.getAdapter()).pages.get(0);
        mt50.findViewById(R.id.option_0).performClick();
        // With 50 gold, the first buy costs 20 and adds 800 hp, taking hp from 1000 to 1800. The
        // price then shows 30.
        assertEquals(1800, ks.get("hp"));
        assertEquals("30金币：生命+800", ((TextView) mt50.findViewById(R.id.option_0)).getText().toString());
        mt50.findViewById(R.id.option_0).performClick();
        // The second buy spends the remaining 30, so gold ends at 0.
        assertEquals(0, ks.get("gold"));
        assertTrue(text(R.id.game_status).contains("攻击 10"));
    }

    @Test
    public void scenarioShowsEachDialogueThenFinishes() {
        show(ScenarioFragment.class, "scenario", new DialogueBean[]{
                new DialogueBean("仙子", "勇士，你醒了"), new DialogueBean("勇士", "这是哪里")});
        assertEquals("勇士，你醒了", text(R.id.dialogue_text));
        tapDialogue();
        assertEquals("这是哪里", text(R.id.dialogue_text));
        ks.addRedKey(1);
        tapDialogue();
        // After the last dialogue, both the scenario fragment and its dialogue fragment are
        // removed.
        assertNull(game.getSupportFragmentManager().findFragmentByTag(ScenarioFragment.class.getName()));
        assertNull(game.getSupportFragmentManager().findFragmentByTag(DialogueFragment.class.getName()));
        // The red key added between the two taps shows up, so finishing the scenario refreshes the
        // status.
        assertTrue(text(R.id.game_status).contains("红钥匙 1"));
    }

    private void tapDialogue() {
        game.getSupportFragmentManager().findFragmentByTag(DialogueFragment.class.getName()).getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flyScrollsToCurrentFloorAndCloses() {
        // The floor goes from 1 to 10, which is row index 9 in the floor list.
        ks.add("floor", 9);
        FlyFragment fly = (FlyFragment) show(FlyFragment.class);
        ScrollView scroll = FlyFragment.getScrollView(fly);
        MapFloorSelectView floors = FlyFragment.getFloorSelectView(fly);
        assertTrue(floors.getChildAt(9).getTop() > 0);
        // The scroll view is placed at the top of the current floor's row.
        assertEquals(floors.getChildAt(9).getTop(), scroll.getScrollY());
        click(R.id.close);
        assertNull(game.getSupportFragmentManager().findFragmentByTag(FlyFragment.class.getName()));

        show(ToolBagFragment.class);
        click(R.id.tool_bag_close);
        assertNull(game.getSupportFragmentManager().findFragmentByTag(ToolBagFragment.class.getName()));
    }

    @Test
    public void themeWrapsAndSavesOnlyAChange() {
        RuleCache cache = RuleCache.getInstance();
        show(ThemeFragment.class);
        assertEquals("1", text(R.id.choose_numText));
        click(R.id.move_left);
        // Left from theme 1 wraps around to 5, which shows the image for ThemeImages.ids[4].
        assertEquals("5", text(R.id.choose_numText));
        assertEquals(ThemeImages.ids[4], shadowOf(((ImageView) game.findViewById(R.id.spinner)).getDrawable()).getCreatedFromResId());
        click(R.id.move_right);
        click(R.id.choose_chooseButton);
        // Going left and then right returns to the starting theme, so choosing it leaves the same
        // RuleCache in place.
        assertSame(cache, RuleCache.getInstance());
        assertNull(game.getSupportFragmentManager().findFragmentByTag(ThemeFragment.class.getName()));

        show(ThemeFragment.class);
        click(R.id.move_right);
        click(R.id.choose_chooseButton);
        // Choosing theme 2 saves index 1 and replaces RuleCache with a new instance.
        assertEquals(1, game.getSharedPreferences("mota", 0).getInt("theme_index", 0));
        assertNotNull(RuleCache.getInstance());
        assertFalse(cache == RuleCache.getInstance());
    }
}
