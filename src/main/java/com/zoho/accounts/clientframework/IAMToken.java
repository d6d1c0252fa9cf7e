package com.zoho.accounts.clientframework;

/**
 * This class contains Zoho Accounts Token status and related information.
 *
 */
public final class IAMToken {


	@Override
	public String toString() {
		return "token='" + token + ", expiresIn=" + expiresIn + ", status=" + status;
	}

	private long expiresIn;
	private IAMErrorCodes status;
	private String token;

	/**
	 * Defaults the status to OK for successful token results.
	 */
	public IAMToken(String token, long expiresIn) {
		this(token, expiresIn, IAMErrorCodes.OK);
	}

	/**
	 * Fields are set only here and the class has no setters, so an instance never changes.
	 */
	public IAMToken(String token, long expiresIn, IAMErrorCodes status) {
		this.token = token;
		this.expiresIn = expiresIn;
		this.status = status;
	}

	/**
	 * @return returns the expiry value of the token
	 */
	public long getExpiresIn() {
		return expiresIn;
	}

	/**
	 * @return returns the status of the token request
	 */
	public IAMErrorCodes getStatus() {
		return status;
	}

	/**
	 * @return returns the token
	 */
	public String getToken(){
		return token;
	}
}
