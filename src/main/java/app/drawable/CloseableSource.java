/*
 * Closeable base type whose subclasses supply an Ie.j_2 source and i6.e_2 metadata.
 */
package app.drawable;

import java.io.Closeable;

public abstract class CloseableSource implements Closeable {

    public abstract Ie.j_2 openSource();

    public abstract i6.e_2 metadata();
}
