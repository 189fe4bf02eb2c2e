/*
 * Runnable that writes the ExtActivity's temp count into its money TextView, and does nothing when
 * that view is null.
 */
package app.sdk;

import com.melvomex.game.ext.ExtActivity;

public class CoinTextUpdater implements Runnable{
    public final ExtActivity activity;

    public CoinTextUpdater(ExtActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ExtActivity.getMoneyText(activity) != null) {
            // Concatenation turns the count into a String, so setText shows the number as text.
            ExtActivity.getMoneyText(activity).setText("" + ExtActivity.getTempCount(activity));
        }
    }
}
