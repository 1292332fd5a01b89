package app.frame

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.data.TwoTonePalette
import app.storage.ui.PermissionContent
import app.storage.ui.StorageItemStyle
import deviceinfo.DeviceInfo

/** The row layout's frame: the item's content and its tap target at [size]. */
@Composable
fun ItemFrame(size: DpSize, deviceInfo: DeviceInfo, style: StorageItemStyle, twoTonePalette: TwoTonePalette) {
    PermissionContent(style, twoTonePalette, deviceInfo, size)
}
