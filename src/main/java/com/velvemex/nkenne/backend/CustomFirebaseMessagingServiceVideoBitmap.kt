package com.velvemex.nkenne.backend

import android.graphics.Bitmap
import com.velvemex.nkenne.extension.disposableVideoDrawable

// Loads a video frame for the message text; null if loading fails.
suspend fun CustomFirebaseMessagingService.loadVideoBitmap(
    messageText: String
) =
    try {
        // If the result is not a Bitmap, the cast throws and the catch returns null.
        requestManager
            .load(messageText)
            .disposableVideoDrawable() as Bitmap
    } catch (e: Throwable) {
        null
    }
