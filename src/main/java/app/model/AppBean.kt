package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An installed app in the music-app choice, one row per package. The list shows only apps with a
 * launch activity, by [musicSort] and then by [appName].
 */
@Entity(tableName = "_app")
data class AppBean(
    @PrimaryKey
    @ColumnInfo(name = "pkg_") val packageName: String,
    @ColumnInfo(name = "label_") val appName: String,
    @ColumnInfo(name = "version_") val version: Int,
    @ColumnInfo(name = "music_sort_") val musicSort: Int,
    @ColumnInfo(name = "has_launch_activity") val hasLaunchActivity: Boolean,
)
