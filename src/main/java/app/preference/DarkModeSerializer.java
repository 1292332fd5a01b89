/*
 * Serializes DarkMode as its bare int through an inline descriptor, so the encoded form is the
 * number itself rather than an object with a value field. The descriptor is built once when the
 * class loads and is shared through the single INSTANCE. childSerializers reports that one int
 * element.
 */
package app.preference;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DarkModeSerializer implements GeneratedSerializer {
    public static final DarkModeSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        DarkModeSerializer darkModeSerializer = new DarkModeSerializer();
        INSTANCE = darkModeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new InlineClassDescriptor("com.garrerex.preference.DarkMode", darkModeSerializer);
        // The second argument is isOptional, so false makes the single value element required.
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // Reads the int through the inline decoder: a stored 2 becomes DarkMode(2). The value is
        // not checked against VALUES.
        return new DarkMode(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        int darkMode = ((DarkMode) value).value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.Encoder inlineEncoder = encoder.encodeInline(serialDescriptor);
        // If encodeInline yields null, the value is skipped without an error.
        if (inlineEncoder != null) {
            inlineEncoder.encodeInt(darkMode);
        }
    }
}
