package com.valnodor.healthinsurance.controller.utils.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encoding of request and response bodies (and of LocalStorage values).
 * <p>
 * Wire format, the one {@code GsonObjectRequest.decryptString} reads:
 * Base64(NO_WRAP) of {@code "<Base64 ciphertext>::<Base64 IV>"}, AES/CBC/PKCS5Padding with a
 * random 16-byte IV. The key is the development key shared with GsonObjectRequest and the
 * stand-in server (stubs/server).
 */
public final class AESUtils {

    /** Development key (Base64 of 32 random bytes), the same as in GsonObjectRequest. */
    private static final String KEY = "fVe7J4NVWIql+t8IsXZQFut0Jr5Y3F+fZG4sBwFe22I=";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String SEPARATOR = "::";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AESUtils() {
    }

    /** Encrypts a request body or field in the wire format. */
    public static String encryptString(String plain) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        String joined = Base64.encodeToString(encrypted, Base64.NO_WRAP) + SEPARATOR
                + Base64.encodeToString(iv, Base64.NO_WRAP);
        return Base64.encodeToString(joined.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decrypts a value in the wire format. Input that is not in that format throws
     * BadPaddingException (never returns null).
     */
    public static String decryptString(String encoded) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        if (encoded == null) throw new BadPaddingException("nothing to decrypt");
        byte[] iv;
        byte[] encrypted;
        try {
            String text = new String(Base64.decode(encoded.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
            String[] parts = text.split(SEPARATOR);
            if (parts.length != 2) throw new BadPaddingException("not an encrypted value");
            iv = Base64.decode(parts[1], Base64.NO_WRAP);
            encrypted = Base64.decode(parts[0], Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new BadPaddingException("not an encrypted value");
        }
        if (iv.length != 16) throw new BadPaddingException("not an encrypted value");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(iv));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    /** Encrypts a stored value (LocalStorage); same key and format as {@link #encryptString}. */
    public static String encrypt(String plain) throws GeneralSecurityException {
        return encryptString(plain);
    }

    /**
     * Decrypts a stored value (LocalStorage, NetworkUtils.decryptUrl). Throws on anything that
     * was not made by {@link #encrypt}, so callers keep their input as it is.
     */
    public static String decrypt(String encoded) throws GeneralSecurityException {
        return decryptString(encoded);
    }

    private static SecretKeySpec key() {
        return new SecretKeySpec(Base64.decode(KEY, Base64.NO_WRAP), "AES");
    }
}
