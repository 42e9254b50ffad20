/*
 * Copies an input stream into the receiver file and reads a media file's duration. The suspend
 * saveFile copies in 1024-byte chunks and resumes when done or with the thrown exception. The Flow
 * overload does the same copy on the IO dispatcher and emits a percentage after each chunk.
 * getMediaDuration falls back to 0 on any failure.
 */
package com.velvemex.nkenne.extension

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Any exception from opening, reading or writing reaches the caller through resumeWithException;
 * both streams are closed by their use blocks first.
 */
suspend fun File.saveFile(inputStream: InputStream, isSync: Boolean = false) = suspendCancellableCoroutine<Unit> { continuation ->
    try {
        val buffer = ByteArray(1024)
        inputStream.use {
            val outputStream = FileOutputStream(this)
            outputStream.use {
                if (isSync) {
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                } else {
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
            outputStream.flush()
        }
        continuation.resume(Unit)
    } catch (e: Exception) {
        continuation.resumeWithException(e)
    }
}

/**
 * Progress is the running byte count divided by totalSize, times 100, truncated; with totalSize
 * 4096 and full chunks the emissions are 25, 50, 75, 100.
 */
fun File.saveFile(inputStream: InputStream, totalSize: Float): Flow<Int> {

    return flow {
        val buffer = ByteArray(1024)
        var totalCount = 0
        inputStream.use { input ->
            val outputStream = try {
                FileOutputStream(this@saveFile)
            } catch (ex: Exception) {
                // -100 signals a failed copy
                emit(-100)
                // Leaving the use block still closes the input stream, and the flow then completes
                // with no further values.
                return@use
            }
            outputStream.use { output ->
                try {
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                        totalCount += read
                        val progress = ((totalCount / totalSize) * 100).toInt()
                        emit(progress)
                    }
                    output.flush()
                } catch (ex: Exception) {
                    // -100 signals a failed copy
                    emit(-100)
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}

/**
 * Returns the duration from the metadata in milliseconds, or 0 when the key is missing, not a
 * number, or the retriever throws.
 */
fun File.getMediaDuration(context: Context): Long {
    var duration = 0L
    val metaData = MediaMetadataRetriever()
    try {
        val uri = Uri.fromFile(this)
        metaData.setDataSource(context, uri)
        duration = metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    } catch (ignored: Exception) {

    } finally {
        // Wrapped so that a failure while releasing the retriever cannot replace the returned
        // value.
        runCatching { metaData.release() }
    }
    return duration
}
