/*
 * Immutable pair of an enabled flag and a count; DEFAULT has enabled false and a count of 0.
 */
package app.drawable;

public final class DrawOptions {
    public static final DrawOptions DEFAULT = new DrawOptions(false, 0);

    public final boolean enabled;
    public final int count;

    public DrawOptions(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
