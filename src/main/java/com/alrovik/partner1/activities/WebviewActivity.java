/*
 * Opens the address from the "pdfUrl" extra in an in-app WebView with JavaScript on. The toolbar
 * is titled "Statement", and its up arrow closes the screen. manageIntents reads the address
 * before initViews loads it.
 */
package com.alrovik.partner1.activities;

import android.annotation.SuppressLint;
import android.webkit.WebViewClient;

import com.alrovik.partner1.base.BaseActivity;
import com.alrovik.partner1.databinding.ActivityWebviewBinding;

/** Shows the page at the "pdfUrl" extra (a statement download). */
public class WebviewActivity extends BaseActivity {
    private ActivityWebviewBinding activityWebviewBinding;
    private String pdfUrl;

    @Override
    protected void setXML() {
        super.setXML();
        activityWebviewBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(activityWebviewBinding.getRoot());
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        pdfUrl = getIntent().getStringExtra("pdfUrl");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        super.initViews();
        // The layout's toolbar must become the action bar before getSupportActionBar can return it
        // for the title and arrow.
        setSupportActionBar(activityWebviewBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Statement");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activityWebviewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link and redirect loads inside this WebView instead of
        // passing them to another app.
        activityWebviewBinding.webView.setWebViewClient(new WebViewClient());
        // With no extra, the WebView stays blank.
        if (pdfUrl != null) activityWebviewBinding.webView.loadUrl(pdfUrl);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
