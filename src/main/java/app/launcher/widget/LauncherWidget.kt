package app.launcher.widget

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.appContextName
import app.widget12.RendererRegistry
import kotlinx.serialization.Serializable

/**
 * One row per appWidgetId, which is the primary key.
 */
@Entity(
    tableName = "launcherWidgets",
)
/**
 * With kotlinx.serialization, JSON that omits launcher still gets the current app context name as
 * its default.
 */
@Serializable
data class LauncherWidget constructor(
    @PrimaryKey
    @ColumnInfo
    val appWidgetId: Int,
    @ColumnInfo val launcher: String = appContextName(RendererRegistry.appContext).orEmpty(),
    @ColumnInfo val rendererId: String,
    @ColumnInfo val data: String?,
    @ColumnInfo val createTime: Long,
    @ColumnInfo val updateTime: Long,
    @ColumnInfo val widgetKey: String,
    @ColumnInfo val lastSize: WidgetSize,
    @ColumnInfo val locationV: LaunchWidgetLocation = DefaultLaunchWidgetLocation,
    @ColumnInfo val locationH: LaunchWidgetLocation = DefaultLaunchWidgetLocation,
    @ColumnInfo val dataVersion: Long,
) {
    /**
     * Takes every column except launcher and fills it like the primary default: the app context
     * name, or an empty string when that is null.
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
        appContextName(RendererRegistry.appContext).orEmpty(),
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
