package app.storage.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import app.action.IntentOverlay
import deviceinfo.DeviceInfo
import app.data.TwoTonePalette
import app.glance.minSide
import app.intent.LaunchIntents

/** Lays out the item content at a size slightly smaller than [size]. */
@Composable
internal fun PermissionFrame(
    size: DpSize,
    style: StorageItemStyle,
    twoTonePalette: TwoTonePalette,
    deviceInfo: DeviceInfo
) {
    // Each side shrinks by one fortieth of the shorter side, e.g. 200x100 dp becomes 197.5x97.5
    // dp.
    CompositionLocalProvider(
        LocalSize provides size - DpSize(minSide(size) / 40.0f, minSide(size) / 40.0f)
    ) {
        // Gets the unshrunk size, so the tap overlay covers the full frame while the content reads
        // the smaller LocalSize.
        PermissionContent(style, twoTonePalette, deviceInfo, size)
    }
}

/** Draws the item and a tap target that opens the screen matching the data type. */
@Composable
internal fun PermissionContent(
    style: StorageItemStyle,
    twoTonePalette: TwoTonePalette,
    deviceInfo: DeviceInfo,
    size: DpSize
) {
    style.renderContent(twoTonePalette)
    // Only the two STORAGE types open storage settings; every other type, memory ones included,
    // uses the remembered default intent.
    val intent: Intent = if (deviceInfo.type != "STORAGE_01" && deviceInfo.type != "STORAGE_02") {
        LaunchIntents.rememberDefault()
    } else {
        LaunchIntents.storageSettings
    }
    IntentOverlay(null, size, intent, false)
}
