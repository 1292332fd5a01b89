/*
 * Begins a trace section when constructed and ends it on close, so try-with-resources keeps each
 * begin paired with its end.
 */
package profileinstaller;

import android.os.Trace;

import java.io.Closeable;

public final class TraceSection implements Closeable, AutoCloseable {
    public static final FlagProvider ENABLED_FLAG;
    public final boolean enabled;

    static {
        // Static setup calls k6.a_2.o() before ENABLED_FLAG is built with kind 1.
        k6.a_2.o();
        ENABLED_FLAG = new FlagProvider(1);
    }

    public TraceSection(String str) {
        // enabled is always true, so every instance begins one section and its close ends one.
        this.enabled = Boolean.TRUE;
        if (this.enabled) {
            // Section names are limited to 127 characters.
            Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
        }
    }

    @Override
    public final void close() {
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
