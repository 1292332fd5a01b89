package app.launcher.widget

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The launcher widgets of the widget database (`_launcher_widget`). A row is keyed by its widget id
 * and its launcher, so one id may have a row on each launcher.
 */
@Dao
interface LauncherWidgetDao {
    /** The first row of widget [id] that the database returns, or null. */
    @Query("SELECT * FROM _launcher_widget where _id = :id")
    fun get(id: Int): LauncherWidget?

    @Query("SELECT * FROM _launcher_widget")
    fun getAll(): List<LauncherWidget>

    /** Every row, again each time the table changes. */
    @Query("SELECT * FROM _launcher_widget")
    fun observeAll(): Flow<List<LauncherWidget>>

    /** Removes the rows of widget [id] on every launcher. */
    @Query("Delete from _launcher_widget where _id = :id")
    fun delete(id: Int)

    /** Writes [widget], in place of the row with the same id and launcher. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(widget: LauncherWidget)
}
