package app.compose.chart;

import Bc.Function2;

import app.storage.ui.StorageItemStyle;

import deviceinfo.DeviceInfo;
import deviceinfo.DeviceInfoType;

import mc.Unit;

import memory.RamInfo;

import p0.Composer;
import p0.ComposerImpl;

import app.data.TwoTonePalette;

import storage.StorageStyles;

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
        switch (this.switchId) {
            case 0:
                if (!((ComposerImpl) composer).P(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer).S();
                    break;
                } else {
                    StorageItemStyle memoryStyle = RamInfo.itemStyle;
                    DeviceInfoType.Companion.getClass();
                    DeviceInfo deviceInfo = this.uiState;
                    TwoTonePalette palette = deviceInfo.palette;
                    // Keeps only the first and third palette colors.
                    memoryStyle.renderCard(DeviceInfo.copy$default(deviceInfo, TwoTonePalette.copy$default(palette, null, g6.a_2.H(new Integer[]{(Integer) palette.colors.get(0), (Integer) deviceInfo.palette.colors.get(2)}), 2, null, 0.0d, 0.0d, 57), "MEMORY_02", 4), (ComposerImpl) composer, 48);
                    break;
                }
            default:
                if (!((ComposerImpl) composer).P(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer).S();
                    break;
                } else {
                    StorageItemStyle storageStyle = StorageStyles.itemStyle;
                    DeviceInfoType.Companion.getClass();
                    storageStyle.renderCard(DeviceInfo.copy$default(this.uiState, null, "STORAGE_02", 5), (ComposerImpl) composer, 48);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
