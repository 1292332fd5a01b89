package app.preference;

import pe.C_2;
import pe.F_2;
import pe.K_2;
import pe.d0;

/**
 * Writes a DarkMode as its bare int rather than as an object, and deserialize reads one int back.
 */
public final class DarkModeSerializer implements C_2 {
    public static final DarkModeSerializer INSTANCE;
    private static final ne.g_2 descriptor;

    static {
        DarkModeSerializer darkModeSerializer = new DarkModeSerializer();
        INSTANCE = darkModeSerializer;
        // This serial name identifies the type in encoded data, so renaming it affects
        // compatibility with stored values.
        d0 generatedDescriptor = new F_2("com.garrerex.preference.DarkMode", darkModeSerializer);
        generatedDescriptor.j("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final le.a_2[] childSerializers() {
        return new le.a_2[]{K_2.a};
    }

    @Override
    public final Object deserialize(oe.c_2 decoder) {
        return new DarkMode(decoder.v(descriptor).j());
    }

    @Override
    public final ne.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(oe.d_2 encoder, Object value) {
        int darkMode = ((DarkMode) value).value;
        ne.g_2 serialDescriptor = descriptor;
        oe.d_2 inlineEncoder = encoder.t(serialDescriptor);
        // When the encoder returns null for this descriptor, nothing is written.
        if (inlineEncoder != null) {
            inlineEncoder.x(darkMode);
        }
    }
}
