/*
 * Restart lambda that re-invokes WidgetScreens.Preview with the captured config when Compose
 * recomposes its scope. Both switch branches make the same call, so mode has no effect, and
 * invoke's second argument is ignored.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import ipod.Ipod;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Ipod config;
    public final int flags;

    public ActionLambda(final Ipod config, final int i, final int mode) {
        this.mode = mode;
        this.config = config;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = this.mode;
        final Composer composer = (Composer)o;
        switch (n) {
            default: {
                // The low bit is ORed in before updateChangedFlags; with flags 0x4 the value
                // passed is 0x5.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                WidgetScreens.Preview(this.config, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                WidgetScreens.Preview(this.config, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
