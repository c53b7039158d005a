/*
 * Shows an HTML file from the app's assets in a full-screen WebView with a white background and
 * UTF-8 as the default text encoding. Callers build the launch intent with newIntent, which stores
 * the asset-relative file name under FILENAME_EXTRA; onCreate sets up the WebView and then loads
 * that file.
 */
package com.dranolio.running.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dranolio.running.R;

public final class HtmlResourceActivity extends Activity {
    public static final String FILENAME_EXTRA = "filename";

    private WebView mWebView;

    public static Intent newIntent(Context context, String localFileName) {
        Intent intent = new Intent(context, HtmlResourceActivity.class);
        intent.putExtra(FILENAME_EXTRA, localFileName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView = new WebView(this);
        mWebView.setId(R.id.html_resource_web_view);
        mWebView.setBackgroundColor(Color.WHITE);

        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");

        setContentView(mWebView);

        loadFileFromIntent();
    }

    private void loadFileFromIntent() {
        Intent intent = getIntent();
        // If the intent or its file name extra is missing, the WebView stays blank instead of the
        // activity failing.
        if (intent == null) {
            return;
        }

        String fileName = intent.getStringExtra(FILENAME_EXTRA);
        if (fileName == null) {
            return;
        }

        mWebView.loadUrl("file:///android_asset/" + fileName);
    }

}
