/*
 * Composable content for one progress row. It first draws a progress bar sized from the captured
 * dimensions and coloured from the captured colour int. It then draws a padded, full-size row that
 * holds BarContent for the same pair. The bar's fill is the pair's second value divided by the
 * captured long total.
 */
package app.widget2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.ViewModelHolder;

public final class ProgressBarLambda implements Function2<Object, Object, Object> {
    public final float $radius;
    public final float $sx;
    public final int $msg;
    public final kotlin.Pair $progress;
    public final long $colorSpace;
    public final int $user;

    public ProgressBarLambda(float f, float f2, int i, kotlin.Pair pair, long j, int i2) {
        this.$radius = f;
        this.$sx = f2;
        this.$msg = i;
        this.$progress = pair;
        this.$colorSpace = j;
        this.$user = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            float f = this.$sx;
            // The bar width is $radius minus 1.5 and 0.8 times $sx, and its height is 0.8 times
            // $sx. For example, $radius 100 and $sx 10 give 85 - 8 = 77 by 8.
            float f2 = this.$radius - (f * 1.5f);
            float f3 = f * 0.8f;
            long offset = UsageCalls.dpSize(f2 - f3, f3);
            // Both colours come from the same int, at 0.7 alpha for the dim part and full alpha
            // for the filled part.
            long dimColor = UsageCalls.withAlpha(0.7f, UsageCalls.color(this.$msg));
            long fullColor = UsageCalls.withAlpha(1.0f, UsageCalls.color(this.$msg));
            // This is float-by-long division: 30 of 120 gives 0.25. A total of 0 yields Infinity
            // or NaN rather than an exception.
            ViewModelHolder.drawProgressBar(offset, fullColor, dimColor, ((Number) this.$progress.getSecond()).floatValue() / this.$colorSpace, composerImpl, 0, 0);
            // The row's padding values are 0.4 times $sx and 0; with $sx 10 that gives 4 and 0.
            UsageCalls.row(UsageCalls.padding(UsageCalls.fillMaxHeight(UsageCalls.fillMaxWidth(GlanceModifier.Companion)), f * 0.4f, 0.0f), 0, 0, ComposableLambdaKt.rememberComposableLambda(-135069758, true, new BarContent(this.$progress, this.$user, f), composerImpl, 0), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
