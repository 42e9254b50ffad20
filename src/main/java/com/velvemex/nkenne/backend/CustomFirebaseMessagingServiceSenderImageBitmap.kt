/*
 * Builds a circular 45x45 avatar bitmap for a push message's sender, resolving bare image names
 * against the images base URL and returning null on any failure.
 */
package com.velvemex.nkenne.backend

import com.google.firebase.messaging.RemoteMessage
import com.velvemex.nkenne.extension.disposableBitmap
import com.velvemex.nkenne.util.CircleTransform

// Loads the sender's avatar as a circular 45x45 bitmap; null if loading fails.
suspend fun CustomFirebaseMessagingService.loadSenderImageBitmap(
    senderImage: String,
    message: RemoteMessage
) =
    try {
        // Any value beginning with "http", including "https", is used as given; a bare name like
        // "a.png" is appended to the images base path.
        val picassoRequest = picasso
            .load(if (senderImage.startsWith("http")) senderImage else "https://api.app.example/images/${senderImage}")
            .resize(45, 45)
            .transform(CircleTransform())

        // The string passed here is built from the message's id.
        picassoRequest.disposableBitmap("image_request_${message.messageId}")
    } catch (e: Throwable) {
        // Catching Throwable turns any load or transform error into a null result.
        null
    }
