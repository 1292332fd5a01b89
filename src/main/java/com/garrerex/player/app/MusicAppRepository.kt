package com.garrerex.player.app

import android.content.Context
import app.model.AppBean
import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** The music apps that the chooser lists: the launchable apps of the widget database's `_app`. */
object MusicAppRepository {
    val apps = MutableStateFlow<List<AppBean>>(emptyList())

    suspend fun load(context: Context) {
        apps.value = withContext(Dispatchers.IO) {
            WidgeetDB.databaseLazy.value.mediaDao()?.getLaunchableApps().orEmpty()
        }
    }
}
