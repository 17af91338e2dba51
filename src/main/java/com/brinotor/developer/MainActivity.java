package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.HOMEURL;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Main page, opened by Rating's start button: shows HOMEURL in a WebView.
 */
public class MainActivity extends BrinotorAds {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(HOMEURL);
    }
}
