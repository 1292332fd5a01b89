/*
 * Shared static LruCache holding up to 100 entries, each counted as one.
 */
package app.core3;

import android.util.LruCache;

public abstract class BitmapCache {
    public static final LruCache bitmapCache = new LruCache<>(100);
}
