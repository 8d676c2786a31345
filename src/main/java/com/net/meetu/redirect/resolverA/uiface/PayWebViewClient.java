/*
 * WebView client that keeps all navigation inside the view, except that URLs containing
 * platformapi/startApp are turned into intents and handed to the system. Failures there are
 * silently ignored.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

    private final Activity_web_01162 activity;

    PayWebViewClient(Activity_web_01162 activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("platformapi/startApp")) {
            try {
                Uri uri = Uri.parse(url);
                // The URL is parsed as an intent URI. Adding BROWSABLE and clearing the component
                // limit the target to activities that accept browser launches.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
