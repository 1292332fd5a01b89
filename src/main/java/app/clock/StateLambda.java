/*
 * Composable lambda that renders one clock item through ClockPageContent.renderClockItem, choosing
 * the item and the recomposition handling by mode. Mode 0 restarts with updated changed flags and
 * passes target as it is. Every other mode skips when Compose reports no change, then renders part
 * of a PairKey target.
 */
package app.clock;

import ads2.PairKey;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Object target;
    public final ScrollableState padding;
    public final float weight;
    public final NavController style;

    /**
     * This constructor always sets mode 0; the changed argument is not stored.
     */
    public StateLambda(final Object target, final ScrollableState padding, final float weight, final NavController style, final int changed) {
        this.mode = 0;
        this.target = target;
        this.padding = padding;
        this.weight = weight;
        this.style = style;
    }

    /**
     * The trailing byte only tells this overload apart from the other; mode picks the branch in
     * invoke.
     */
    public StateLambda(final Object o, final ScrollableState padding, final float n, final NavController style, final int mode, final byte b) {
        this.mode = mode;
        this.target = o;
        this.padding = padding;
        this.weight = n;
        this.style = style;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                // Mode 0 passes updateChangedFlags(0x1) and calls Content without the shouldExecute check.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
                ClockPageContent.renderClockItem(this.target, this.padding, this.weight, this.style, (Composer)o, changedFlags);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 and 1 renders the PairKey's second element.
            default: {
                // o2 is the changed mask. With o2 = 2 the low two bits equal 0x2 and bit 0 is
                // clear, so shouldExecute gets false and nothing forces it, and the group is
                // skipped.
                if (!((Composer)o).shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    ((Composer)o).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ClockPageContent.renderClockItem(((PairKey) this.target).second, this.padding, this.weight, this.style, (Composer)o, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                if (!((Composer)o).shouldExecute(((int)o2 & 0x3) != 0x2, (int)o2 & 0x1)) {
                    ((Composer)o).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Mode 1 renders the PairKey's first element, using the same skip check as the
                // default branch.
                ClockPageContent.renderClockItem(((PairKey) this.target).first, this.padding, this.weight, this.style, (Composer)o, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
