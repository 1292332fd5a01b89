/*
 * Composable body that wraps a device-info card in ChartCalls.scaledSize at a 0.9f factor of the
 * size it was given. The switchId picks which CacheInfoLambda variant is remembered as the
 * content. Case 0 builds CacheInfoLambda with id 1, and any other id builds it with id 0, so the
 * ids are inverted one level down.
 */
package app.compose.chart;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.DpSize;





import deviceinfo.DeviceInfo;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;



public final class ButtonBarLambda implements Function2 {
    public final int switchId;
    public final Object item;
    public final DeviceInfo uiState;

    public ButtonBarLambda(Object dpSize, DeviceInfo deviceInfo, int i) {
        this.switchId = i;
        this.item = dpSize;
        this.uiState = deviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.switchId) {
            case 0:
                // When the low two bits of the changed flags equal 2, shouldExecute can return
                // false and the body is skipped. skipToGroupEnd must then run so the composer's
                // group stays balanced.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                
                ChartCalls.scaledSize(0.9f, this.item, ComposableLambdaKt.rememberComposableLambda(-972498821, true, new CacheInfoLambda(this.uiState, 1), composer, 54), composer, 56);
                return Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                
                ChartCalls.scaledSize(0.9f, this.item, ComposableLambdaKt.rememberComposableLambda(-1489669326, true, new CacheInfoLambda(this.uiState, 0), composer, 54), composer, 56);
                return Unit.INSTANCE;
        }
    }
}
