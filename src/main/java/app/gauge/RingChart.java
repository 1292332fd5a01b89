/*
 * Composes a chart from a packed canvas size, five colours, a context and CountDownData. It
 * derives an inset size and an offset size from canvasSize, reuses or rebuilds the draw lambda
 * from GaugeCalls.topBottomItemsContent, and passes that lambda to a scrollable container. Nothing
 * is drawn when the flags allow skipping.
 */
package app.gauge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.Utils;
import app.widget2.UsageCalls;
import app.config.CountDownData;
import androidx.compose.runtime.Composer;

import android.content.Context;

import kotlin.Unit;

public final class RingChart implements Function2 {
    public final long canvasSize;
    public final Context context;
    public final long trackColor;
    public final long startColor;
    public final long midColor;
    public final long endColor;
    public final CountDownData data;
    public final long ringColor;

    public RingChart(long j2, Context context, long j8, long j9, long j10, long j11, CountDownData data, long j12) {
        this.canvasSize = j2;
        this.context = context;
        this.trackColor = j8;
        this.startColor = j9;
        this.midColor = j10;
        this.endColor = j11;
        this.data = data;
        this.ringColor = j12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean shouldRun = (intValue & 3) != 2;
        int masked = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, masked)) {
            long size = this.canvasSize;
            // Both inner dimensions come from the height, so a 300 by 150 size gives 15 by 10.
            long innerSize = UsageCalls.dpSize(UsageCalls.heightOf(size) / 10, UsageCalls.heightOf(size) / 15);
            // Takes twice the inner size off each side, so 300 by 150 with an inner size of 15 by
            // 10 yields 270 by 130.
            long offset = UsageCalls.dpSize(UsageCalls.widthOf(size) - (UsageCalls.widthOf(innerSize) * 2), UsageCalls.heightOf(size) - (UsageCalls.heightOf(innerSize) * 2));
            // Bitwise | runs every changed and changedInstance call, so each input is compared on
            // every pass; || would stop at the first true result.
            boolean changed = composerImpl.changedInstance(this.context)
                    | composerImpl.changed(this.trackColor)
                    | composerImpl.changed(this.startColor)
                    | composerImpl.changed(this.midColor)
                    | composerImpl.changed(this.endColor)
                    | composerImpl.changedInstance(this.data)
                    | composerImpl.changed(this.ringColor);

            // Reuse the remembered draw lambda unless an input changed
            Object content = composerImpl.rememberedValue();
            // The lambda is rebuilt when any input changed or the slot still holds Composer.Empty, then
            // stored with updateRememberedValue for later passes.
            if (changed || content == Composer.Companion.getEmpty()) {
                long barColor = this.trackColor;
                long progressColor = this.startColor;
                long backgroundColor = this.midColor;
                long memory = this.endColor;
                long ringColor = this.ringColor;
                CountDownData data = this.data;
                Context context = this.context;
                // The draw lambda receives trackColor, startColor, midColor, endColor and
                // ringColor in field order, followed by data and context.
                content = GaugeCalls.topBottomItemsContent(barColor, progressColor, backgroundColor, memory, ringColor, data, context);
                composerImpl.updateRememberedValue(content);
            }
            // The final 13 has bits 0, 2 and 3 set, matching the null and the two zero
            // placeholders; offset and the remembered lambda are the only explicit inputs.
            Utils.ScrollableContainer(null, offset, 0, 0, (Function1) content, composerImpl, 0, 13);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
