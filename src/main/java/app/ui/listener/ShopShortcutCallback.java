/*
 * Runs after a purchase in a ShopView and refreshes the game activity's status view when the
 * fragment has a listener. It then reloads all of ShopShortcutFragment's shops.
 */
package app.ui.listener;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.fragment.ShopShortcutFragment;
import app.game.ui.ShopView;

public class ShopShortcutCallback implements ShopView.OnPurchaseListener{
    public final ShopShortcutFragment fragment;

    public ShopShortcutCallback(ShopShortcutFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onBought() {
        if (ShopShortcutFragment.getListener(fragment) != null) {
            GameActivity.getStatusView(ShopShortcutFragment.getListener(fragment).activity).refresh();
        }
        // The reload runs even without a listener, so the shop pages update whether or not the
        // status view does.
        ShopShortcutFragment.reloadShops(fragment);
    }
}
