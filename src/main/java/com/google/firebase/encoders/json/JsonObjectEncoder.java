package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Stateless singleton encoder used when no encoder is registered for an object's type.
 */
final class JsonObjectEncoder implements ObjectEncoder {
  private static final JsonObjectEncoder INSTANCE = new JsonObjectEncoder();

  private JsonObjectEncoder() {}

  public static ObjectEncoder getInstance() {
    return INSTANCE;
  }

  /**
   * The fallback for objects no other encoder is registered for: it always fails.
   */
  @Override
  public void encode(Object obj, Object ctx) {
    throw new EncodingException("Couldn't find encoder for type "
        + (obj == null ? "null" : obj.getClass().getCanonicalName()));
  }
}
