/*
 * Composable content that draws a padded, full-width Glance column of fixed height. It fills the
 * column with an AppIconRowContent built from the captured count, sizes, pair, colour long and
 * ints. The column's height and padding all scale from $maxRadius.
 */
package app.widget2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2<Object, Object, Object> {
    public final float $maxRadius;
    public final int $count;
    public final kotlin.Pair $bid;
    public final float $cr;
    public final int $cvZero;
    public final long $shadows;
    public final int $shapes;

    public SliderLambda(float f, int i, kotlin.Pair pair, float f2, int i2, long j, int i3) {
        this.$maxRadius = f;
        this.$count = i;
        this.$bid = pair;
        this.$cr = f2;
        this.$cvZero = i2;
        this.$shadows = j;
        this.$shapes = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            GlanceModifier modifier = UsageCalls.fillMaxWidth(GlanceModifier.Companion);
            float f = this.$maxRadius;
            // The height equals $maxRadius, and the padding values are half and a tenth of it. For
            // example, 40 gives a height of 40 with padding 20 and 4.
            GlanceModifier paddedModifier = UsageCalls.padding(UsageCalls.height(modifier, f), 0.5f * f, 0.1f * f);
            // The trailing 1 passed to AppIconRowContent is fixed here and is not taken from the
            // captures.
            UsageCalls.column(paddedModifier, 0, 0, ComposableLambdaKt.rememberComposableLambda(1397780960, true, new AppIconRowContent(this.$count, f, this.$bid, this.$cr, this.$cvZero, this.$shadows, this.$shapes, 1), composerImpl, 0), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
