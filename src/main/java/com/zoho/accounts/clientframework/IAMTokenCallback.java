package com.zoho.accounts.clientframework;

/**
 * Outcome of a token request: sign-in, redirect handling or getToken. Initiated comes first, then
 * exactly one of complete or failed.
 */
public interface IAMTokenCallback {

    void onTokenFetchInitiated();

    void onTokenFetchComplete(IAMToken token);

    void onTokenFetchFailed(IAMErrorCodes error);
}
