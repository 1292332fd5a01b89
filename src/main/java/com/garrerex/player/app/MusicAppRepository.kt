package com.garrerex.player.app

import android.content.Context
import android.content.Intent
import app.model.AppBean
import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import mediadata.MediaDao

/** The music apps that the chooser lists: the launchable apps of the widget database's `_app`. */
object MusicAppRepository {
    val apps = MutableStateFlow<List<AppBean>>(emptyList())

    suspend fun load(context: Context) {
        apps.value = withContext(Dispatchers.IO) {
            val dao = WidgeetDB.databaseLazy.value.mediaDao()
            dao?.let { sync(context, it) }
            dao?.getLaunchableApps().orEmpty()
        }
    }

    /** Brings the installed launchable apps into `_app` anew, the music apps (media-button receivers) sorted first. */
    private fun sync(context: Context, dao: MediaDao) {
        val pm = context.packageManager
        val music = pm.queryBroadcastReceivers(Intent(Intent.ACTION_MEDIA_BUTTON), 0).map { it.activityInfo.packageName }.toSet()
        val launchable = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        dao.clear()
        dao.insertAll(launchable.distinctBy { it.activityInfo.packageName }.map {
            val pkg = it.activityInfo.packageName
            AppBean(pkg, it.loadLabel(pm).toString(), pm.getPackageInfo(pkg, 0).longVersionCode.toInt(), if (pkg in music) 0 else 1, true)
        })
    }
}
