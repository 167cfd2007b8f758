/*
 * Loads the page whose address comes in the Intent's htmlurl extra into the layout's url_web_view,
 * and titles the screen from the title extra; JwActivity's JwStartWebActivity builds that Intent.
 */
package com.garbelor.syl.lib.api.component.viewcontroller;

import android.os.Bundle;
import android.webkit.WebView;

import com.garbelor.syl.lib.R;
import com.garbelor.syl.lib.api.config.StaticStrUtils;
import com.garbelor.syl.lib.api.core.activity.baseactivity.JwActivity;

/**
 * Shows the page of the htmlurl extra under the title extra.
 */
public class UrlWebViewActivity extends JwActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first so that findViewById can find the web view below.
        setContentView(R.layout.activity_url_web_view);
        setTitle(getIntent().getStringExtra(StaticStrUtils.title));
        WebView webView = findViewById(R.id.url_web_view);
        webView.loadUrl(getIntent().getStringExtra(StaticStrUtils.htmlurl));
    }
}
