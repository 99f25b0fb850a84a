package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stateless singleton encoder that hands every object to a JSON builder helper.
 */
final class JsonObjectEncoder implements ObjectEncoder {
  private static final JsonObjectEncoder INSTANCE = new JsonObjectEncoder();

  private JsonObjectEncoder() {}

  public static ObjectEncoder getInstance() {
    return INSTANCE;
  }

  @Override
  public void encode(Object obj, Object ctx) {
    try {
      JsonDataEncoderBuilder.access$5300(obj, (ObjectEncoderContext) ctx);
      // the delegate is not expected to return
      throw null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
