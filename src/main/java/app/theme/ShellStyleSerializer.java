/*
 * Converts M303ShellStyle to and from a bare int through kotlinx.serialization's inline encoding.
 * It uses one shared serializer instance and one descriptor, both set up at class load.
 * Deserialization reads the int and wraps it, and serialization unwraps the int and writes it.
 */
package app.theme;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Writes M303ShellStyle as a single inline int named "value", with no wrapper object.
 */
public final class ShellStyleSerializer implements GeneratedSerializer {
    public static final ShellStyleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor needs the serializer instance, so the instance is created first and then
        // handed to InlineClassDescriptor.
        ShellStyleSerializer shellStyleSerializer = new ShellStyleSerializer();
        INSTANCE = shellStyleSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new InlineClassDescriptor("com.garrerex.player.free.mp3.m303.M303ShellStyle", shellStyleSerializer);
        // false marks "value" as required; it is the only element of the inline descriptor.
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one child serializer, matching the single int element.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int value = decoder.decodeInline(descriptor).decodeInt();
        return new M303ShellStyle(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int i = ((M303ShellStyle) obj).getValue();
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // When the encoder supplies no inline encoder, nothing is written and the call simply
        // returns.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeInt(i);
    }
}
