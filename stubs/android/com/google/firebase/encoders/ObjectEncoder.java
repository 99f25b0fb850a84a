// Stand-in for Firebase encoders (firebase-encoders): the encoder interfaces the in-tree JSON
// encoder implements.
package com.google.firebase.encoders;

/** Encodes an object as a set of named fields. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
