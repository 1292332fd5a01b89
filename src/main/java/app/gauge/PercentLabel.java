/*
 * Composes a percentage label. Unless the composer's flags allow skipping, it formats fraction
 * times 100 with one decimal, appends a percent sign and passes the text with color and tint to
 * GaugeCalls.percentText.
 */
package app.gauge;


import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import java.util.Arrays;
import java.util.Locale;

import androidx.compose.runtime.Composer;


public final class PercentLabel implements Function2<Object, Object, Object> {
    public final float fraction;
    public final long color;
    public final long tint;

    public PercentLabel(float f8, long j2, long j8) {
        this.fraction = f8;
        this.color = j2;
        this.tint = j8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int opt = ((Integer) obj2).intValue();
        boolean invert = true;
        // Low bits equal to 2 clear invert, which lets shouldExecute skip; any other value, such
        // as 3, keeps it true.
        if ((opt & 3) == 2) {
            invert = false;
        }
        int masked = opt & 1;
        Composer composer2 = composer;
        if (composer2.shouldExecute(invert, masked)) {
            Locale locale = Locale.getDefault();
            Object[] objArr = {Float.valueOf(this.fraction * 100)};
            // Uses the device's default locale, so 0.4567 gives 45.7%, or 45,7% where a comma is
            // the decimal separator.
            String formatted = String.format(locale, "%.1f", Arrays.copyOf(objArr, objArr.length)) + "%";
            long j2 = this.color;
            // the text size is 0.35 of the height of the packed size held in tint
            long tintColor = this.tint;
            // bold, in the colour j2
            GaugeCalls.percentText(formatted, j2, tintColor, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
