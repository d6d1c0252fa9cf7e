/*
 * Holds one OAuth access token with its refresh token, scopes and type, and round-trips it through
 * JSON: toString writes the same keys that the string constructor reads. The expiry is an absolute
 * wall-clock time in milliseconds, so hasExpired, getAuthToken and getMillisRemaining all measure
 * it against System.currentTimeMillis().
 */
package com.zoho.accounts.clientframework;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class IAMOAuth2Token {
	
	private String scopes;
	private String authToken;
	private String refreshToken;
	private String type;
	private Context context;
	/**
	 * -1 lies before any current time, so a token whose expiry was never set or parsed counts as
	 * expired.
	 */
	private long validUpto = -1;

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("scopes", scopes);
			json.put("access_token", authToken);
			json.put("refresh_token", refreshToken);
			json.put("token_type", type);
			// Stored under expires_in but holds the absolute expiry time, not a duration; the
			// constructor reads it back unchanged.
			json.put("expires_in", validUpto);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	public IAMOAuth2Token(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			// Keys are read in this order and the first missing one stops the rest: with no
			// refresh_token, for example, scopes, token and expiry are set while refreshToken and
			// type stay null.
			this.scopes = json.getString("scopes");
			this.authToken = json.getString("access_token");
			this.validUpto = json.getLong("expires_in");
			this.refreshToken = json.getString("refresh_token");
			this.type = json.getString("token_type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAuthToken() {

		// Once the expiry has passed this returns null, not the stale token.
		if (!hasExpired()) {
			return authToken;
		} else {
			return null;
		}
	}

	boolean hasExpired() {
		return validUpto < System.currentTimeMillis();
	}

	private boolean hasScope(String scope) {
		String[] scopesList = scopes.split(",");
		return Arrays.asList(scopesList).contains(scope);
	}

	public long getMillisRemaining() {
		return validUpto - System.currentTimeMillis();
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getScopes() {
		return scopes;
	}

	public String getType() {
		return type;
	}

	public long getValidUpto() {
		return validUpto;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setScopes(String scopes) {
		this.scopes = scopes;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValidUpto(long validUpto) {
		this.validUpto = validUpto;
	}

}
