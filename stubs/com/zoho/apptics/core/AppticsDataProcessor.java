// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core;

/** The project's settings, as the in-tree AppticsResourceProcessor supplies them. */
public interface AppticsDataProcessor {
    String getAppticsAaid();
    String getAppticsAnonymityType();
    String getAppticsApid();
    String getAppticsAppId();
    String getAppticsAppReleaseVersionId();
    String getAppticsAppVersionId();
    String getAppticsBaseUrl();
    String getAppticsBgSync();
    String getAppticsDefaultState();
    String getAppticsFrameworkId();
    String getAppticsMapId();
    String getAppticsMode();
    String getAppticsPlatformId();
    String getAppticsPortalId();
    String getAppticsProjectId();
    String getAppticsRsaKey();
    String getAppticsShowLogs();
    String getAppticsZak();
}
