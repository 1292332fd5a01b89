package mediadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.AppBean

/**
 * The music apps of the widget database (`_app`).
 */
@Dao
interface MediaDao {
    /** The apps that have a launch activity, by music sort and then by label. */
    @Query("SELECT * FROM _app WHERE has_launch_activity = 1 order by music_sort_ , label_ asc")
    fun getLaunchableApps(): List<AppBean>

    /** Removes every app. */
    @Query("DELETE FROM _app")
    fun clear()

    /** Stores [apps], each replacing the row of its package. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<AppBean>)
}
