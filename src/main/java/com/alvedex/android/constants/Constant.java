/*
 * Holds fixed query-string pieces, each with its leading '&'; callback and version carry their
 * fixed values, so only the timestamp and the nonce need a value appended.
 */
package com.alvedex.android.constants;

/**
 * OAuth 1.0 parameter parts that utils.Utlils joins with no separators of its own.
 */
public class Constant {
	public static final String oauth_timestamp = "&oauth_timestamp=";
	public static final String oauth_nonce = "&oauth_nonce=";
	public static final String oauth_callback = "&oauth_callback=oob";
	public static final String oauth_version = "&oauth_version=1.0";
	// What Utlils.getOauth_Nonce draws each character from.
	public static final String[] nonces = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
}
