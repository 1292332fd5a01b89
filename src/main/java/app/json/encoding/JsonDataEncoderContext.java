/*
 * Writes Java values as JSON through an Android JsonWriter, choosing the encoding by each value's
 * runtime type. The field methods write a name and then a value. encodeField applies the null
 * policy and passes non-null values to encodeValue. encodeValue recurses into arrays, collections
 * and maps, and otherwise looks up an encoder registered for the exact class. Each encoder
 * receives this context back and calls its field or value methods, so nested output all goes
 * through the one writer and its position. Types without an encoder go to the fallback encoder.
 */
package app.json.encoding;

import D7.b_2;
import D7.c_2;
import D7.d_2;
import D7.e_2;
import D7.f_2;
import D7.g_2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** An encoder context that writes JSON content as it is used. */
public final class JsonDataEncoderContext implements e_2, g_2 {
  /**
   * Wraps the caller's Writer. Every method writes through this one JsonWriter, so encoders called
   * from inside encodeValue continue at the same position in the output.
   */
  public final JsonWriter writer;
  /**
   * Keyed by exact Class. The lookup uses obj.getClass(), so a subclass does not match an entry
   * registered for its superclass.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final MapEntryEncoder fallbackEncoder;
  /**
   * When true, a null field is dropped together with its name. When false, it is written as the
   * name followed by null.
   */
  public final boolean ignoreNullValues;
  public final boolean open;

  public JsonDataEncoderContext(
      Writer writer,
      HashMap objectEncoders,
      HashMap valueEncoders,
      MapEntryEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    this.open = true;
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public final e_2 a(c_2 field, Object value) throws IOException {
    // Object-valued fields go through encodeField so the null policy and type dispatch apply. The
    // primitive overloads below write the name and value directly.
    encodeField(value, field.a);
    return this;
  }

  @Override
  public final e_2 b(c_2 field, double value) throws IOException {
    // JsonWriter needs a name before each value inside an object, so the name is always written
    // first.
    String fieldName = field.a;
    ensureOpen();
    writer.name(fieldName);
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final e_2 c(c_2 field, long value) throws IOException {
    String fieldName = field.a;
    ensureOpen();
    writer.name(fieldName);
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final e_2 d(c_2 field, int value) throws IOException {
    String fieldName = field.a;
    ensureOpen();
    writer.name(fieldName);
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final e_2 e(c_2 field, boolean value) throws IOException {
    String fieldName = field.a;
    ensureOpen();
    writer.name(fieldName);
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final g_2 f(String value) throws IOException {
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final g_2 g(boolean value) throws IOException {
    ensureOpen();
    writer.value(value);
    return this;
  }

  /**
   * The checks run in a fixed order: null, Number, arrays, Collection, Map, registered object
   * encoders, registered value encoders, then enums. A type caught early never reaches a
   * registered encoder. For example, an Integer is written by the Number branch even if an encoder
   * is registered for Integer.
   */
  public final JsonDataEncoderContext encodeValue(Object obj) throws IOException {
    if (obj == null) {
      writer.nullValue();
      return this;
    }
    if (obj instanceof Number) {
      writer.value((Number) obj);
      return this;
    }
    if (obj.getClass().isArray()) {
      // Special case for byte arrays.
      if (obj instanceof byte[]) {
        byte[] bytes = (byte[]) obj;
        ensureOpen();
        // A byte[] becomes one Base64 string with no line breaks rather than a numeric array. For
        // example, {1, 2, 3} is written as "AQID".
        writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        return this;
      }
      // Normal array handling.
      writer.beginArray();
      if (obj instanceof int[]) {
        for (int value : (int[]) obj) {
          writer.value(value);
        }
      } else if (obj instanceof long[]) {
        for (long value : (long[]) obj) {
          ensureOpen();
          writer.value(value);
        }
      } else if (obj instanceof double[]) {
        for (double value : (double[]) obj) {
          writer.value(value);
        }
      } else if (obj instanceof boolean[]) {
        for (boolean value : (boolean[]) obj) {
          writer.value(value);
        }
      } else if (obj instanceof Number[]) {
        // Boxed elements go through encodeValue, so a null element is written as JSON null.
        for (Number value : (Number[]) obj) {
          encodeValue(value);
        }
      } else {
        // Any other array type is treated as Object[], and each element is encoded recursively,
        // including nested arrays and maps.
        for (Object value : (Object[]) obj) {
          encodeValue(value);
        }
      }
      writer.endArray();
      return this;
    }
    if (obj instanceof Collection) {
      writer.beginArray();
      for (Object element : (Collection) obj) {
        encodeValue(element);
      }
      writer.endArray();
      return this;
    }
    if (obj instanceof Map) {
      writer.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
        Object key = entry.getKey();
        try {
          // Keys must be Strings because they become JSON field names. Any other key type raises
          // ClassCastException, which is rethrown as b_2 naming the key and its class.
          String keyString = (String) key;
          encodeField(entry.getValue(), keyString);
        } catch (ClassCastException e) {
          throw new b_2(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              e);
        }
      }
      writer.endObject();
      return this;
    }
    // An object encoder writes fields, so its output is wrapped in beginObject and endObject here.
    d_2 objectEncoder = (d_2) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      writer.beginObject();
      objectEncoder.a(obj, this);
      writer.endObject();
      return this;
    }
    // A value encoder writes one bare value, so no object is opened around it.
    f_2 valueEncoder = (f_2) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      valueEncoder.a(obj, this);
      return this;
    }
    if (!(obj instanceof Enum<?>)) {
      writer.beginObject();
      fallbackEncoder.a(obj, this);
      // Not reached: the fallback encoder throws for types without an encoder.
      throw null;
    }
    // Enums with a numeric value are written as that number, others by name.
    if (obj instanceof F7.f_2) {
      // An enum implementing F7.f_2 is written as its getNumber() int.
      int number = ((F7.f_2) obj).getNumber();
      ensureOpen();
      writer.value(number);
      return this;
    }
    // Any other enum is written as its constant name.
    String name = ((Enum<?>) obj).name();
    ensureOpen();
    writer.value(name);
    return this;
  }

  /**
   * Example with field "x" and a null value: when ignoreNullValues is true nothing is written;
   * when it is false the output gets "x": null.
   */
  public final JsonDataEncoderContext encodeField(Object value, String fieldName)
      throws IOException {
    if (ignoreNullValues) {
      if (value == null) {
        return this;
      }
      ensureOpen();
      writer.name(fieldName);
      encodeValue(value);
      return this;
    } else {
      ensureOpen();
      writer.name(fieldName);
      if (value == null) {
        writer.nullValue();
        return this;
      }
      return encodeValue(value);
    }
  }

  /**
   * Throws IllegalStateException when the context is not open. Every write path except a few array
   * and null branches calls it before touching the writer.
   */
  public final void ensureOpen() {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
