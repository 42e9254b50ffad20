/*
 * Creates an empty, uniquely named JPEG file in the app's external pictures directory, ready for a
 * caller to write an image into.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtils {
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // This can be null when external storage is unavailable, and in that case createTempFile
        // falls back to the system temporary directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters after the prefix, so two calls within the same
        // second still get distinct names. It throws IOException if the file cannot be created.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }
}
