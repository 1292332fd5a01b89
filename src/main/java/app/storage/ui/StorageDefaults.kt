/*
 * Registers the storage item as widget content over DeviceInfo data, with a default DeviceInfo
 * value and a preview drawn through StorageItemStyle.sharedContent.
 */
package app.storage.ui

import app.sizing.SizeLambda
import app.widget12.WidgetSize
import deviceinfo.DeviceInfo
import app.data.TwoTonePalette
import app.widget7.WidgetContentDefinition

object StorageDefaults : WidgetContentDefinition(
    "6d5d79b8",
    DeviceInfo::class,
    DeviceInfo(TwoTonePalette.DEFAULT, "9e6256ab", null),
    SizeLambda(11),
    0,
    WidgetSize.S4x2,
    emptyList(),
    SizeLambda(9),
    true,
    previewRenderer =
    { _, data -> StorageItemStyle.sharedContent(data as DeviceInfo) }
)
