/*
 * Packages a composable call with its arguments so it can be invoked later with a fresh Composer.
 * The constructor used fixes caseIndex: the Modifier/String form calls paywallDialog, and the
 * GlanceModifier form calls glanceContent. On each invoke the stored Object fields are cast back
 * to their types and passed on with recomputed changed flags. The second argument is only checked
 * to be a non-null Integer and is otherwise ignored.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.glance.GlanceModifier;
import glanceui.GlanceContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * 0 comes from the Modifier/String constructor and 1 from the GlanceModifier one; invoke sends
     * any value other than 0 to the glance branch.
     */
    public final int caseIndex;
    /**
     * Holds a Modifier in case 0 and a GlanceModifier in case 1, so its cast in invoke must match
     * caseIndex.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int index;
    public final int target;

    public ContentLambda(Modifier modifier, String text, boolean flag, int index, int target) {
        this.caseIndex = 0;
        this.first = modifier;
        this.second = text;
        this.flag = flag;
        this.index = index;
        this.target = target;
    }

    public ContentLambda(GlanceModifier glanceContext, boolean flag, int index, ComposableLambda composableLambda, int defaultFlags, int target) {
        this.caseIndex = 1;
        this.first = glanceContext;
        this.flag = flag;
        this.index = index;
        this.second = composableLambda;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the stored flags before updating them, e.g. index 6
                // becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                boolean flag = this.flag;
                int target = this.target;
                PaywallKt2.paywallDialog((Modifier) this.first, (String) this.second, flag, composer, updatedFlags, target);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses a fixed constant here; in this branch the stored index is passed as an
                // ordinary argument instead.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                int target = this.target;
                // The stored flag, index and target pass through unchanged alongside the fixed
                // flags.
                GlanceContentKt.glanceContent((GlanceModifier) this.first, this.flag, this.index, composableLambda, composer, updatedFlags, target);
                return Unit.INSTANCE;
            }
        }
    }
}
