package json

import kotlinx.serialization.json.Json

/**
 * The app's Json: data written by an older or newer version may carry keys this one does not
 * know.
 */
object JsonConfig {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }
}
