package com.velvemex.nkenne.util

import android.content.Context
import android.os.Environment
import com.velvemex.nkenne.fragments.editProfile.ImageUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * New files for the camera and the voice recorder, in the app's external files folders (served by
 * the FileProvider), or the cache folder when external storage is missing.
 */
object MediaUtil {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File = ImageUtils.createImageFile(context)

    @Throws(IOException::class)
    fun createVideoFile(context: Context): File =
        createFile(context, Environment.DIRECTORY_MOVIES, "VIDEO", ".mp4")

    /**
     * Returns the path, as MediaRecorder takes it. AAC ADTS output goes in a .aac file.
     */
    @Throws(IOException::class)
    fun createAudioFile(context: Context): String =
        createFile(context, Environment.DIRECTORY_MUSIC, "AUDIO", ".aac").absolutePath

    private fun createFile(context: Context, type: String, prefix: String, suffix: String): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val directory = context.getExternalFilesDir(type) ?: context.cacheDir
        return File.createTempFile("${prefix}_${timeStamp}_", suffix, directory)
    }
}
