/*
 * Shared snapshot state, with both values starting at 0. ClampedValueCallback reads scrollRange,
 * negated, as its lower bound and writes scrollOffset; PageSyncLambda resets scrollOffset to 0.
 */
package app.widget4;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Holds the scroll range and the current scroll offset.
 */
public final class ScrollStateHolder {
    public final MutableIntState scrollRange;
    public final MutableIntState scrollOffset;
    
    public ScrollStateHolder() {
        this.scrollRange = SnapshotIntStateKt.mutableIntStateOf(0);
        this.scrollOffset = SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
