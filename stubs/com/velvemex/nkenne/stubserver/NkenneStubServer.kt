// Stand-in for the app's server (the backend behind ServiceUtil): a small JDK HTTP server on a free
// localhost port, keeping its data in memory (StubStore), seeded from stubs/nkenne-server/seed.json
// (or the file named by the system property "nkenne.stubSeed"). The API answers under /api/, the
// media files (generated tones, captions, placeholder images, uploads) under /media/.
package com.velvemex.nkenne.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class NkenneStubServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    /** The server's data, for tests to read what the app sent (FCM messages, reports). */
    val store: StubStore
) {
    val port: Int get() = server.address.port

    /** The server root, for media URLs: "http://127.0.0.1:PORT/". */
    val rootUrl: String get() = "http://127.0.0.1:$port/"

    /** What the retrofit module takes as its base URL (ServiceUtil's paths are relative to it). */
    val baseUrl: String get() = "${rootUrl}api/"

    /** What the app's "nkenne.fcmUrl" setting names: FCM's send address, served by StubStore. */
    val fcmUrl: String get() = "${baseUrl}fcm/messages:send"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        const val SEED_PROPERTY = "nkenne.stubSeed"
        private const val SEED_FILE = "stubs/nkenne-server/seed.json"

        @JvmStatic
        fun start(): NkenneStubServer {
            val seed = Json.parseToJsonElement(
                File(System.getProperty(SEED_PROPERTY) ?: SEED_FILE).readText()
            ).jsonObject
            val store = StubStore(seed)
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val executor = Executors.newCachedThreadPool()
            server.executor = executor
            server.createContext("/") { exchange -> exchange.use { handle(it, store) } }
            server.start()
            return NkenneStubServer(server, executor, store)
        }

        private fun handle(exchange: HttpExchange, store: StubStore) {
            val path = exchange.requestURI.rawPath
            val root = "http://${exchange.requestHeaders.getFirst("Host")}/"
            try {
                when {
                    path.startsWith("/api/") -> {
                        val request = StubRequest(exchange, path.removePrefix("/api/"), root)
                        val answer = synchronized(store) { store.answer(request) }
                        send(exchange, 200, "application/json; charset=utf-8", answer.toString().toByteArray())
                    }
                    path.startsWith("/media/") -> {
                        val (type, bytes) = media(path.removePrefix("/media/"), store, root)
                            ?: throw StubError(404, "No such file")
                        send(exchange, 200, type, bytes)
                    }
                    // The page the app downloads to check that it is online ("nkenne.networkCheckUrl").
                    path == "/" -> send(exchange, 200, "text/html; charset=utf-8", "<!doctype html><title>Nkenne stub</title>".toByteArray())
                    else -> throw StubError(404, "Not found")
                }
            } catch (e: Exception) {
                val code = (e as? StubError)?.code ?: 500
                val body = buildJsonObject { put("status", false); put("message", e.message ?: e.toString()) }
                send(exchange, code, "application/json; charset=utf-8", body.toString().toByteArray())
            }
        }

        private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }

        private val TONE = Regex("""-(\d+)hz-(\d+)s\.wav$""")

        private fun media(name: String, store: StubStore, root: String): Pair<String, ByteArray>? {
            synchronized(store) { store.upload(name) }?.let { return it }
            store.mediaFile(name, root)?.let { return it }
            TONE.find(name)?.let { return "audio/wav" to tone(it.groupValues[1].toInt(), it.groupValues[2].toInt()) }
            return when {
                name.endsWith(".lrc") -> store.caption(name)?.let { "text/plain; charset=utf-8" to it.toByteArray() }
                name.endsWith(".png") -> "image/png" to placeholder(name)
                else -> null
            }
        }

        /** A plain sine tone as 16-bit mono PCM WAV, 8 kHz. */
        private fun tone(hz: Int, seconds: Int): ByteArray {
            val rate = 8000
            val samples = rate * seconds
            val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) buffer.putShort((sin(2 * PI * hz * i / rate) * 8000).toInt().toShort())
            return buffer.array()
        }

        /** One solid square per image name, its colour taken from the name. */
        private fun placeholder(name: String): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val graphics = image.createGraphics()
            graphics.color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
            graphics.fillRect(0, 0, 64, 64)
            graphics.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}

/** An answer other than 200: 400 for a malformed request, 404 for an unknown route or record. */
class StubError(val code: Int, message: String) : Exception(message)

/** One API request: route "METHOD path" (lower case), query, headers, and the body read as JSON, form or multipart. */
class StubRequest(exchange: HttpExchange, path: String, val root: String) {
    val route = "${exchange.requestMethod} $path".lowercase()
    private val headers = exchange.requestHeaders
    private val contentType = headers.getFirst("Content-Type").orEmpty()
    private val body = exchange.requestBody.readBytes()
    private val query = decodePairs(exchange.requestURI.rawQuery)

    class Part(val fileName: String?, val type: String?, val bytes: ByteArray) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    fun header(name: String): String? = headers.getFirst(name)

    fun query(name: String): String? = query[name.lowercase()]

    fun queryLong(name: String): Long =
        query(name)?.toLongOrNull() ?: throw StubError(400, "Query parameter $name is missing or not a number")

    fun json(): JsonObject = runCatching { Json.parseToJsonElement(String(body, Charsets.UTF_8)).jsonObject }
        .getOrElse { throw StubError(400, "The body is not a JSON object") }

    /** application/x-www-form-urlencoded fields, names in lower case. */
    fun form(): Map<String, String> = decodePairs(String(body, Charsets.UTF_8))

    /** multipart/form-data parts by name (lower case); a name sent more than once gives its last part. */
    fun parts(): Map<String, Part> = partLists().mapValues { it.value.last() }

    /** multipart/form-data parts by name (lower case), every part of a name in order. */
    fun partLists(): Map<String, List<Part>> {
        val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim('"')
        if (boundary.isEmpty()) throw StubError(400, "The body is not multipart/form-data")
        return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { raw ->
            val part = raw.removePrefix("\r\n")
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val partHeaders = part.substring(0, headerEnd).lines()
            val disposition = partHeaders.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex(""";\s*name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val type = partHeaders.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            name.lowercase() to Part(fileName, type, content)
        }.groupBy({ it.first }, { it.second })
    }

    private fun decodePairs(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8").lowercase() to
                URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
