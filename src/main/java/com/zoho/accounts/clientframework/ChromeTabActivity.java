/*
 * Hosts the Custom Tab sign-in step. It reads the URL and toolbar colour from its intent and hands
 * them to ChromeTabUtil. Once the service connects, it registers itself with IAMClientSDK and
 * opens the tab. Coming back to this activity after the tab was launched finishes it. onDestroy
 * unbinds, clears the SDK registration and reports user_cancelled to the SDK token callback,
 * unless isUserClosing was cleared by finishActivity, setUserClosing or the relaunch extra.
 */
package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;

public class ChromeTabActivity extends AppCompatActivity {
    private ChromeTabUtil chromeTabUtil = null;
    /**
     * Set only after the tab is launched, so the resume that follows onCreate, before the service
     * connects, does not close the activity.
     */
    private boolean isReturning = false;
    private boolean isUserClosing = true;
    //The default behaviour is when all sign-in related activities are closed without any outcome, the
    //user is considered to cancel the process.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_tab);
        Intent intent = getIntent();
        // finishActivity relaunches with this extra set to false, so destroying the relaunched
        // instance does not report a cancellation.
        isUserClosing = intent.getBooleanExtra("isUserClosing", true);
        String url = intent.getStringExtra(IAMConstants.EXTRA_URL);
        if (url != null && !url.isEmpty()) {
            // -1 means no colour was supplied; ChromeTabUtil then uses the theme's colorPrimary.
            int color = intent.getIntExtra(IAMConstants.EXTRA_COLOR, -1);
            chromeTabUtil = new ChromeTabUtil(ChromeTabActivity.this, url, color, new ChromeTabUtil.ServiceCallback() {
                @Override
                public void connected(CustomTabsClient client) {
                    IAMClientSDK.setChromeTabActivity(ChromeTabActivity.this);
                    chromeTabUtil.launchChromeTab();
                    isReturning = true;
                }

                @Override
                public void disconnected() {

                }
            });
        } else {
            // With no URL nothing can be shown; isUserClosing keeps its intent value (true by
            // default), so onDestroy reports user_cancelled.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReturning) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chromeTabUtil != null) {
            chromeTabUtil.unBind();
        }
        IAMClientSDK.setChromeTabActivity(null);
        if (isUserClosing) {
            IAMTokenCallback callback = IAMClientSDK.getTokenCallback();
            if (callback != null) {
                callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
            }
        }
    }

    void finishActivity() {
        isUserClosing = false;
        // Starting this activity again with CLEAR_TOP clears what is stacked above it in the task,
        // such as the Custom Tab.
        Intent intent = new Intent(ChromeTabActivity.this, ChromeTabActivity.class);
        intent.putExtra("isUserClosing", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    void setUserClosing() {
        isUserClosing = false;
    }
}
