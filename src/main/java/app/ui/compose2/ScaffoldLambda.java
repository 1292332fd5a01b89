/*
 * Restart lambda that re-invokes WidgetScreens.Content with the captured content definition and
 * Ipod when Compose recomposes its scope. Both switch branches make the same call, so mode changes
 * nothing, and invoke's second argument is ignored.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import app.widget7.WidgetContentDefinition;

import ipod.Ipod;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final WidgetContentDefinition state;
    public final Ipod viewModel;
    public final int flags;

    public ScaffoldLambda(WidgetContentDefinition state, Ipod viewModel, int i, int mode) {
        this.mode = mode;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int n = this.mode;
        final Composer composer = (Composer)o;
        switch (n) {
            default: {
                // ORing 0x1 into flags sets the low bit; with flags 0 the value passed to
                // updateChangedFlags is 1.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                WidgetScreens.Content(this.state, this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                WidgetScreens.Content(this.state, this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
