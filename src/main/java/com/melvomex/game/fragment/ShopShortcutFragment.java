/*
 * Shows every shop from the asset as a page of a ViewPager, each a ShopView wired to a
 * ShopShortcutCallback and a close listener. Pages and shops share indexes, and reloadShops relies
 * on this to fill page i from shops[i]. The start page comes from the "last_shop_index"
 * preference, and the page indicator is sized to the page count.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.core.host.ShopHost;
import app.game.core.state.GameState;
import app.game.ui.ShopView;
import app.rule.ShopRules;
import app.ui.listener.ActivityStarterRunnable;
import app.ui.listener.BaseFragmentClickListener;
import app.ui.listener.ShopPageChangeListener;
import app.ui.listener.ShopShortcutCallback;

import com.itwonder.mota.mi.R;
import com.melvomex.game.bean.ShopBean;
import com.melvomex.game.widget.PageIndicator;

import game.core.play.hero.KeyStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Every shop on one page each, opened at the last one shown; the store button opens ExtActivity.
 */
public class ShopShortcutFragment extends BaseFragment implements View.OnClickListener {
    public ShopHost listener;
    public PageIndicator indicator;
    public ViewPager pager;
    public ShopBean[] shops;
    public List<View> pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_shortcut, container, false);
        shops = ShopRules.loadShops(getActivity());
        pages = new ArrayList<>();
        // The pages are created before reloadShops runs, because it writes into each of them.
        for (ShopBean shop : shops) {
            ShopView shopView = new ShopView(getActivity());
            shopView.setOnButtonClickListener(new ShopShortcutCallback(this));
            shopView.setOnCloseListener(new BaseFragmentClickListener(this));
            pages.add(shopView);
        }
        reloadShops(this);
        indicator = view.findViewById(R.id.shop_indicator);
        indicator.count = pages.size();
        pager = view.findViewById(R.id.shop_pager);
        pager.setAdapter(new ShopPages(pages));
        // ViewPager keeps the requested item between 0 and count minus 1, so a stored index past
        // the last shop opens the last one.
        pager.setCurrentItem(GameState.preferences.getInt("last_shop_index", 0));
        // Added after setCurrentItem, so the initial jump is not reported to it.
        pager.addOnPageChangeListener(new ShopPageChangeListener(this));
        view.findViewById(R.id.shop_store).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Posting runs the starter after the click has been handled, not inside it.
        v.post(new ActivityStarterRunnable(this));
    }

    public static PageIndicator getIndicator(ShopShortcutFragment fragment) {
        return fragment.indicator;
    }

    public static ShopHost getListener(ShopShortcutFragment fragment) {
        return fragment.listener;
    }

    // Fills every page with the hero's current values, as a purchase can change a price.
    public static void reloadShops(ShopShortcutFragment fragment) {
        // Copies come from the unfilled shops array each time, so every placeholder is resolved
        // again rather than only once.
        for (int i = 0; i < fragment.shops.length; i++) {
            ((ShopView) fragment.pages.get(i)).setShopBean(ShopRules.fill(KeyStore.getInstance(), fragment.shops[i]));
        }
    }

    /**
     * Serves the prebuilt page views. instantiateItem adds the same view object back and uses it
     * as the key, which isViewFromObject checks by identity. destroyItem only detaches the view,
     * so pages keep their state while off screen.
     */
    public static class ShopPages extends PagerAdapter {
        public final List<View> pages;

        public ShopPages(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
