/*
 * Tests Utlils: parseToken must accept only two key=value pairs joined by & and keep their values
 * in the static mTokenKey and mTokenSecret, and both request-token builders must end with the
 * fixed OAuth parameters.
 */
package com.alvedex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtlilsTest {

	@Test
	public void parseTokenKeepsKeyAndSecret() {
		assertTrue(Utlils.parseToken("a=1&b=2"));
		assertEquals("1", Utlils.mTokenKey);
		assertEquals("2", Utlils.mTokenSecret);
	}

	@Test
	public void parseTokenRefusesNullEmptyAndShortInput() {
		assertFalse(Utlils.parseToken(null));
		assertFalse(Utlils.parseToken(""));
		assertFalse(Utlils.parseToken("a=1"));
		assertFalse(Utlils.parseToken("a&b=2"));
		assertFalse(Utlils.parseToken("a=1&b"));
	}

	@Test
	public void requestTokensJoinTheOauthParts() {
		// The timestamp must be all digits and the nonce exactly 32 letters or digits; whatever
		// comes before the matched suffix goes unchecked.
		String pattern = "&oauth_timestamp=\\d+&oauth_nonce=[0-9a-zA-Z]{32}&oauth_callback=oob&oauth_version=1\\.0";
		assertTrue(Utlils.getRequest_Token().matches(".*YOUR_APP_SECRET" + pattern));
		assertTrue(Utlils.getRequest_Token1().matches(".*HMAC-SHA1" + pattern));
	}
}
