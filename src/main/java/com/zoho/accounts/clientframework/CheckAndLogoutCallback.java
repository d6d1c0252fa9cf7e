package com.zoho.accounts.clientframework;

/**
 * Result of IAMClientSDK.checkAndLogout: the session is kept (with the reason) or has been
 * revoked and the user must be signed out.
 */
public interface CheckAndLogoutCallback {

    void retainUser(IAMErrorCodes error);

    void logoutUser();
}
