/*
 * Holds the Room schema migrations for the launcher database, with one companion instance per
 * version hop from 1 to 7. Room calls migrate with the open database, and the step value, not the
 * version numbers, decides which SQL runs. Steps 0 to 3 create the app table or add columns with
 * defaults so that existing rows stay valid. Step 4 rebuilds the widget table, and any other step
 * adds _data_version.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LauncherMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (step) {
            0 -> db.run {
                execSQL("CREATE TABLE IF NOT EXISTS `_app` (`pkg_` TEXT NOT NULL, `label_` TEXT NOT NULL, `version_` INTEGER NOT NULL, PRIMARY KEY(`pkg_`))")
            }

            1 -> db.run {
                execSQL("ALTER TABLE `_app` ADD COLUMN `music_sort_` INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE `_app` ADD COLUMN `has_launch_activity` INTEGER NOT NULL DEFAULT 0")
            }

            2 ->
                db.execSQL("ALTER TABLE `_launcher_widget` ADD COLUMN `_widget_key` TEXT NOT NULL DEFAULT ''")

            3 -> db.run {
                execSQL("ALTER TABLE `_launcher_widget` ADD COLUMN `_lastSize` TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE `_launcher_widget` ADD COLUMN `_location` TEXT NOT NULL DEFAULT ''")
            }

            4 -> db.run {
                // SQLite cannot change a primary key in place, so the table is rebuilt in order.
                // First the new layout is created with key (_id, _launcher). Then rows are copied,
                // with the old _location moved into _location_v and _location_h left at its
                // default. Finally the old table is dropped and the new one is renamed into its
                // place.
                execSQL("CREATE TABLE IF NOT EXISTS `_launcher_widget_new` (`_id` INTEGER NOT NULL, `_launcher` TEXT NOT NULL, `_renderer` TEXT NOT NULL, `_data` TEXT, `_create_time` INTEGER NOT NULL, `_update_time` INTEGER NOT NULL, `_widget_key` TEXT NOT NULL DEFAULT '', `_lastSize` TEXT NOT NULL DEFAULT '', `_location_v` TEXT NOT NULL DEFAULT '', `_location_h` TEXT NOT NULL DEFAULT '' , PRIMARY KEY(`_id`, `_launcher`))")
                execSQL("INSERT INTO `_launcher_widget_new` (`_id`, `_launcher`, `_renderer`, `_data`, `_create_time`, `_update_time`, `_widget_key`, `_lastSize`, `_location_v`) SELECT `_id`, `_launcher`, `_renderer`, `_data`, `_create_time`, `_update_time`, `_widget_key`, `_lastSize`, `_location` FROM `_launcher_widget`")
                execSQL("DROP TABLE `_launcher_widget`")
                execSQL("ALTER TABLE `_launcher_widget_new` RENAME TO `_launcher_widget`")
            }

            else -> {
                db.execSQL("ALTER TABLE `_launcher_widget` ADD COLUMN `_data_version` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    companion object {
        /**
         * Each step equals startVersion minus one, so Room can chain these instances to upgrade
         * from any version up to 7.
         */
        val MIGRATION_1_2 = LauncherMigration(1, 2, 0)
        val MIGRATION_2_3 = LauncherMigration(2, 3, 1)
        val MIGRATION_3_4 = LauncherMigration(3, 4, 2)
        val MIGRATION_4_5 = LauncherMigration(4, 5, 3)
        val MIGRATION_5_6 = LauncherMigration(5, 6, 4)
        val MIGRATION_6_7 = LauncherMigration(6, 7, 5)
    }
}
