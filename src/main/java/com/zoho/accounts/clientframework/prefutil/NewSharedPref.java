package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;

/**
 * The preference file that holds the SDK's stored tokens and flags.
 */
public class NewSharedPref extends PrefHelper {

    private static final String PREF_NAME = "com.zoho.accounts.clientframework.pref";

    public NewSharedPref(Context context) {
        super(context);
        sharedPref = PREF_NAME;
    }
}
