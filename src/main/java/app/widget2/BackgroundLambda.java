/*
 * Composable content that lays out a full-size Glance column and fills it with
 * WidgetColumnContent. It passes along all six captured values: the long, the Context, the two
 * floats, the int and the two-tone palette. The Compose runtime calls it with a Composer and
 * change flags.
 */
package app.widget2;

import android.content.Context;
import app.data.SimpleTwoTonePalette;
import kotlin.Unit;

public final class BackgroundLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $colorSpace;
    public final Context $ctx;
    public final float $msg;
    public final int $radius;
    public final float $shadows;
    public final SimpleTwoTonePalette $style;

    public BackgroundLambda(long j, Context context, float f, int i, float f2, SimpleTwoTonePalette simpleTwoTonePalette) {
        this.$colorSpace = j;
        this.$ctx = context;
        this.$msg = f;
        this.$radius = i;
        this.$shadows = f2;
        this.$style = simpleTwoTonePalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composerImpl = composer;
        // When the low two bits of the flags equal 2 and the composer may skip, nothing is
        // emitted, and skipToGroupEnd keeps the group structure in step.
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            androidx.glance.GlanceModifier modifier = UsageCalls.fillMaxSize(androidx.glance.GlanceModifier.Companion);
            // rememberComposableLambda with a fixed key keeps one lambda instance across
            // recompositions and updates it with the current captures.
            UsageCalls.column(modifier, 0, 0, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1193147439, true, new WidgetColumnContent(this.$colorSpace, this.$ctx, this.$msg, this.$radius, this.$shadows, this.$style), composerImpl, 0), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
