package com.valnodor.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the insurer's server: the body encoding of its protocol, as the app's
 * {@code AESUtils.encryptString} writes it and {@code GsonObjectRequest.decryptString} reads it.
 * Base64 of {@code "<Base64 ciphertext>::<Base64 IV>"}, AES/CBC/PKCS5Padding, random 16-byte IV,
 * with the development key shared by the app and this server.
 */
public final class Crypto {

    /** Development key (Base64 of 32 bytes); the same string is in AESUtils and GsonObjectRequest. */
    public static final String KEY = "fVe7J4NVWIql+t8IsXZQFut0Jr5Y3F+fZG4sBwFe22I=";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final SecretKeySpec SECRET = new SecretKeySpec(Base64.getDecoder().decode(KEY), "AES");

    private Crypto() {
    }

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, SECRET, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder b64 = Base64.getEncoder();
            String joined = b64.encodeToString(encrypted) + "::" + b64.encodeToString(iv);
            return b64.encodeToString(joined.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a value in the wire format; throws IllegalArgumentException on anything else. */
    public static String decrypt(String encoded) {
        try {
            Base64.Decoder b64 = Base64.getDecoder();
            String joined = new String(b64.decode(encoded.trim()), StandardCharsets.UTF_8);
            String[] parts = joined.split("::");
            if (parts.length != 2) throw new IllegalArgumentException("not an encrypted value");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, SECRET, new IvParameterSpec(b64.decode(parts[1])));
            return new String(cipher.doFinal(b64.decode(parts[0])), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt: " + e.getMessage(), e);
        }
    }

    /** The decrypted value, or the input itself when it is not encrypted (for single fields). */
    public static String decryptOrSelf(String value) {
        if (value == null) return null;
        try {
            return decrypt(value);
        } catch (RuntimeException e) {
            return value;
        }
    }
}
