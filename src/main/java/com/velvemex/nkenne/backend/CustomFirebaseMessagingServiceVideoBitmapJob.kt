package com.velvemex.nkenne.backend

import android.graphics.Bitmap
import com.velvemex.nkenne.extension.disposableVideoDrawable

// Loads a video frame only when the message text is a URL; null otherwise or on failure.
suspend fun CustomFirebaseMessagingService.loadVideoBitmapJob(
    messageText: String
) =
    try {
        // Plain text messages skip loading; only text starting with "http" is fetched.
        if (messageText.startsWith("http")) {
            requestManager
                .load(messageText)
                .disposableVideoDrawable() as Bitmap
        } else null
    } catch (e: Throwable) {
        null
    }
