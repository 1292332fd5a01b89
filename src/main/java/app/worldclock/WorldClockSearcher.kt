/*
 * Runs a city search over HTTP on the IO dispatcher and returns the matching cities wrapped in a
 * Result. A blank query returns an empty success without any request. Otherwise runCatching turns
 * any exception, timeout or non-2xx status into a failure, and results without a timezone are
 * removed.
 */
package app.worldclock

import json.JsonConfig.json as appJson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WorldClockSearcher {
    suspend fun search(query: String, locale: Locale): Result<List<WorldClockCitySearchResult>> {
        val normalizedQuery = query.trim()
        if (normalizedQuery.isEmpty()) return Result.success(emptyList())
        return withContext(Dispatchers.IO) {
            runCatching {
                val lang = locale.language.takeIf { it.isNotBlank() } ?: "en"
                // The query text is percent-encoded, so spaces and reserved characters such as
                // '&' and '=' stay inside the q parameter.
                val encodedQuery = URLEncoder.encode(normalizedQuery, "UTF-8").replace("+", "%20")
                val endpoint = URI(
                    "https://citysearch.example/api/search?q=$encodedQuery&lang=$lang",
                ).toURL()
                val connection = endpoint.openConnection() as HttpURLConnection
                connection.connectTimeout = 8_000
                connection.readTimeout = 8_000
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                try {
                    val statusCode = connection.responseCode
                    // For a non-2xx status the error body is read; if there is none, inputStream
                    // is tried instead, and any exception it throws still ends as a failure.
                    val stream = if (statusCode in 200..299) {
                        connection.inputStream
                    } else {
                        connection.errorStream ?: connection.inputStream
                    }
                    val body = BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
                    // Only after the body is read does a non-2xx status throw
                    // IllegalStateException, which runCatching returns as a failed Result.
                    check(statusCode in 200..299) { "World clock city search failed: HTTP $statusCode" }
                    appJson.decodeFromString(WorldClockCitySearchResponse.serializer(), body)
                        .results
                        .filter { it.timezone.isNotBlank() }
                } finally {
                    // Runs after success or any throw, releasing the connection.
                    connection.disconnect()
                }
            }
        }
    }
}
