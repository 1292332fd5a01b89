/*
 * Lazily opens one Ie.j_2 source from the file system and returns that same source on later calls
 * until the object is closed. Opening and closing are synchronized on the instance, so the source
 * is opened at most once and close cannot race an open.
 */
package app.drawable;

import Ie.D_2;
import Ie.o_2;
import Ie.z_2;

import com.google.android.gms.internal.measurement.z1;

public final class StreamSource extends CloseableSource {
    public final z_2 source;
    public final o_2 fileSystem;
    public final String path;
    public final b8.d_2 closeable;
    public boolean closed;
    public D_2 lazySource;

    public StreamSource(z_2 source, o_2 fileSystem, String path, b8.d_2 closeable) {
        this.source = source;
        this.fileSystem = fileSystem;
        this.path = path;
        this.closeable = closeable;
    }

    @Override
    public final synchronized Ie.j_2 openSource() {
        if (closed) {
            // Any open after close fails with IllegalStateException, even if a source had been
            // opened earlier.
            throw new IllegalStateException("closed");
        }
        D_2 rawSource = lazySource;
        if (rawSource != null) {
            return rawSource;
        }
        rawSource = z1.m(fileSystem.K(source));
        lazySource = rawSource;
        return rawSource;
    }

    @Override
    public final i6.e_2 metadata() {
        return null;
    }

    @Override
    public final synchronized void close() {
        closed = true;
        D_2 rawSource = lazySource;
        if (rawSource != null) {
            // close passes the opened source, if there is one, and then the extra closeable, if
            // there is one, to J4.e_2.a. closed stays true afterwards.
            J4.e_2.a(rawSource);
        }
        b8.d_2 d = closeable;
        if (d != null) {
            J4.e_2.a(d);
        }
    }
}
