package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the sign-in page in a WebView when no Custom Tabs browser can be bound. The redirect to
 * the SDK's redirect URL is handed to IAMClientSDK.handleRedirection, as HandleRedirectActivity
 * does for a browser. Leaving without a redirect reports user_cancelled.
 */
public class WebViewActivity extends AppCompatActivity {
    private boolean isUserClosing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(IAMConstants.EXTRA_URL);
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleRedirect(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(Uri.parse(url));
            }
        });
        setContentView(webView);
        webView.loadUrl(url);
    }

    /**
     * Only the SDK's redirect URL is taken; every other page loads in the WebView.
     */
    private boolean handleRedirect(Uri uri) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(this);
        String redirectUrl = sdk.getRedirUrl();
        if (uri == null || redirectUrl == null || !uri.toString().startsWith(redirectUrl)) {
            return false;
        }
        isUserClosing = false;
        setIntent(new Intent(Intent.ACTION_VIEW, uri));
        sdk.handleRedirection(this);
        if (!isFinishing()) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUserClosing) {
            IAMTokenCallback callback = IAMClientSDK.getTokenCallback();
            if (callback != null) {
                callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
            }
        }
    }
}
