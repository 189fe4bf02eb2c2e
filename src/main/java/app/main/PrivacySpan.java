/*
 * Clickable text span that, when tapped, starts WebActivity from the splash activity with the
 * title extra set to the privacy policy label, opening that page in the app's web screen.
 */
package app.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvomex.magictower.RSplashActivity;
import com.melvomex.magictower.WebActivity;

public class PrivacySpan extends ClickableSpan {
    public final RSplashActivity activity;

    public PrivacySpan(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "隐私政策");
        activity.startActivity(intent);
    }
}
