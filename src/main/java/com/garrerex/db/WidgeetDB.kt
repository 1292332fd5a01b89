package com.garrerex.db

import androidx.room.RoomDatabase
import mediadata.MediaDao
import model.WidgetDao
import launcher.providers.SwitchSupplier

abstract class WidgeetDB : RoomDatabase() {
  abstract fun widgetDao(): WidgetDao?

  abstract fun mediaDao(): MediaDao?

  companion object {
    val databaseLazy = lazy(SwitchSupplier.WidgetDatabaseSupplier())
  }
}
