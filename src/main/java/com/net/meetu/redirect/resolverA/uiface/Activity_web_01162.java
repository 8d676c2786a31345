/*
 * Shows one web page. The title and address come from extras, JavaScript and DOM storage are
 * turned on, and a PayWebViewClient is built with this activity. The back key walks the page
 * history before closing, while the return button closes at once.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.meyou.pro.R;

/**
 * 网页页面：标题取 photo_name，地址取 photo_item；页内链接在本页打开（PayWebViewClient）。
 */
public class Activity_web_01162 extends Activity implements View.OnClickListener {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_01162);
        Bundle bundle = getIntent().getExtras();
        // Missing extras give an empty title and an empty address instead of throwing.
        String title = bundle == null ? "" : bundle.getString("photo_name", "");
        String url = bundle == null ? "" : bundle.getString("photo_item", "");
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.return_linear).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.return_linear) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
