/*
 * Shows one of two bundled HTML pages in a WebView under a title. The caller passes the page's
 * display title as the "title" extra, and that same string chooses the asset file. Closing is
 * handled by WebCloseListener.
 */
package com.melvomex.magictower;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import app.main.WebCloseListener;

import com.itwonder.mota.mi.R;

/**
 * Shows the page that the "title" extra names (隐私政策 or 服务协议) from assets.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.web_title)).setText(title);
        // Only an exact match with the privacy_policy string picks privacy.html; any other title,
        // or no extra at all, loads service.html.
        String page = getString(R.string.privacy_policy).equals(title) ? "privacy.html" : "service.html";
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/" + page);
        findViewById(R.id.web_close).setOnClickListener(new WebCloseListener(this));
    }
}
