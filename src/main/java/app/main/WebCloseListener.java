/*
 * Click handler that finishes the web activity, returning to whatever screen started it.
 */
package app.main;

import android.view.View;

import com.melvomex.magictower.WebActivity;

public class WebCloseListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
