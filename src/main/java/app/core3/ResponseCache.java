/*
 * Keeps one static SizedCache, created with the argument 10, shared process-wide.
 */
package app.core3;

import com.google.android.gms.internal.ads.SizedCache;

public abstract class ResponseCache {
    public static final SizedCache responseCache = new SizedCache(10);
}
