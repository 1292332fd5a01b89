package app.launcher.widget

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.widget12.RendererRegistry
import kotlinx.serialization.Serializable

/**
 * One row per appWidgetId and launcher, which together are the primary key.
 */
@Entity(
    tableName = "_launcher_widget",
    primaryKeys = ["_id", "_launcher"],
)
/**
 * With kotlinx.serialization, JSON that omits launcher still gets the current default launcher's
 * package as its default.
 */
@Serializable(with = LauncherWidgetSerializer::class)
data class LauncherWidget constructor(
    @ColumnInfo(name = "_id")
    val appWidgetId: Int,
    @ColumnInfo(name = "_launcher") val launcher: String = defaultLauncherPackage(RendererRegistry.appContext).orEmpty(),
    @ColumnInfo(name = "_renderer") val rendererId: String,
    @ColumnInfo(name = "_data") val data: String?,
    @ColumnInfo(name = "_create_time") val createTime: Long,
    @ColumnInfo(name = "_update_time") val updateTime: Long,
    @ColumnInfo(name = "_widget_key") val widgetKey: String,
    @ColumnInfo(name = "_lastSize") val lastSize: WidgetSize,
    @ColumnInfo(name = "_location_v") val locationV: LaunchWidgetLocation = DefaultConfig.defaultLocation,
    @ColumnInfo(name = "_location_h") val locationH: LaunchWidgetLocation = DefaultConfig.defaultLocation,
    @ColumnInfo(name = "_data_version") val dataVersion: Long,
) {
    /**
     * Takes every column except launcher and fills it like the primary default: the default
     * launcher's package, or an empty string when that is null.
     */
    constructor(
        appWidgetId: Int,
        rendererId: String,
        data: String?,
        createTime: Long,
        updateTime: Long,
        widgetKey: String,
        lastSize: WidgetSize,
        locationV: LaunchWidgetLocation,
        locationH: LaunchWidgetLocation,
        dataVersion: Long,
    ): this(
        appWidgetId,
        defaultLauncherPackage(RendererRegistry.appContext).orEmpty(),
        rendererId,
        data,
        createTime,
        updateTime,
        widgetKey,
        lastSize,
        locationV,
        locationH,
        dataVersion
    )

}
