package data

import app.model.AppBean
import com.garrerex.player.app.MusicAppRepository
import kotlinx.coroutines.flow.Flow

/**
 * The app table as app/widget14 reads it (declared nowhere; written from PrefsCollectCoroutine and the picker):
 * the launchable apps of the widget database's `_app`, as the music-app list loads them.
 */
class AppDao {
    fun observeApps(): Flow<List<AppBean>> = MusicAppRepository.apps

    companion object {
        val instance = AppDao()
    }
}
