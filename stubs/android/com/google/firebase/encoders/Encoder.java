// Stand-in for Firebase encoders (firebase-encoders): the encoder interfaces the in-tree JSON
// encoder implements.
package com.google.firebase.encoders;

import java.io.IOException;

/** Writes a value into an encoding context. */
public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
