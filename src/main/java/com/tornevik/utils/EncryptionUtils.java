package com.tornevik.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for encryption <br>
 * <br>
 */
public class EncryptionUtils {
	
	public static String convertStringToSha(String string){
		StringBuffer sb = null;
		try {
			// SHA-512 produces 64 bytes, so the hex string is always 128 characters.
			MessageDigest md = MessageDigest.getInstance("SHA-512");
			// Uses the platform default charset, so the same text may hash differently across
			// charsets.
			md.update(string.getBytes());

			byte byteData[] = md.digest();

			// convert the byte to hex format method 1
			StringBuffer sb1 = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 forces three hex digits, and dropping the first one leaves a
				// zero-padded pair, e.g. 0x0a becomes "10a" and then "0a".
				sb1.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}

			// convert the byte to hex format method 2
			sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				String hex = Integer.toHexString(0xff & byteData[i]);
				if (hex.length() == 1)
					sb.append('0');
				sb.append(hex);
			}

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
