/*
 * A recomposition callback for a DetailHolder's slot. Variant 0 calls setLeadingSlot and any other
 * variant calls setTrailingSlot, each with the captured composable content.
 */
package app.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeRetryLambda implements Function2 {
    public final int variant;
    public final DetailHolder holder;
    public final ComposableLambda content;
    public final int changed;

    public ComposeRetryLambda(DetailHolder holder, ComposableLambda content, int changed, int variant) {

        this.variant = variant;

        this.holder = holder;

        this.content = content;

        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Unit unit = Unit.INSTANCE;

        switch (variant) {

            case 0:
                ((Number) obj2).intValue();

                // The incoming flag value above is read and discarded. Setting bit 0 before
                // updateChangedFlags turns, say, changed 4 into 5, which is handed on as the slot
                // setter's flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

                ComposableLambda composableLambda = content;

                EditorScreenKt.setLeadingSlot(holder, (Function2) composableLambda, (Composer) obj, flags);

                return unit;
            default:
                ((Number) obj2).intValue();

                // This is the same flag handling as variant 0, applied to the trailing slot.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

                ComposableLambda composableLambda2 = content;

                EditorScreenKt.setTrailingSlot(holder, (Function2) composableLambda2, (Composer) obj, flags2);

                return unit;
        }
    }
}
