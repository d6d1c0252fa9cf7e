package com.zoho.apptics.core;

/** @noinspection SpellCheckingInspection*/
public class AppticsResourceProcessor implements AppticsDataProcessor {

    /**
     * Every getter returns a fixed string literal and reads nothing at run time, so a changed
     * value takes effect only after a rebuild.
     */
    @Override
    public String getAppticsAaid() {
        String appticsAaid = "YOUR_APPTICS_AAID";
        return appticsAaid;
    }

    @Override
    public String getAppticsAnonymityType() {
        // Numeric settings are returned as text, so callers must parse them, and a non-numeric
        // value surfaces only where it is parsed.
        String appticsAnonymityType = "1";
        return appticsAnonymityType;
    }

    @Override
    public String getAppticsApid() {
        String appticsApid = "YOUR_APPTICS_APID";
        return appticsApid;
    }

    @Override
    public String getAppticsAppId() {
        String appticsAppId = "com.zoho.workerly.kiosk";
        return appticsAppId;
    }

    @Override
    public String getAppticsAppReleaseVersionId() {
        String appticsAppReleaseVersionId = "YOUR_APPTICS_APP_RELEASE_VERSION_ID";
        return appticsAppReleaseVersionId;
    }

    @Override
    public String getAppticsAppVersionId() {
        String appticsAppVersionId = "YOUR_APPTICS_APP_VERSION_ID";
        return appticsAppVersionId;
    }

    @Override
    public String getAppticsBaseUrl() {
        // The base URL has no trailing slash, so any path joined onto it must bring its own
        // separator.
        String appticsBaseUrl = "https://sdk-apptics.zoho.com";
        return appticsBaseUrl;
    }

    @Override
    public String getAppticsBgSync() {
        // This flag is text, not a boolean; Boolean.parseBoolean would read anything but a
        // case-insensitive "true" as false.
        String appticsBgSync = "true";
        return appticsBgSync;
    }

    @Override
    public String getAppticsDefaultState() {
        String appticsDefaultState = "1";
        return appticsDefaultState;
    }

    @Override
    public String getAppticsFrameworkId() {
        String appticsFrameworkId = "5807";
        return appticsFrameworkId;
    }

    @Override
    public String getAppticsMapId() {
        String appticsMapId = "YOUR_APPTICS_MAP_ID";
        return appticsMapId;
    }

    @Override
    public String getAppticsMode() {
        String appticsMode = "1";
        return appticsMode;
    }

    @Override
    public String getAppticsPlatformId() {
        String appticsPlatformId = "2";
        return appticsPlatformId;
    }

    @Override
    public String getAppticsPortalId() {
        String appticsPortalId = "YOUR_APPTICS_PORTAL_ID";
        return appticsPortalId;
    }

    @Override
    public String getAppticsProjectId() {
        String appticsProjectId = "YOUR_APPTICS_PROJECT_ID";
        return appticsProjectId;
    }

    @Override
    public String getAppticsRsaKey() {
        String appticsRsaKey = "YOUR_APPTICS_RSA_KEY";
        return appticsRsaKey;
    }

    @Override
    public String getAppticsShowLogs() {
        String appticsShowLogs = "false";
        return appticsShowLogs;
    }

    @Override
    public String getAppticsZak() {
        String appticsZak = "YOUR_APPTICS_ZAK";
        return appticsZak;
    }
}
