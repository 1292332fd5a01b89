/*
 * Three-argument composable that takes a size, the composer and the change flags, and lays out a
 * ChartCalls.sizedBox of that size holding a ButtonBarLambda. Id 0 leads to the storage card
 * (ButtonBarLambda 0, then CacheInfoLambda 1). Any other id leads to the memory card
 * (ButtonBarLambda 1, then CacheInfoLambda 0).
 */
package app.compose.chart;

import kotlin.jvm.functions.Function3;





import deviceinfo.DeviceInfo;

import kotlin.Unit;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentBoxLambda implements Function3 {
    public final int switchId;
    public final DeviceInfo uiState;

    public ContentBoxLambda(DeviceInfo deviceInfo, int i) {
        this.switchId = i;
        this.uiState = deviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0:
                Object dpSize = obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Bits 2 and 4 record whether the size is known to be the same or changed. When
                // neither is set, changedSize decides: it adds 4 if it returns true and 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ChartCalls.changedSize(composer, dpSize) ? 4 : 2;
                }
                // Example: flags of 16 with an unchanged size become 18, and (18 & 19) equals 18,
                // so the box may be skipped. A changed size gives 20, which masks to 16, so the
                // box recomposes.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    ChartCalls.sizedBox(dpSize, ComposableLambdaKt.rememberComposableLambda(2012357947, true, new ButtonBarLambda(dpSize, this.uiState, 0), composer, 54), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Object dpSize2 = obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ChartCalls.changedSize(composer2, dpSize2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    ChartCalls.sizedBox(dpSize2, ComposableLambdaKt.rememberComposableLambda(-2080469006, true, new ButtonBarLambda(dpSize2, this.uiState, 1), composer2, 54), composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
