/*
 * Re-invokes AdItem.Render as a two-argument function: the caller supplies a Composer and an
 * Integer, and the tab, view and flags fixed at construction fill in the rest. Each invocation
 * returns Unit.
 */
package ads2;

import android.view.View;

import androidx.compose.runtime.Composer;

import Ac.AdItem;
import app.widget4.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRetryAction implements Function2 {
    public final int variant;
    public final Tab viewModel;
    public final int flags;
    public final View view;

    public ComposeRetryAction(Tab viewModel, View view, int flags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.view = view;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 and the default branch for any other value cast and render the same
        // way, so the variant does not change the output.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but otherwise ignored, and a non-Integer throws
                // ClassCastException. The stored flags with bit 1 set go through
                // updateChangedFlags, so stored flags of 4 are passed in as 4 | 1 = 5.
                AdItem.Render(this.viewModel, this.view, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                View view = this.view;
                int i = this.flags;
                AdItem.Render(this.viewModel, view, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                View view2 = this.view;
                int i2 = this.flags;
                AdItem.Render(this.viewModel, view2, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
