package com.velvemex.nkenne.backend

import android.graphics.Bitmap

import com.velvemex.nkenne.extension.disposableBitmap

/**
 * Retrieves the bitmap for an image URL sent as the message text.
 */
internal suspend fun CustomFirebaseMessagingService.messageImageBitmapJob(messageText: String): Bitmap? {
    if (!messageText.startsWith("http")) return null // Only loads text that starts like a URL
    return try {
        // The tag uses a random suffix because no message id is passed in.
        picasso.load(messageText)
            .resize(45, 45)
            .disposableBitmap("image_request_${random.nextInt()}")
    } catch (_: Throwable) {
        // A load failure yields null, as non-URL text does.
        null
    }
}
