/*
 * Uploads a local media file to Firebase Storage under the "medias" folder with a random UUID
 * name, and returns its download URL paired with an optional duration. For video below Android 11,
 * the file is first compressed into a directory named by VIDEO_COMPRESSION_DIRECTORY, and its
 * duration is read with MediaMetadataRetriever. Images carry no duration, and other types use the
 * caller's duration or one read from the file. The work runs on the IO dispatcher inside
 * safeApiCall, and callers reach the helper through a synchronized lazy singleton that keeps the
 * Application.
 */
package com.velvemex.nkenne.helper

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Build

import androidx.core.net.toUri

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.extension.createDirectory
import com.velvemex.nkenne.extension.getCompressedFile
import com.velvemex.nkenne.extension.getMediaDuration
import com.velvemex.nkenne.extension.mimeType
import com.velvemex.nkenne.fragments.chatDetail.Message.MediaType
import com.velvemex.nkenne.util.safeApiCall

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseStorageHelper private constructor(private val application: Application) {
    private val firebaseStorage = FirebaseStorage.getInstance()
    private val dispatcher = Dispatchers.IO
    /**
     * Every upload shares this one root reference, so all media objects sit side by side under
     * "medias".
     */
    private val mediaStorageReference = firebaseStorage.getReference(MEDIA)

    /**
     * Each call gives a fresh name, so two uploads of the same file become separate objects.
     */
    private fun getUuid() = UUID.randomUUID()

    /**
     * Yields Result.Success(downloadUrl to duration), or Result.Error when the upload's metadata,
     * reference or URL comes back null.
     */
    suspend fun uploadMedia(
        file: File,
        mediaType: MediaType,
        mediaDuration: Long? = null
    ) = withContext(dispatcher) {
        safeApiCall {
            val (uri, duration) = when (mediaType) {
                MediaType.VIDEO -> {
                    val videoCompressionDirectory = application.createDirectory(
                        VIDEO_COMPRESSION_DIRECTORY
                    )
                    // Compression is skipped on Android 11 and above
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) file.toUri()
                    else file.getCompressedFile(
                        application,
                        videoCompressionDirectory,
                    ).toUri()

                    // A duration passed by the caller wins. Otherwise it is read from the file at
                    // uri (the compressed copy below Android 11) and is null if the key is missing
                    // or not a number. The retriever is released on every path.
                    val duration = mediaDuration ?: MediaMetadataRetriever()
                        .run {
                            try {
                                setDataSource(application, uri)
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    ?.toLongOrNull()
                            } finally {
                                runCatching { release() }
                            }
                        }
                    uri to duration
                }

                // Images never carry a duration, even when the caller passes mediaDuration.
                MediaType.IMAGE  -> file.toUri() to null
                else             -> {
                    val uri = file.toUri()
                    val duration = mediaDuration ?: file.getMediaDuration(application)
                    uri to duration
                }
            }

            // AUDIO is always labelled audio/mp3 whatever the file holds, while other types take
            // their type from the uri.
            val mimeType = if (mediaType == MediaType.AUDIO) "audio/mp3" else
                application.mimeType(uri)

            // The upload is awaited first, then the uploaded object's reference is asked for its
            // URL in a second await. A null anywhere in the chain leaves downloadUrl null.
            val downloadUrl = mediaStorageReference
                .child(getUuid().toString())
                .putFile(uri, StorageMetadata.Builder().setContentType(mimeType).build())
                .await()
                .metadata
                ?.reference
                ?.downloadUrl
                ?.await()

            if (downloadUrl == null) Result.Error(Exception("Exception occurred while uploading media...."))
            else Result.Success(
                downloadUrl to duration
            )

        }
    }

    companion object {
        private var instance: FirebaseStorageHelper? = null
        private const val MEDIA = "medias"
        private const val VIDEO_COMPRESSION_DIRECTORY = "video_compressions"


        /**
         * Synchronized so two threads can't both build an instance. The first Application passed
         * is kept, and later arguments are ignored.
         */
        @Synchronized
        fun instance(application: Application): FirebaseStorageHelper {
            if (instance == null) instance = FirebaseStorageHelper(application)
            return instance!!
        }
    }

}
