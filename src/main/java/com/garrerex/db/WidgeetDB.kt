package com.garrerex.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.launcher.widget.LauncherWidget
import app.launcher.widget.LauncherWidgetConverters
import app.launcher.widget.LauncherWidgetDao
import app.model.AppBean
import mediadata.MediaDao

/**
 * The widget database: the widgets placed on launchers (`_launcher_widget`) and the installed
 * music apps (`_app`). Room generates WidgeetDB_Impl from this class.
 */
@Database(entities = [LauncherWidget::class, AppBean::class], version = 7, exportSchema = false)
@TypeConverters(LauncherWidgetConverters::class)
abstract class WidgeetDB : RoomDatabase() {
  abstract fun launcherWidgetDao(): LauncherWidgetDao

  abstract fun mediaDao(): MediaDao?

  companion object {
    @JvmField
    val databaseLazy = lazy(WidgetDatabaseSupplier())

    fun getInstance(): WidgeetDB = databaseLazy.value
  }
}
