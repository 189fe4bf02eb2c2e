/*
 * Shop panel that finds the shop named by the "shop" argument in a freshly loaded list and fills
 * in the hero's values. It hands the result to a ShopView whose button and close taps go to
 * ShopCallbackListener and BaseFragmentClickListener.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.core.host.ShopHost;
import app.game.ui.ShopView;
import app.rule.ShopRules;
import app.ui.listener.BaseFragmentClickListener;
import app.ui.listener.ShopCallbackListener;

import com.melvomex.game.bean.ShopBean;

import game.core.play.hero.KeyStore;

/**
 * Shows the shop that the "shop" argument names: shopData as the data file holds it, shopBean
 * with the hero's current values filled in.
 */
public class ShopFragment extends BaseFragment {
    public ShopHost listener;
    public ShopBean shopData;
    public ShopBean shopBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = getArguments().getString("shop");
        // The loop does not stop at a match, so with duplicate ids the last one wins.
        for (ShopBean shop : ShopRules.loadShops(getActivity())) {
            if (shop.id.equals(id)) {
                shopData = shop;
            }
        }
        // Must run before setShopBean below, because it is what sets shopBean.
        reloadShop(this);
        ShopView shopView = new ShopView(getActivity());
        shopView.setOnButtonClickListener(new ShopCallbackListener(this, shopView));
        shopView.setOnCloseListener(new BaseFragmentClickListener(this));
        shopView.setShopBean(shopBean);
        return shopView;
    }

    public static ShopHost getListener(ShopFragment fragment) {
        return fragment.listener;
    }

    public static ShopBean getShopData(ShopFragment fragment) {
        return fragment.shopData;
    }

    /**
     * Always fills from the unfilled shopData, so placeholders are resolved again with current
     * values.
     */
    public static void reloadShop(ShopFragment fragment) {
        fragment.shopBean = ShopRules.fill(KeyStore.getInstance(), fragment.shopData);
    }

    public static ShopBean getShopBean(ShopFragment fragment) {
        return fragment.shopBean;
    }
}
