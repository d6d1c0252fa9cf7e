/*
 * Abstract base that reads and writes string and boolean values in one private SharedPreferences
 * file, named by the package-visible sharedPref field, which must be set before use since the
 * constructor leaves it unset. Every write commits synchronously. It also copies chosen keys once
 * from an older store, marked by a MIGRATED entry, and moves the single accounts-data entry to a
 * key suffixed with the current portal ID.
 */
package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.clientframework.IAMClientSDK;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

abstract class PrefHelper {
    private Context context;
    String sharedPref;


    public PrefHelper(Context context) {
        this.context = context;
    }

    public void setIntoStoredPref(String key, String value) {
        // commit writes on the calling thread before returning; its success flag is ignored here
        // and in the other writers.
        context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public void removeFromSharedPref(String key) {
        context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Matches by substring, not exact key: with key token, stored keys token and access_token_x
     * both get the value, and a key not stored yet is never created.
     */
    public void setIntoStoredPrefWithPartialKey(String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE);

        Set<String> keys = preferences.getAll().keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()){
            String storedKey = iterator.next();
            if(storedKey.contains(key))context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit().putString(storedKey, value).commit();
        }

    }

    public void setBooleanIntoStoredPref(String key, Boolean value) {
        context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public String getFromStoredPref(String key, String defValue) {
        return context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public Boolean getBooleanFromStoredPref(String key, Boolean defValue) {
        return context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public String getFromStoredPref(String key) {
        return context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).getString(key, null);
    }

    public Boolean getBooleanFromStoredPref(String key) {
        return context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private void clear() {
        context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void migrateIfNeeded(PrefHelper previousPrefHelper, List<String> keys) {
        // Runs once per store: the MIGRATED marker, written after copying, blocks later runs, and
        // an empty key list marks nothing. Keys absent from the old store are skipped, and
        // afterwards the old store is cleared entirely, including keys not listed.
        if (!keys.isEmpty() && getFromStoredPref("MIGRATED") == null) {
            for (String key : keys) {
                String pref = previousPrefHelper.getFromStoredPref(key);
                if (pref != null) {
                    setIntoStoredPref(key, pref);
                }
            }
            setIntoStoredPref("MIGRATED", "MIGRATED");
            previousPrefHelper.clear();
        }
    }

    public void migrateToMultiPortalIfNeeded() {
        // Once the unsuffixed entry is gone there is nothing to do. With no portal ID it stays in
        // place; otherwise it moves to com.zoho.accounts.data.<portalID>, overwriting any entry
        // already there, so repeat calls do nothing.
        if(getFromStoredPref("com.zoho.accounts.data")==null) return;

        IAMClientSDK iamClientSDK= IAMClientSDK.getInstance(context);
        if(iamClientSDK.getPortalID()!=null&&!iamClientSDK.getPortalID().isEmpty()){
            setIntoStoredPref("com.zoho.accounts.data."+iamClientSDK.getPortalID(), getFromStoredPref("com.zoho.accounts.data"));
            removeFromSharedPref("com.zoho.accounts.data");
        }
    }
}
