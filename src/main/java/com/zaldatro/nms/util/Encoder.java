/*
 * Provides two reversible pairs of string transformations. The first escapes each character above
 * 127 as "%u" plus four hex digits and turns those escapes back into characters. The second
 * encrypts text with AES and returns it as MIME-wrapped Base64. The AES key is regenerated on
 * every call from a SecureRandom seeded with the same fixed bytes, so encryption and decryption
 * derive the same key. Encryption failures produce an empty string instead of an exception.
 */
package com.zaldatro.nms.util;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;


public class Encoder {
	private static final byte[] hexValues = new byte[256];
	static {
		// characters that are not hex digits map to 63
		for (int i = 0; i < hexValues.length; i++) {
			hexValues[i] = 63;
		}

		hexValues['0'] = 0;
		hexValues['1'] = 1;
		hexValues['2'] = 2;
		hexValues['3'] = 3;
		hexValues['4'] = 4;
		hexValues['5'] = 5;
		hexValues['6'] = 6;
		hexValues['7'] = 7;
		hexValues['8'] = 8;
		hexValues['9'] = 9;
		hexValues['A'] = 10;
		hexValues['B'] = 11;
		hexValues['C'] = 12;
		hexValues['D'] = 13;
		hexValues['E'] = 14;
		hexValues['F'] = 15;
		hexValues['a'] = 10;
		hexValues['b'] = 11;
		hexValues['c'] = 12;
		hexValues['d'] = 13;
		hexValues['e'] = 14;
		hexValues['f'] = 15;

	}

	public static String encodeUnicode(String text) {
		StringBuffer sbuf = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			int ch = text.charAt(i);

			if (ch <= 127) {
				sbuf.append((char) ch);
			} else {
				// For example, U+00E9 becomes "%u00E9". A character outside the Basic Multilingual
				// Plane arrives as two surrogate chars and is escaped as two separate sequences.
				String unicode = "%u" + String.format("%04X", ch);
				sbuf.append(unicode);
			}
			i++;
		}
		return sbuf.toString();

	}

	public static String decodeUnicode(String text) {
		// Text without any escape is returned unchanged, with no copy made.
		if (!text.contains("%u")) {
			return text;
		}
		StringBuffer sbuf = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			int ch = text.charAt(i);

			if (ch == '%' && i + 1 < text.length() && text.charAt(i + 1) == 'u') {
				try {
					int decodeChar = 0;
					// The four characters after "%u" are combined into one 16-bit value, four bits
					// at a time: "%u00E9" gives 0, 0, 14 and 9, which is 0x00E9.
					decodeChar = decodeChar << 4 | hexValues[text.charAt(i + 2)];
					decodeChar = decodeChar << 4 | hexValues[text.charAt(i + 3)];
					decodeChar = decodeChar << 4 | hexValues[text.charAt(i + 4)];
					decodeChar = decodeChar << 4 | hexValues[text.charAt(i + 5)];
					sbuf.append((char) decodeChar);
					// Together with the i++ below, this skips all six characters of the escape.
					i += 5;
				} catch (Exception e) {
					// A truncated escape makes charAt throw. A single space is written instead and
					// only the '%' is consumed, so "ab%u" becomes "ab u".
					sbuf.append(' ');
				}
			} else {
				sbuf.append((char) ch);
			}
			i++;
		}
		return sbuf.toString();
	}



	private static String key = "PLACEHOLDER_KEY";
	private static int key_size = 128;

	// SHA1PRNG seeded before its first use gives the same key on every platform
	private static SecureRandom getSeededRandom() throws Exception {
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
		random.setSeed(key.getBytes());
		return random;
	}

	public static String getEncrypt(String plain) {
		String encrypted = "";
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(key_size, getSeededRandom());
			SecretKey skey = kgen.generateKey();
			byte[] raw = skey.getEncoded();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			// "AES" with no mode or padding uses the provider's default transformation, and the
			// decrypt side depends on that same default.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

			byte[] encrypt = cipher.doFinal(plain.getBytes("UTF8"));
			// MIME lines of 76 characters, each ending with a line separator
			String lineSeparator = System.lineSeparator();
			encrypted = Base64.getMimeEncoder(76, lineSeparator.getBytes()).encodeToString(encrypt) + lineSeparator;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return encrypted;
	}

	public static String getDecrypt(String base64) {
		String decrypted = "";
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(key_size, getSeededRandom());
			SecretKey skey = kgen.generateKey();
			byte[] raw = skey.getEncoded();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// The MIME decoder ignores the line separators added during encryption.
			byte[] b = Base64.getMimeDecoder().decode(base64);
			byte[] decrypt = cipher.doFinal(b);
			decrypted = new String(decrypt, "UTF8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return decrypted;
	}


}
