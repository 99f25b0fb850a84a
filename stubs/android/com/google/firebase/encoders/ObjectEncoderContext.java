// Stand-in for Firebase encoders (firebase-encoders): the encoder interfaces the in-tree JSON
// encoder implements.
package com.google.firebase.encoders;

import java.io.IOException;

/** Receives the named fields of an encoded object. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(String name, Object value) throws IOException;
}
