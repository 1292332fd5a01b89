/*
 * Value encoder that writes one bare JSON value: kind 0 treats the object as a String and calls f,
 * and any other kind treats it as a Boolean and calls g.
 */
package app.json.encoding;

import D7.f_2;
import D7.g_2;

import java.io.IOException;

/** Encodes {@link String} and {@link Boolean} values. */
public final class ScalarEncoder implements f_2 {
  public final int kind;

  public ScalarEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    switch (kind) {
      case 0:
        {
          String value = (String) obj;
          ((g_2) ctx).f(value);
          return;
        }
      default:
        {
          // Every kind other than 0 lands here, so the object must be a Boolean or the cast
          // throws.
          Boolean value = (Boolean) obj;
          ((g_2) ctx).g(value);
          return;
        }
    }
  }
}
