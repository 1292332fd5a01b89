/*
 * Stand-in for the photo frames' server (https://frames.example/api/, BaseUrlHolder's base URL,
 * which the app's ApiService asks and which cannot be had here). It is a small HTTPS server of this
 * machine that answers the requests the app sends,
 *     GET /api/frames?page=<from 0>&size=<frames a page>
 * with a page of frames as FrameResponse decodes it (Spring Data's page: content, pageable, last,
 * totalElements, totalPages, size, number, sort, first, numberOfElements, empty), and
 *     GET /api/files/<file name>
 * with a frame's image, the url of its FrameItem. Its frames are the image files of
 * the folder that the frames.dir property names (PNG and JPEG, which the JDK reads), by name: each one's id is its name without the
 * extension, its width and height are read from the image, its size is the file's, its category the
 * folder's name, createdAt the file's time. It counts no slots: minPhotos and maxPhotos are 1, no
 * frame is premium and tags are empty. Without the property, or with an empty folder, it has none.
 *
 * The run points the host at it as it points the city search's (README, "Stand-ins"): the JVM's
 * jdk.net.hosts.file gives frames.example its own loopback address (so both servers take port 443),
 * and the trust store trusts the build's certificate, which names both hosts. [start] binds port
 * 443 of that address with the key store that citysearch.keystore names; the start command and the
 * tests call it.
 */
package frameserver

import citysearch.CitySearchServer
import com.sun.net.httpserver.HttpExchange
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object FrameServer {
    const val HOST = "frames.example"

    /** How many pages it has answered. */
    @JvmField
    val answered = java.util.concurrent.atomic.AtomicInteger()

    private val imageTypes = setOf("png", "jpg", "jpeg")

    /**
     * Starts the server once per process (a system property marks it, since Robolectric may load
     * this class in more than one class loader).
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (System.getProperty("frameserver.started") != null) return
        val server = CitySearchServer.httpsServer(HOST)
        val address = server.address.address
        server.createContext("/api/frames") { exchange -> try { page(exchange) } finally { exchange.close() } }
        server.createContext("/api/files/") { exchange -> try { file(exchange) } finally { exchange.close() } }
        server.executor = null
        server.start()
        System.setProperty("frameserver.started", "${address.hostAddress}:443")
    }

    /** The frame images of the frames.dir folder, by name. */
    private fun frameFiles(): List<File> {
        val folder = System.getProperty("frames.dir")?.let(::File) ?: return emptyList()
        return folder.listFiles { file -> file.isFile && file.extension.lowercase() in imageTypes }?.sortedBy { it.name }.orEmpty()
    }

    private fun page(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val params = CitySearchServer.queryParams(exchange)
        val number = params["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = params["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val files = frameFiles()
        val content = files.drop(number * size).take(size).mapNotNull(::frame)
        val totalPages = (files.size + size - 1) / size
        val sort = buildJsonObject { put("empty", true); put("sorted", false); put("unsorted", true) }
        val body = buildJsonObject {
            put("content", buildJsonArray { content.forEach { add(it) } })
            put("pageable", buildJsonObject {
                put("pageNumber", number)
                put("pageSize", size)
                put("sort", sort)
                put("offset", number * size)
                put("paged", true)
                put("unpaged", false)
            })
            put("last", number + 1 >= totalPages)
            put("totalElements", files.size)
            put("totalPages", totalPages)
            put("size", size)
            put("number", number)
            put("sort", sort)
            put("first", number == 0)
            put("numberOfElements", content.size)
            put("empty", content.isEmpty())
        }.toString().toByteArray(Charsets.UTF_8)
        answered.incrementAndGet()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** The FrameItem of an image file, or null when the file is no image that can be read. */
    private fun frame(file: File): JsonObject? {
        val (width, height) = imageSize(file) ?: return null
        return buildJsonObject {
            put("id", file.nameWithoutExtension)
            put("filename", file.name)
            put("url", "https://$HOST/api/files/${file.name}")
            put("width", width)
            put("height", height)
            put("size", file.length())
            put("category", file.parentFile.name)
            put("tags", "")
            put("minPhotos", 1)
            put("maxPhotos", 1)
            put("isPremium", false)
            put("createdAt", file.lastModified())
        }
    }

    private fun imageSize(file: File): Pair<Int, Int>? = ImageIO.createImageInputStream(file)?.use { input ->
        val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull() ?: return null
        try {
            reader.input = input
            reader.getWidth(0) to reader.getHeight(0)
        } finally {
            reader.dispose()
        }
    }

    private fun file(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/api/files/")
        val file = frameFiles().firstOrNull { it.name == name }
        if (exchange.requestMethod != "GET" || file == null) {
            exchange.sendResponseHeaders(if (file == null) 404 else 405, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", "image/" + file.extension.lowercase().replace("jpg", "jpeg"))
        exchange.sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(exchange.responseBody) }
    }
}
