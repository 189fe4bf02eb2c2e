/*
 * Handles taps on shop option buttons. The button's tag carries the ShopOption, whose condition is
 * checked against the KeyStore singleton; only then is its action applied and the shop's purchase
 * listener notified.
 */
package app.game.ui;

import android.view.View;

import app.common.Tips;
import game.core.play.hero.KeyStore;
import app.rule.ShopRules;

import com.melvomex.game.bean.ShopBean;

public class ShopOptionClickListener implements View.OnClickListener {
    public final ShopView shopView;

    public ShopOptionClickListener(ShopView shopView) {
        this.shopView = shopView;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        KeyStore ks = KeyStore.getInstance();
        // Views without a ShopOption tag are ignored, with no tip shown.
        if (tag instanceof ShopBean.ShopOption) {
            ShopBean.ShopOption shopOption = (ShopBean.ShopOption) tag;
            if (ShopRules.check(ks, shopOption.condition)) {
                // The listener runs only after apply, so it sees the state the action produced; a
                // failed check changes nothing and shows the error tip.
                Tips.show(Tips.Message.buySuccess);
                ShopRules.apply(ks, shopOption.action);
                if (ShopView.getBuyListener(shopView) != null) {
                    ShopView.getBuyListener(shopView).onBought();
                }
            } else {
                Tips.show(Tips.Message.buyError);
            }
        }
    }
}
