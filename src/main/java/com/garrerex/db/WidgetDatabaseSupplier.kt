package com.garrerex.db

import androidx.room.Room
import app.db.migrations.LauncherMigration
import app.widget12.RendererRegistry

/**
 * Builds the widget database (also `SwitchSupplier` case 22): a new builder and database on each
 * call, so [WidgeetDB.databaseLazy] keeps the one the app shares.
 */
class WidgetDatabaseSupplier : () -> WidgeetDB {
    override fun invoke(): WidgeetDB {
        val builder = Room.databaseBuilder(
            RendererRegistry.appContext.applicationContext,
            WidgeetDB::class.java,
            "_launcher_widget_.db"
        )
        // One migration for each version step from 1 up to 7; with no destructive fallback, a
        // version without a chain of steps makes Room throw on the first open.
        builder.addMigrations(
            LauncherMigration.MIGRATION_1_2,
            LauncherMigration.MIGRATION_2_3,
            LauncherMigration.MIGRATION_3_4,
            LauncherMigration.MIGRATION_4_5,
            LauncherMigration.MIGRATION_5_6,
            LauncherMigration.MIGRATION_6_7,
        )
        return builder.build()
    }
}
