/*
 * Runs after a purchase in a ShopView and refreshes the game activity's status view. For shops
 * styled "mt50_shop" it also reloads the ShopFragment's shop and hands the reloaded bean to the
 * view.
 */
package app.ui.listener;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.ShopFragment;
import app.game.ui.ShopView;

public class ShopCallbackListener implements ShopView.OnPurchaseListener{
    public final ShopFragment shopFragment;
    public final ShopView shopView;
    public ShopCallbackListener(ShopFragment shopFragment, ShopView shopView){
        this.shopFragment = shopFragment;
        this.shopView = shopView;
    }
    @Override
    public void onBought() {
        if (ShopFragment.getListener(shopFragment) != null) {
            GameActivity.getStatusView(ShopFragment.getListener(shopFragment).activity).refresh();
        }

        // Calling equals on the literal keeps a null style out of this branch instead of throwing.
        if ("mt50_shop".equals(ShopFragment.getShopData(shopFragment).style)) {
            ShopFragment.reloadShop(shopFragment);
            // getShopBean is read after reloadShop, so the view receives the reloaded data.
            shopView.setShopBean(ShopFragment.getShopBean(shopFragment));
        }
    }
}
