/*
 * Parses a token response into two shared static fields and builds request strings by appending
 * fixed strings, a timestamp, a nonce and Constant values. Because the fields are static, each
 * successful parse overwrites them for all callers.
 */
package com.alvedex.android.utils;

import com.alvedex.android.constants.Constant;

import java.security.SecureRandom;
import java.util.Date;

public class Utlils {

	static public String mTokenKey;
	static public String mTokenSecret;

	static private final SecureRandom RANDOM = new SecureRandom();

	
	/**
	 * Expects "&"-separated key=value pairs and takes the values of the first two; for example,
	 * "a=k&b=s" sets mTokenKey to k and mTokenSecret to s. It returns false on null, empty or
	 * short input. mTokenKey may already be overwritten when a missing secret value causes false.
	 */
	static public boolean parseToken(String response) {
		if (response == null || response.equals(""))
			return false;
		String[] tokenArray = response.split("&");
		if (tokenArray.length < 2)
			return false;
		String strTokenKey = tokenArray[0];
		String strTokenSecrect = tokenArray[1];
		tokenArray = strTokenKey.split("=");
		if (tokenArray.length < 2)
			return false;
		mTokenKey = tokenArray[1];
		tokenArray = strTokenSecrect.split("=");
		if (tokenArray.length < 2)
			return false;
		mTokenSecret = tokenArray[1];
		return true;
	}

	/**
	 * Appends the parts with no separators between them; the timestamp is in whole seconds since
	 * the epoch.
	 */
	static public String getRequest_Token() {
		StringBuffer str = new StringBuffer();
		Date date = new Date();
		str.append("https://open.t.qq.com/cgi-bin/request_token");
		str.append("YOUR_APP_KEY");
		str.append("HMAC-SHA1");
		str.append("YOUR_APP_SECRET");
		str.append(Constant.oauth_timestamp);
		str.append(date.getTime() / 1000);
		str.append(Constant.oauth_nonce);
		str.append(getOauth_Nonce());
		str.append(Constant.oauth_callback);
		str.append(Constant.oauth_version);
		return str.toString();
	}
	
	/**
	 * Same sequence as getRequest_Token, without the secret string.
	 */
	static public String getRequest_Token1() {
		StringBuffer str = new StringBuffer();
		Date date = new Date();
		str.append("https://open.t.qq.com/cgi-bin/request_token");
		str.append("YOUR_APP_KEY");
		str.append("HMAC-SHA1");
		str.append(Constant.oauth_timestamp);
		str.append(date.getTime() / 1000);
		str.append(Constant.oauth_nonce);
		str.append(getOauth_Nonce());
		str.append(Constant.oauth_callback);
		str.append(Constant.oauth_version);
		return str.toString();
	}
	
	/**
	 * Builds a 32-character nonce, each character drawn at random from Constant.nonces with
	 * SecureRandom.
	 */
	static private String getOauth_Nonce() {
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < 32; i++)
			str.append(Constant.nonces[RANDOM.nextInt(Constant.nonces.length)]);
		return str.toString();
	}
}
