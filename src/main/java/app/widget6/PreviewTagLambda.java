package app.widget6;

import kotlin.jvm.functions.Function2;

import androidx.glance.GlanceModifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// делегат для ProgressWidgetKt.countDownChronometer (tag = 0) и ProgressWidgetKt.countUpChronometer (иначе) с базовым модификатором
public final class PreviewTagLambda implements Function2 {
    public final float fraction;
    public final long timeMillis;
    public final int tag;

    /**
     * mode is accepted but not stored. Only tag picks the branch: 0 draws the count-down
     * chronometer, every other value draws the count-up one.
     */
    public PreviewTagLambda(long timeMillis, float fraction, int mode, int tag) {
        this.tag = tag;
        this.timeMillis = timeMillis;
        this.fraction = fraction;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The caller's change flags in obj2 are read and dropped. Both branches pass RecomposeScopeImplKt.updateChangedFlags(49)
        // instead, so the callee sees the same flags on every call.
        switch (tag)
        {
            case 0:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                long timeMillis = this.timeMillis;
                float fraction = this.fraction;
                // GlanceModifier is the base modifier passed as given; PreviewStateLambda is the variant
                // that takes a caller-supplied modifier.
                ProgressWidgetKt.countDownChronometer(GlanceModifier.Companion, timeMillis, fraction, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                long timeMillis = this.timeMillis;
                float fraction = this.fraction;
                ProgressWidgetKt.countUpChronometer(GlanceModifier.Companion, timeMillis, fraction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
