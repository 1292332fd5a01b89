/*
 * Value pair of a bitmap drawable and a cached flag, equal when the drawables are equal and the
 * flags match.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapEntry {
    public final BitmapDrawable drawable;
    public final boolean cached;

    public BitmapEntry(BitmapDrawable drawable, boolean cached) {
        this.drawable = drawable;
        this.cached = cached;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapEntry)) return false;
        BitmapEntry other = (BitmapEntry) o;
        return drawable.equals(other.drawable) && cached == other.cached;
    }

    @Override
    public final int hashCode() {
        // drawable must be non-null, or equals and hashCode throw NullPointerException.
        return 31 * drawable.hashCode() + Boolean.hashCode(cached);
    }
}
