/*
 * Restart lambda that re-invokes WidgetScreens.Placeholder with the captured delay when Compose
 * recomposes its scope; invoke's second argument is ignored.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RefreshLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final int flags;

    public RefreshLambda(final long delayMillis, final int i) {
        this.delayMillis = delayMillis;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The low bit is set before updateChangedFlags; flags 0x2 becomes 0x3.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        WidgetScreens.Placeholder(this.delayMillis, (Composer)o,
                changedFlags);
        return Unit.INSTANCE;
    }
}
