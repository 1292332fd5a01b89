/*
 * Serializes theme colour loading: the mutex lets one PhotoLoadCoroutine run at a time, on the IO
 * dispatcher, whatever thread calls it.
 */
package app.photo

import clock.material3.bean.ClockAnalogM3Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object ThemeRepository {
    private val mutex = Mutex()

    suspend fun fetchColorScheme(
        photoName: String,
        colorScheme: ClockAnalogM3Data,
    ): ClockAnalogM3Data = mutex.withLock {
        withContext(Dispatchers.IO) {
            PhotoLoadCoroutine(colorScheme, photoName).run()
        }
    }
}
