package installed

import android.content.Context
import com.garrerex.player.app.MusicAppRepository

/**
 * Loads the installed apps (declared nowhere; written from app/widget14 ContextCoroutine): the launchable apps
 * of the widget database's `_app`, as the music-app list loads them.
 */
suspend fun loadInstalledApps(context: Context) = MusicAppRepository.load(context)
