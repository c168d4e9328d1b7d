/*
 * Uses a bare WebView with default settings as the whole screen and loads the address held in the
 * privacy_policy_link string resource.
 */
package com.IxneDor.suraharrahman.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.suraharrahman.R;

/**
 * Shows the privacy policy page.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_policy_link));
    }
}
