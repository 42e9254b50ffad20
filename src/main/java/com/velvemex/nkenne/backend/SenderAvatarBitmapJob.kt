package com.velvemex.nkenne.backend

import android.graphics.Bitmap

import com.google.firebase.messaging.RemoteMessage
import com.velvemex.nkenne.extension.disposableBitmap
import com.velvemex.nkenne.util.CircleTransform

/**
 * Retrieves the sender's avatar (as a Bitmap) for display in the notification.
 * Does not add a placeholder on error (uses no `.error(...)` call).
 */
internal suspend fun CustomFirebaseMessagingService.senderAvatarBitmapJob(
    senderImage: String,
    message: RemoteMessage
): Bitmap? {
    return try {
        // Text not starting with "http" is taken as a file name on the images host; "https" links
        // also match and pass through unchanged.
        val url = if (!senderImage.startsWith("http")) {
            "https://api.chatapp.example/images/$senderImage"
        } else {
            senderImage
        }
        picasso.load(url)
            .resize(45, 45)
            .transform(CircleTransform())
            .disposableBitmap("image_request_${message.messageId}")
    } catch (_: Throwable) {
        // Any failure, cancellation included, yields null instead of propagating.
        null
    }
}
