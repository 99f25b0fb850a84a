/*
 * Defines a Volley request whose response body carries an encrypted payload instead of plain JSON.
 * parseNetworkResponse decodes the body using the charset from the response headers and passes it
 * to decryptString, which unwraps Base64 and runs AES/CBC. It then parses the plaintext with Gson
 * into responseType and attaches cache headers. The shorter constructors chain down to the two
 * full ones, filling in a header map, a new Gson instance or both. URL, headers, body and error
 * listener are handed to the JsonRequest superclass.
 */
package com.tornevik.volley.ext;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Request whose encrypted response is decrypted and parsed by Gson into an object
 */
public abstract class GsonObjectRequest<T> extends JsonRequest<T> {
    private final Gson gson;
    private final Class<T> responseType;

    public GsonObjectRequest(String url, String requestBody, Class<T> responseType,
                             Response.ErrorListener listener) {
        // Supplies an empty header map, then gets a new Gson through the next overload.
        this(url, new HashMap<>(), requestBody, responseType, listener);
    }

    public GsonObjectRequest(String url, String requestBody, Class<T> responseType,
                             Response.ErrorListener listener, Gson gson) {
        // Passes null headers to the superclass, unlike the overload above, which passes an empty
        // map.
        this(url, null, requestBody, responseType, listener, gson);
    }

    public GsonObjectRequest(String url, Map<String, String> headers, String requestBody,
                             Class<T> responseType, Response.ErrorListener listener) {
        this(url, headers, requestBody, responseType, listener, new Gson());
    }

    // Input is Base64 of "<Base64 ciphertext>::<Base64 IV>", AES/CBC encrypted
    public static String decryptString(String encodeStr) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // Decodes the outer Base64 layer and reads it as UTF-8 before splitting.
        byte[] data = Base64.decode(encodeStr, Base64.NO_WRAP);
        String text = new String(data, StandardCharsets.UTF_8);
        String[] strings = text.split("::");
        // Exactly two parts are required, so extra "::" separators return null. Because split
        // drops trailing empty strings, input like "abc::" yields one part and also returns null.
        if (strings.length != 2)
            return null;
        byte[] iv = Base64.decode(strings[1], Base64.NO_WRAP);
        byte[] encrypt = Base64.decode(strings[0], Base64.NO_WRAP);
        // The AES key is decoded from this embedded Base64 constant, and its byte length selects
        // the AES key size.
        byte[] key_str = Base64.decode("fVe7J4NVWIql+t8IsXZQFut0Jr5Y3F+fZG4sBwFe22I=", Base64.NO_WRAP);
        final int ivOffset = 0;
        final int ivSize = iv.length;
        SecretKeySpec key = new SecretKeySpec(key_str, "AES");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs an IV of one 16-byte block, so an IV part that decodes to any other length
        // throws InvalidAlgorithmParameterException.
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv, ivOffset, ivSize));
        // doFinal also strips the PKCS5 padding, so a wrong key or corrupted ciphertext usually
        // shows up here as BadPaddingException.
        data = c.doFinal(encrypt);
        text = new String(data, StandardCharsets.UTF_8);

        return text;
    }

    public GsonObjectRequest(String url, Map<String, String> headers, String requestBody,
                             Class<T> responseType, Response.ErrorListener listener, Gson gson) {
        super(url, headers, requestBody, listener);
        this.responseType = responseType;
        this.gson = gson;
    }

    public GsonObjectRequest(int method, String url, Map<String, String> headers, String requestBody,
                             Class<T> responseType, Response.ErrorListener listener, Gson gson) {
        super(method, url, headers, requestBody, listener);
        this.responseType = responseType;
        this.gson = gson;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse mResponse) {
        try {
            // Keeps the raw response on the inherited field before parsing starts.
            this.mResponse = mResponse;
            // The charset comes from the Content-Type header, and Volley's default charset applies
            // when that header has none.
            String json = new String(
                    mResponse.data,
                    HttpHeaderParser.parseCharset(mResponse.headers));
            String decrypted = null;
            // A crypto failure is only printed and leaves decrypted null. Gson's fromJson returns
            // null for a null string, so such a response still succeeds, with a null result.
            try {
                decrypted = decryptString(json);
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            // The parsed object is paired with a cache entry built from the response headers.
            return Response.success(
                    gson.fromJson(decrypted, responseType),
                    HttpHeaderParser.parseCacheHeaders(mResponse));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name from the headers lands here and becomes a ParseError.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            String json = "Response: " + new String(mResponse.data);

            // Malformed JSON in the decrypted text is reported to the error listener as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
