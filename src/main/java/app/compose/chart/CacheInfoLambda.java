/*
 * Draws one device-info item from the DeviceInfo it holds. Id 0 renders it with the RamInfo style,
 * using memoryData tagged "MEMORY_02". Every other id renders it with Storage01Style, using
 * withType tagged "STORAGE_02". Both paths return Unit, and both skip when the composer allows it.
 */
package app.compose.chart;

import kotlin.jvm.functions.Function2;

import app.storage.ui.StorageItemStyle;
import app.storage.disk.Storage01Style;

import deviceinfo.DeviceInfo;
import deviceinfo.DeviceInfoType;

import kotlin.Unit;

import memory.RamInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.data.TwoTonePalette;


public final class CacheInfoLambda implements Function2 {
    public final int switchId;
    public final DeviceInfo uiState;

    public CacheInfoLambda(DeviceInfo deviceInfo, int i) {
        this.switchId = i;
        this.uiState = deviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // No case falls through, because each branch ends in break. Only one style is rendered per
        // call, and a skip leaves nothing drawn for that pass.
        switch (this.switchId) {
            case 0:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    StorageItemStyle memoryStyle = RamInfo.INSTANCE;
                    DeviceInfoType.Companion.getClass();
                    DeviceInfo deviceInfo = this.uiState;
                    TwoTonePalette palette = deviceInfo.getPalette();
                    // Keeps only the first and third palette colors.
                    memoryStyle.renderItem(ChartCalls.memoryData(deviceInfo, "MEMORY_02"), composer, 48);
                    break;
                }
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    StorageItemStyle storageStyle = Storage01Style.INSTANCE;
                    DeviceInfoType.Companion.getClass();
                    // The 48 passed to renderItem is the same changed-flag value used on the
                    // memory path, so both styles receive identical flags.
                    storageStyle.renderItem(ChartCalls.withType(this.uiState, "STORAGE_02"), composer, 48);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
