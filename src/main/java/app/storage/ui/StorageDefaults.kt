package app.storage.ui

import app.columns.ColumnLambda
import deviceinfo.DeviceInfo
import app.data.TwoTonePalette
import app.widget7.WidgetContentDefinition

/**
 * The sample DeviceInfo's type makes renderIcon pick VariantStyle.secondary.
 */
object StorageDefaults : WidgetContentDefinition(
    "6d5d79b8",
    DeviceInfo::class,
    DeviceInfo(TwoTonePalette.DEFAULT, "9e6256ab", null),
    ColumnLambda(1),
    0,
    null,
    null,
    ColumnLambda(2),
    null,
    null,
    StorageItemStyle.sharedContent,
    15584
)
