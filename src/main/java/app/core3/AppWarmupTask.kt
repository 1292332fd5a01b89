package app.core3

import app.ads2.AppInitializer
import com.garrerex.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppWarmupTask {
    suspend fun run() {
         val context: App = AppHolder.app
             ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
        // Fails first if AppHolder.app is unset; the initializer then runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            AppInitializer(context).invoke()
        }
    }
}
