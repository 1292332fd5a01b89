/*
 * Writes the widget database file by hand with raw SQLite at an older user_version, then opens it
 * through the app's WidgetDatabaseSupplier so Room runs its migrations or its identity check, and
 * reads the result through launcherWidgetDao and mediaDao. setUp deletes the file first, so each
 * test starts from the file it writes itself. The three cases cover version 1 moving to 7, the 5→6
 * split of the location into vertical and horizontal, and a version 7 file opening unchanged.
 */
package com.garrerex.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.model.AppBean
import app.widget12.RendererRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class WidgeetDBTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Gives RendererRegistry this test's context before the database is opened.
        RendererRegistry.appContext = context
        // Removes any file an earlier test left behind; nothing fails when none exists.
        context.deleteDatabase(NAME)
    }

    @Test
    fun aVersion1DatabaseMigratesTo7() {
        // Version 1: the widget table as migration 5→6 copies it, less the columns added since.
        writeDatabase(1) {
            execSQL("CREATE TABLE `_launcher_widget` (`_id` INTEGER NOT NULL, `_launcher` TEXT NOT NULL, `_renderer` TEXT NOT NULL, `_data` TEXT, `_create_time` INTEGER NOT NULL, `_update_time` INTEGER NOT NULL, PRIMARY KEY(`_id`, `_launcher`))")
            // Inserts a row with id 7, launcher "home", data "{}", create time 1 and update time
            // 2.
            execSQL("INSERT INTO `_launcher_widget` VALUES (?, ?, ?, ?, ?, ?)", arrayOf(7, "home", "0374b68f", "{}", 1L, 2L))
        }
        withDatabase {
            // the columns added empty read as the zero size and the default locations
            val default = DefaultConfig.defaultLocation
            // The widget key comes out as "", the last size as 0×0, both locations as the default
            // and the data version as 0.
            assertEquals(
                LauncherWidget(7, "home", "0374b68f", "{}", 1, 2, "", WidgetSize(0, 0), default, default, 0),
                launcherWidgetDao().get(7),
            )
            // After migration the _app table exists and holds no rows.
            assertEquals(emptyList<AppBean>(), mediaDao()!!.getLaunchableApps())
        }
    }

    @Test
    fun migration5To6KeepsTheOldLocationAsTheVerticalOne() {
        writeDatabase(5) {
            execSQL("CREATE TABLE `_launcher_widget` (`_id` INTEGER NOT NULL, `_launcher` TEXT NOT NULL, `_renderer` TEXT NOT NULL, `_data` TEXT, `_create_time` INTEGER NOT NULL, `_update_time` INTEGER NOT NULL, `_widget_key` TEXT NOT NULL DEFAULT '', `_lastSize` TEXT NOT NULL DEFAULT '', `_location` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`_id`, `_launcher`))")
            execSQL("CREATE TABLE `_app` (`pkg_` TEXT NOT NULL, `label_` TEXT NOT NULL, `version_` INTEGER NOT NULL, `music_sort_` INTEGER NOT NULL DEFAULT 0, `has_launch_activity` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkg_`))")
            // Stores a last size of width 2, height 1, and an old location with scale 0.5 and done
            // true.
            execSQL(
                "INSERT INTO `_launcher_widget` VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(3, "home", "0374b68f", null, 1L, 2L, "k", """{"width":2,"height":1}""", """{"scale":0.5,"done":true}"""),
            )
        }
        withDatabase {
            val widget = launcherWidgetDao().get(3)!!
            assertEquals(WidgetSize(2, 1), widget.lastSize)
            // The old _location becomes locationV with scale 0.5 and done true; the fields missing
            // from its JSON are expected as WidgetSize.ZERO, 2 and 16.
            assertEquals(LaunchWidgetLocation(0.5f, WidgetSize.ZERO, true, 2, 16), widget.locationV)
            // There was no horizontal location before version 6, so it comes out as the default.
            assertEquals(DefaultConfig.defaultLocation, widget.locationH)
        }
    }

    @Test
    fun aReleasedVersion7DatabaseOpensAndListsItsLaunchableApps() {
        // The tables and identity row that the released app's open delegate writes for version 7.
        writeDatabase(7) {
            execSQL("CREATE TABLE IF NOT EXISTS `_launcher_widget` (`_id` INTEGER NOT NULL, `_launcher` TEXT NOT NULL, `_renderer` TEXT NOT NULL, `_data` TEXT, `_create_time` INTEGER NOT NULL, `_update_time` INTEGER NOT NULL, `_widget_key` TEXT NOT NULL, `_lastSize` TEXT NOT NULL, `_location_v` TEXT NOT NULL, `_location_h` TEXT NOT NULL, `_data_version` INTEGER NOT NULL, PRIMARY KEY(`_id`, `_launcher`))")
            execSQL("CREATE TABLE IF NOT EXISTS `_app` (`pkg_` TEXT NOT NULL, `label_` TEXT NOT NULL, `version_` INTEGER NOT NULL, `music_sort_` INTEGER NOT NULL, `has_launch_activity` INTEGER NOT NULL, PRIMARY KEY(`pkg_`))")
            // Room compares this identity hash with its own schema when it opens the file; a
            // version 7 file whose hash matches opens without migrating.
            execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df5953a922efeaefce18c5cc401e9bab')")
            // Rows are inserted out of order. a.player has music sort 0, so it comes first despite
            // the label Zeta. b.player and c.player share sort 1 and go by label, Alpha before
            // Beta. d.settings has no launch activity and is left out.
            val app = "INSERT INTO `_app` VALUES (?, ?, ?, ?, ?)"
            execSQL(app, arrayOf("c.player", "Beta", 1, 1, 1))
            execSQL(app, arrayOf("b.player", "Alpha", 1, 1, 1))
            execSQL(app, arrayOf("a.player", "Zeta", 1, 0, 1))
            execSQL(app, arrayOf("d.settings", "Settings", 1, 0, 0))
        }
        withDatabase {
            // apps with a launch activity only, by music sort and then by label
            assertEquals(
                listOf("a.player", "b.player", "c.player"),
                mediaDao()!!.getLaunchableApps().map { it.packageName },
            )
            // After clear, the same query must return an empty list.
            mediaDao()!!.clear()
            assertEquals(emptyList<AppBean>(), mediaDao()!!.getLaunchableApps())
        }
    }

    /** Opens the database through the app's builder, off the main thread, which Room refuses. */
    private fun withDatabase(check: WidgeetDB.() -> Unit) {
        // The supplier is invoked as a function, which builds the app's WidgeetDB.
        val database = WidgetDatabaseSupplier()()
        try {
            // Room rejects queries on the main thread, so the checks run on the IO dispatcher with
            // the database as receiver.
            runBlocking(Dispatchers.IO) { database.check() }
        } finally {
            // The database is closed even when an assertion fails.
            database.close()
        }
    }

    private fun writeDatabase(version: Int, schema: SQLiteDatabase.() -> Unit) {
        val file = context.getDatabasePath(NAME)
        file.parentFile?.mkdirs()
        // use closes the file. Setting version writes SQLite's user_version, which Room reads as
        // the schema version to migrate from.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.schema()
            it.version = version
        }
    }

    private companion object {
        /**
         * This must be the name of the file the app's supplier opens, since the tests write here
         * and expect the supplier to read it.
         */
        const val NAME = "_launcher_widget_.db"
    }
}
