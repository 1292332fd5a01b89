/*
 * Object encoder whose behaviour is picked by kind. Kind 1 writes a Map.Entry as two fields
 * through the given context: the key under G7.e_2.g and the value under G7.e_2.h. Every other kind
 * throws b_2 naming the canonical class of the unencodable object. JsonDataEncoderContext calls it
 * as its fallback.
 */
package app.json.encoding;

import D7.b_2;
import D7.d_2;
import D7.e_2;

import java.io.IOException;
import java.util.Map;

/** Encodes {@link Map} entries by outputting the key-value pairs; other kinds report a missing encoder. */
public final class MapEntryEncoder implements d_2 {
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    switch (kind) {
      case 0:
        throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      case 1:
        {
          // obj must be a Map.Entry and ctx an e_2 here; otherwise the cast throws
          // ClassCastException.
          final Map.Entry entry = (Map.Entry) obj;
          e_2 context = (e_2) ctx;
          Object key = entry.getKey();
          context.a(G7.e_2.g, key);
          context.a(G7.e_2.h, entry.getValue());
          return;
        }
      default:
        throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
