/*
 * Keeps ShopShortcutFragment's page indicator in step with ViewPager scrolling and remembers the
 * selected page under "last_shop_index" in GameState.preferences. Scroll-state changes are
 * ignored.
 */
package app.ui.listener;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import app.game.core.state.GameState;

import com.melvomex.game.fragment.ShopShortcutFragment;

public class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShopShortcutFragment fragment;

    public ShopPageChangeListener(ShopShortcutFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset is the fraction toward the next page. For example, position 1 with offset
        // 0.5 is halfway between pages 1 and 2.
        ShopShortcutFragment.getIndicator(fragment).updatePosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        SharedPreferences.Editor editor = GameState.preferences.edit();
        // commit writes synchronously on every page selection.
        editor.putInt("last_shop_index", position);
        editor.commit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
