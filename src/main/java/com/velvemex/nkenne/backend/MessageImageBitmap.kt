/*
 * Loads the message text as an image URL through Picasso, scaled to 45 by 45 pixels, and returns
 * the bitmap.
 */
package com.velvemex.nkenne.backend

import android.graphics.Bitmap

import com.velvemex.nkenne.extension.disposableBitmap

internal suspend fun CustomFirebaseMessagingService.messageImageBitmap(messageText: String): Bitmap? {
    return try {
        picasso.load(messageText)
            .resize(45, 45)
            .disposableBitmap("image_request_${random.nextInt()}")
    } catch (_: Throwable) {
        // Any Throwable from the load, including coroutine cancellation, turns into a null bitmap.
        null
    }
}
