// Stand-in for Firebase encoders (firebase-encoders): the error an encoder raises for a value it
// cannot encode.
package com.google.firebase.encoders;

/** A value could not be encoded. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
