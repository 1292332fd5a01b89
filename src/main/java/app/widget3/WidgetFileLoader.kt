/*
 * Reads a widget file off the main thread by running readWidgetFile on Dispatchers.IO.
 */
package app.widget3

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetFileLoader(private val file: File) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            readWidgetFile(file)
        }
    }
}
