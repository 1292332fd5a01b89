/*
 * Holds one device-info record with renderer, pairing flag and optional color.
 */
package app.deviceinfo

import deviceinfo.DeviceInfo
import app.storage.ui.StorageDefaults

data class DeviceInfoItem(
    val data: DeviceInfo,
    val renderer: StorageDefaults,
    val canPairInHomeList: Boolean,
    val backgroundColor: Int?
)
