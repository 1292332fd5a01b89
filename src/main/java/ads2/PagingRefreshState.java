package ads2;

import java.util.LinkedHashSet;

/**
 * Shared lock and the set of tabs that already requested a paging refresh.
 */
public abstract class PagingRefreshState {
    public static final Object LOCK = new Object();
    /**
     * Insertion-ordered and not thread-safe; access it only while holding LOCK.
     */
    public static final LinkedHashSet pendingRefreshes = new LinkedHashSet();
}
