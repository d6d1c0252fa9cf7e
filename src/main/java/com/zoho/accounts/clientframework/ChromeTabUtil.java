/*
 * Binds to a Custom Tabs service from an installed browser, preferring com.android.chrome. On
 * connection it notifies the ServiceCallback, warms the browser, creates a session and hints the
 * URL for pre-loading. launchChromeTab opens the URL in a tab tinted with the chosen toolbar
 * colour. If binding fails, or no activity can show the tab, the URL opens in WebViewActivity
 * instead. unBind releases the connection and drops the client and session, so a later connection
 * creates fresh ones.
 */
package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

class ChromeTabUtil {
    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    private CustomTabsClient tabClient;
    private CustomTabsSession session;
    private CustomTabsServiceConnection connection;
    private Activity activity;
    private String url;
    private ServiceCallback callback;
    /**
     * Toolbar colour: the caller's value, or the theme's colorPrimary when the caller passed -1.
     */
    private int color;


    ChromeTabUtil(Activity activity, String url,int color, ServiceCallback callback) {
        this.activity = activity;
        this.url = url;
        if (color != -1){
            this.color = color;
        }else {
            this.color = ContextCompat.getColor(activity, Util.getColorID("colorPrimary", activity));
        }
        this.callback = callback;
        // Binding completes asynchronously, so the tab can only be launched after
        // ServiceCallback.connected fires.
        bind();
    }

    //Lazy Initialization
    private CustomTabsSession getSession() {
        // Without a connected client no session can exist, so any stale one is discarded and null
        // is returned; the tab builder accepts a null session.
        if (tabClient == null) {
            session = null;
        } else if (session == null) {
            // Created once per client and reused until unBind or a disconnect clears the client.
            session = tabClient.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                }
            });
        }
        return session;
    }

    //Lazy Initialization
    private void bind() {
        if (tabClient != null) {
            return;
        } else {
            connection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                    tabClient = client;
                    // connected runs before warmup and mayLaunchUrl, so the owner may launch the
                    // tab before the pre-load hint is sent.
                    callback.connected(client);
                    client.warmup(0);
                    CustomTabsSession session = getSession();
                    if (session != null) {
                        session.mayLaunchUrl(Uri.parse(url), null, null);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    tabClient = null;
                    callback.disconnected();
                }
            };

            String packageName;
            ArrayList<String> validBrowsers = getCustomTabsPackages(activity.getApplicationContext());

            // When no browser advertises the service, Chrome's package is still tried; if it is
            // absent the bind fails and the WebView fallback below runs.
            if (validBrowsers.size() == 0) {
                packageName = CUSTOM_TAB_PACKAGE_NAME;
            } else {

                if (validBrowsers.contains(CUSTOM_TAB_PACKAGE_NAME)) {
                    packageName = CUSTOM_TAB_PACKAGE_NAME;
                } else {
                    // Without Chrome, the first package returned by the query is used.
                    packageName = validBrowsers.get(0);
                }
            }
            boolean isBindingSuccess = CustomTabsClient.bindCustomTabsService(activity.getApplicationContext(), packageName, connection);
            // On a failed bind the owning activity is told not to report a cancellation and is
            // finished, and the same URL opens in WebViewActivity.
            if (!isBindingSuccess) {
                unBind();
                connection = null;
                if (activity instanceof Activity) {
                    ((ChromeTabActivity) activity).setUserClosing();
                    activity.finish();
                }
                launchWebView(activity.getApplicationContext(), url);
            }
        }
    }

    void unBind() {
        // Null before binding and after a failed bind, when there is nothing to release.
        if (connection == null) {
            return;
        }
        try {
            // unbindService throws if the connection is not bound, so the exception is caught and
            // ignored.
            activity.unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabClient = null;
        session = null;
    }

    private CustomTabsIntent buildCustomTabsIntent() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getSession());
        builder.setShowTitle(true);
        builder.setToolbarColor(color);
        return builder.build();
    }

    void launchChromeTab() {
        launchChromeTab(false);
    }

    void launchChromeTab(boolean launchWebView) {
        try {
            if (!launchWebView) {
                CustomTabsIntent customIntent = buildCustomTabsIntent();
                // CLEAR_TOP is set on the tab's own intent before launchUrl starts it.
                customIntent.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customIntent.launchUrl(activity, Uri.parse(this.url));
            } else {
                //Fallback
                launchWebView(activity.getApplicationContext(), this.url);
            }
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app can handle the tab intent, so the WebView is used
            // instead.
            launchWebView(activity.getApplicationContext(), this.url);
        }
    }

    private void launchWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IAMConstants.EXTRA_URL, url);
        context.startActivity(intent);
    }

    private static ArrayList<String> getCustomTabsPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        // Get default VIEW intent handler.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-host.example"));

        // Get all apps that can handle VIEW intents.
        List<ResolveInfo> resolvedActivityList;
        // From Android M, MATCH_ALL returns all handlers rather than only the default ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolvedActivityList = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
        } else {
            resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        }
        ArrayList<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            // Only browsers that also expose the Custom Tabs service action are kept.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        return packagesSupportingCustomTabs;
    }

    interface ServiceCallback {
        void connected(CustomTabsClient client);

        void disconnected();
    }
}
