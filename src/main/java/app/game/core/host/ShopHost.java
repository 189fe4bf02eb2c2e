/*
 * Holds the GameActivity and is given to ShopFragment and ShopShortcutFragment as they attach.
 */
package app.game.core.host;

import com.melvomex.game.activity.GameActivity;

public class ShopHost {
    public final GameActivity activity;

    public ShopHost(GameActivity activity) {
        this.activity = activity;
    }
}
