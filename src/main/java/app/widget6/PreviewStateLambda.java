/*
 * Function2 adapter that runs a chronometer composable with a modifier supplied at construction,
 * plus the stored timeMillis and fraction. Tag 0 picks countDownChronometer and any other tag
 * picks countUpChronometer; both receive the composer and a fixed flag value.
 */
package app.widget6;

import kotlin.jvm.functions.Function2;

import androidx.glance.GlanceModifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// делегат для ProgressWidgetKt.countDownChronometer (tag = 0) и ProgressWidgetKt.countUpChronometer (иначе)
// с переданным модификатором
public final class PreviewStateLambda implements Function2 {
    public final GlanceModifier content;
    public final float fraction;
    public final long timeMillis;
    /**
     * Only 0 is special; every other value, negative ones included, takes the count-up branch.
     */
    public final int tag;

    /**
     * Parameter order is content, time, fraction, mode, tag; only tag picks the branch.
     */
    public PreviewStateLambda(GlanceModifier content, long timeMillis, float fraction, int mode, int tag) {
        this.tag = tag;
        this.content = content;
        this.timeMillis = timeMillis;
        this.fraction = fraction;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The integer in obj2 is discarded and RecomposeScopeImplKt.updateChangedFlags(49) is sent instead, so both callees always
        // receive the same change flags.
        switch (tag)
        {
            case 0:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                long timeMillis = this.timeMillis;
                float fraction = this.fraction;
                // The modifier goes first and the Composer before the flags, unlike the
                // flags-first calls in PreviewMultiLambda.
                ProgressWidgetKt.countDownChronometer(this.content, timeMillis, fraction, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                long timeMillis = this.timeMillis;
                float fraction = this.fraction;
                ProgressWidgetKt.countUpChronometer(this.content, timeMillis, fraction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

}
