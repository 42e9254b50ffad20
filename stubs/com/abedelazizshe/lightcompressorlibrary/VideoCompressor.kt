// Stand-in for com.github.AbedElazizShe:LightCompressor (not served): no video encoder here, so each
// input is copied unchanged into the output folder; the listener gets onStart, then onSuccess with
// the copy's path and size, or onFailure. Runs on the calling thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

object VideoCompressor {

    fun start(
        context: Context,
        uris: List<Uri>,
        saveAt: String,
        listener: CompressionListener,
        configureWith: Configuration,
    ) {
        val folder = File(saveAt).apply { mkdirs() }
        uris.forEachIndexed { index, uri ->
            listener.onStart(index)
            try {
                val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "video_$index.mp4"
                val output = File(folder, "compressed_$name")
                val input = context.contentResolver.openInputStream(uri) ?: error("Cannot read $uri")
                input.use { i -> output.outputStream().use { i.copyTo(it) } }
                listener.onProgress(index, 100f)
                listener.onSuccess(index, output.length(), output.path)
            } catch (e: Exception) {
                listener.onFailure(index, e.message ?: e.toString())
            }
        }
    }
}

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}
