/*
 * Copies the ExtNormalActivity's temp count into its money TextView, and skips the update while
 * that view is null.
 */
package app.sdk;

import com.melvomex.game.ext.ExtNormalActivity;

public class NormalCoinTextUpdater implements Runnable{
    public final ExtNormalActivity activity;

    public NormalCoinTextUpdater(ExtNormalActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ExtNormalActivity.getMoneyText(activity) != null) {
            // Concatenation converts the count to a String, so setText displays the number itself.
            ExtNormalActivity.getMoneyText(activity).setText("" + ExtNormalActivity.getTempCount(activity));
        }
    }
}
