/*
 * Supplies configuration values through the AppticsDataProcessor interface. Each getter returns a
 * fixed string literal and the class holds no state, so calls can come in any order and always
 * give the same result.
 */
package com.zoho.apptics.core;

/** @noinspection SpellCheckingInspection*/
public class AppticsResourceProcessor implements AppticsDataProcessor {

    /**
     * Every value is returned as a String, including flags and numeric codes, so any conversion to
     * a boolean or number is left to whoever calls the interface.
     */
    @Override
    public String getAppticsAaid() {
        return "YOUR_APPTICS_AAID";
    }

    @Override
    public String getAppticsAnonymityType() {
        return "1";
    }

    @Override
    public String getAppticsApid() {
        return "YOUR_APPTICS_APID";
    }

    @Override
    public String getAppticsAppId() {
        return "com.zoho.workerly.kiosk";
    }

    @Override
    public String getAppticsAppReleaseVersionId() {
        return "YOUR_APPTICS_APP_RELEASE_VERSION_ID";
    }

    @Override
    public String getAppticsAppVersionId() {
        return "YOUR_APPTICS_APP_VERSION_ID";
    }

    @Override
    public String getAppticsBaseUrl() {
        return "https://sdk-apptics.zoho.com";
    }

    /**
     * The flag is the text "true", not a boolean, so it must be compared or parsed as a string.
     */
    @Override
    public String getAppticsBgSync() {
        return "true";
    }

    @Override
    public String getAppticsDefaultState() {
        return "1";
    }

    @Override
    public String getAppticsFrameworkId() {
        return "5807";
    }

    @Override
    public String getAppticsMapId() {
        return "YOUR_APPTICS_MAP_ID";
    }

    @Override
    public String getAppticsMode() {
        return "1";
    }

    @Override
    public String getAppticsPlatformId() {
        return "2";
    }

    @Override
    public String getAppticsPortalId() {
        return "YOUR_APPTICS_PORTAL_ID";
    }

    @Override
    public String getAppticsProjectId() {
        return "YOUR_APPTICS_PROJECT_ID";
    }

    @Override
    public String getAppticsRsaKey() {
        return "YOUR_APPTICS_RSA_KEY";
    }

    /**
     * Uses the same string form as the background-sync flag, here "false".
     */
    @Override
    public String getAppticsShowLogs() {
        return "false";
    }

    /**
     * Like the other getters, returns a constant literal with no lookup or fallback.
     */
    @Override
    public String getAppticsZak() {
        return "YOUR_APPTICS_ZAK";
    }
}
