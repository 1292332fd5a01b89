package app.core3

import app.ads2.AppInitializer
import analytics.event.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppWarmupTask {
    suspend fun run() {
         val context = AppContextHolder.application
        // Fails first if AppContextHolder.application is unset; the initializer then runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            AppInitializer(context).invoke()
        }
    }
}
