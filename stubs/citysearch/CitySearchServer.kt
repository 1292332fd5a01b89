/*
 * Stand-in for the world clock's city-search server (https://citysearch.example/api/search, which
 * app.worldclock.WorldClockSearcher asks and which cannot be had here). It is a small HTTPS server
 * of this machine that answers the request the searcher sends,
 *     GET /api/search?q=<typed name>&lang=<language>      (Accept: application/json)
 * with the body the searcher decodes (WorldClockCitySearchResponse):
 *     {"query": q, "results": [{"geoname_id", "name", "matched_lang", "country_code", "country",
 *      "admin1", "admin2", "admin_display", "timezone"}, ...]}
 * Its cities are ICU's: each canonical location time zone with its exemplar city name (in the asked
 * language, and in English), its region and that region's name. ICU has no GeoNames ids nor admin
 * areas: geoname_id is a stable number made from the zone id (its CRC-32), the admin fields are
 * empty.
 *
 * The run points the host at it (README, "Stand-ins"): the JVM's jdk.net.hosts.file names the
 * address of citysearch.example, and javax.net.ssl.trustStore trusts the certificate that the build
 * makes (keytool, target/citysearch). [start] binds port 443 of that address with the key store
 * that citysearch.keystore names; the start command and the tests call it.
 */
package citysearch

import android.icu.text.Normalizer2
import android.icu.text.TimeZoneNames
import android.icu.util.TimeZone
import android.icu.util.ULocale
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.zip.CRC32
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CitySearchServer {
    const val HOST = "citysearch.example"

    /** How many searches it has answered. */
    @JvmField
    val answered = java.util.concurrent.atomic.AtomicInteger()

    /** At most this many cities answer one query. */
    private const val LIMIT = 20

    /**
     * Starts the server once per process (a system property marks it, since Robolectric may load
     * this class in more than one class loader).
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (System.getProperty("citysearch.started") != null) return
        val server = httpsServer(HOST)
        val address = server.address.address
        server.createContext("/api/search") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.executor = null
        server.start()
        System.setProperty("citysearch.started", "${address.hostAddress}:443")
    }

    /**
     * An HTTPS server on port 443 of the address that the run's hosts file gives [host], with the key
     * store that citysearch.keystore names (the build's certificate names every stand-in host).
     */
    @JvmStatic
    fun httpsServer(host: String): HttpsServer {
        val keyStoreFile = System.getProperty("citysearch.keystore")
            ?: error("citysearch.keystore is not set: the run's configuration names the server's key store")
        val password = (System.getProperty("citysearch.password") ?: "citysearch").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply { File(keyStoreFile).inputStream().use { load(it, password) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val ssl = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(host), 443), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        return server
    }

    /** The request's query parameters, decoded. */
    @JvmStatic
    fun queryParams(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val params = queryParams(exchange)
        val query = params["q"].orEmpty().trim()
        val lang = params["lang"]?.takeIf { it.isNotBlank() } ?: "en"
        val body = buildJsonObject {
            put("query", query)
            put("results", JsonArray(if (query.isEmpty()) emptyList() else search(query, lang)))
        }.toString().toByteArray(Charsets.UTF_8)
        answered.incrementAndGet()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /**
     * Cities whose name, in [lang] or in English, starts with [query] (then those that hold it),
     * letters compared without case or accents.
     */
    fun search(query: String, lang: String) = buildList {
        val wanted = fold(query)
        val locale = ULocale.forLanguageTag(lang)
        val names = TimeZoneNames.getInstance(locale)
        val english = TimeZoneNames.getInstance(ULocale.ENGLISH)
        for (zone in TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, null, null)) {
            val local = names.getExemplarLocationName(zone)?.takeIf { it.isNotBlank() } ?: continue
            val matches = listOf(lang to local, "en" to (english.getExemplarLocationName(zone) ?: local))
                .map { (language, name) -> Triple(language, name, fold(name).indexOf(wanted)) }
                .filter { it.third >= 0 }
            val match = matches.minByOrNull { it.third } ?: continue
            add(match.third to city(zone, local, match.first, locale))
        }
    }.sortedWith(compareBy({ if (it.first == 0) 0 else 1 }, { it.second["name"].toString() }))
        .take(LIMIT)
        .map { it.second }

    private fun city(zone: String, name: String, matchedLang: String, locale: ULocale) = buildJsonObject {
        val region = TimeZone.getRegion(zone).takeIf { it.length == 2 } ?: ""
        put("geoname_id", CRC32().apply { update(zone.toByteArray()) }.value)
        put("name", name)
        put("matched_lang", matchedLang)
        put("country_code", region)
        put("country", if (region.isEmpty()) "" else ULocale("", region).getDisplayCountry(locale))
        put("admin1", JsonPrimitive(""))
        put("admin2", JsonPrimitive(""))
        put("admin_display", JsonPrimitive(""))
        put("timezone", zone)
    }

    private val decompose = Normalizer2.getNFDInstance()

    /** Lower case without accents: "São Paulo" and "sao paulo" compare alike. */
    private fun fold(text: String) =
        decompose.normalize(text).filter { Character.getType(it) != Character.NON_SPACING_MARK.toInt() }.lowercase()
}
