/*
 * Draws a percentage progress ring as a bitmap with a text label. The constructor that is called
 * fixes the mode. Mode 0 lays out a centred Box from size, and its content is a remembered mode-1
 * instance built from the same owner, context, color, level and size. Mode 1 draws the ring image
 * and then the rounded percentage text. Both modes do their work only when the composer's flags
 * require execution; otherwise they skip to the group end.
 */
package app.content;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.DpSize;
import androidx.core.graphics.ColorUtils;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;

import app.calendar.ValueClasses;

import drawing.BitmapDrawer;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBitmapContent implements Function2<Object, Object, Object> {
    public final int mode;
    public final DpSize size;
    public final PercentWidget owner;
    public final Context context;
    public final long color;
    public final int level;

    /**
     * Mode 0, the outer Box path.
     */
    public ProgressBitmapContent(DpSize size, PercentWidget owner, Context context, long color, int level) {
        this.mode = 0;
        this.size = size;
        this.owner = owner;
        this.context = context;
        this.color = color;
        this.level = level;
    }

    /**
     * Mode 1; the different parameter order is what separates this overload from the mode-0
     * constructor.
     */
    public ProgressBitmapContent(PercentWidget owner, Context context, long color, int level, DpSize size) {
        this.mode = 1;
        this.owner = owner;
        this.context = context;
        this.color = color;
        this.level = level;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Skipping is allowed only when the low two bits equal 2; for example, flags 3
                // force execution with forced set to 1.
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                Composer composer2 = composer;
                if (composer2.shouldExecute(shouldRun, forced)) {
                    DpSize size = this.size;
                    GlanceModifier key = ProgressBitmapCalls.ringBoxModifier(size);
                    Alignment alignment = Alignment.Companion.getCenter();
                    long longColor = this.color;
                    int intLevel = this.level;
                    // The fixed key 1395426475 identifies the remembered child lambda, and 384 is
                    // passed as the Box call's changed flags.
                    BoxKt.Box(key, alignment, (Function2) ComposableLambdaKt.rememberComposableLambda(1395426475, true, new ProgressBitmapContent(this.owner, this.context, longColor, intLevel, size), composer2, 0), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                Composer composer2 = composer;
                if (composer2.shouldExecute(shouldRun, forced)) {
                    Object[] args = new Object[1];
                    PercentWidget owner = this.owner;
                    Context context = this.context;
                    // Divides the percentage by 100 for the ring, so 42 becomes 0.42.
                    float fraction = (float) (owner.percentage(context) / 100.0f);

                    // ValueClasses.minSide reads its length from the color field's packed value.
                    float dp = ValueClasses.minSide(this.color);
                    // Scales by display density and rounds: a density of 2.625 and a length of 40
                    // give 105 pixels.
                    int pixels = Math.round(context.getResources().getDisplayMetrics().density * dp);
                    int intLevel = this.level;

                    // level serves as the ring colour, and the same colour with alpha 30 out of
                    // 255 is the fourth argument.
                    Bitmap bmp = BitmapDrawer.createProgressRing(fraction, pixels, intLevel, ColorUtils.setAlphaComponent(intLevel, 30));

                    ProgressBitmapCalls.image(bmp, composer2, 0x30);

                    Locale locale = Locale.US;
                    // percentage is queried a second time here instead of reusing fraction.
                    args[0] = owner.percentage(context);
                    // Locale.US with %.0f%% rounds to a whole number with a period-free result, so
                    // 42.6 gives 43%.
                    String ringText = String.format(locale, "%.0f%%", Arrays.copyOf(args, 1));

                    // In colour level, bold; the text size is derived from this.size with a factor of 0.25.
                    ProgressBitmapCalls.text(ringText, intLevel, 0.25f, this.size, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
