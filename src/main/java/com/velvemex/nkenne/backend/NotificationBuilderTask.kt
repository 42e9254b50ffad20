/*
 * Builds and posts one chat notification for an incoming push message. It picks a RemoteViews
 * layout by message media type, loads the bitmaps that layout shows, and passes the view to the
 * service's notification helper with a click intent. Slow loads run on Dispatchers.IO, and the
 * image and video paths load two bitmaps at once with async. All loading and view building goes
 * through the service passed in; the class only routes between those calls using its constructor
 * values.
 */
package com.velvemex.nkenne.backend

import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.velvemex.nkenne.extension.disposableBitmap
import com.velvemex.nkenne.fragments.chatDetail.Message
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.util.CircleTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

class NotificationBuilderTask(private val messageType: Message.MediaType, private val senderImage: String?, private val messageText: String, private val service: CustomFirebaseMessagingService, private val notificationTitle: String, private val senderId: Long, private val message: RemoteMessage) {

    /**
     * As a member extension on CoroutineScope, it runs inside a scope receiver, and the async
     * loads below are children of that scope.
     */
    suspend fun CoroutineScope.invoke() {
        val remoteView = when (messageType) {
            Message.MediaType.IMAGE -> {
                if (senderImage == null) {
                    service.createRemoteViewsForImageMessage(notificationTitle, "Image Shared", null, messageText.takeIf { it.startsWith("http") }?.let { withContext(Dispatchers.IO) {
                        service.messageImageBitmap(messageText)
                    }
                    })
                } else {
                    // With a sender image, the message image and the avatar load at the same time
                    // on IO, so the wait is the slower of the two rather than their sum.
                    val deferredBitmap1 = async(Dispatchers.IO) {
                        service.messageImageBitmapJob(messageText)
                    }
                    val deferredBitmap2 = async(Dispatchers.IO) { service.senderAvatarBitmapJob(senderImage, message) }
                    // awaitAll returns results in input order, so index 0 is the message image and
                    // index 1 is the avatar. The view call below takes them in swapped order. If
                    // either load throws, both slots fall back to null.
                    val bitmaps: List<Bitmap?> = try {
                        listOf(deferredBitmap1, deferredBitmap2).awaitAll()
                    } catch (e: Exception) {
                        // Fall back to no bitmaps when loading fails
                        listOf(null, null)
                    }
                    service.createRemoteViewsForImageMessage(notificationTitle, "Image Shared", bitmaps[1], bitmaps[0])

                }
            }

            Message.MediaType.AUDIO -> {
                if (senderImage == null) {
                    service.createRemoteViewsForAudioMessage(notificationTitle, null)
                } else {
                    // runCatching turns any avatar load failure into null, so the audio view is
                    // still built, just without the avatar.
                    val senderBitmap: Bitmap? = runCatching {
                        // A bare image name is prefixed with a fixed image host; a value that
                        // already starts with "http" is used unchanged.
                        val senderImageStringUrl = if (senderImage.startsWith("http")) senderImage else "https://api.chatapp.example/images/$senderImage"
                        // The avatar is resized to 45 by 45 and cropped by CircleTransform. The
                        // request tag includes the message id.
                        service.picasso.load(senderImageStringUrl).resize(45, 45).transform(
                                CircleTransform()
                            ).disposableBitmap("image_request_${message.messageId}")
                    }.getOrNull()

                    service.createRemoteViewsForAudioMessage(notificationTitle, senderBitmap)
                }
            }

            Message.MediaType.VIDEO -> {
                if (senderImage == null) {
                    // This mirrors the image path: a video bitmap is fetched only when messageText
                    // starts with "http", otherwise the slot is null.
                    service.createRemoteViewsForImageMessage(notificationTitle, "Video Shared", null, messageText.takeIf { it.startsWith("http") }?.let {
                        withContext(Dispatchers.IO) { service.loadVideoBitmap(messageText) }
                })
                } else {
                    val deferredBitmap1 = async(Dispatchers.IO) { service.loadVideoBitmapJob(messageText) }
                    val deferredBitmap2 = async(Dispatchers.IO) { service.loadSenderImageBitmap(senderImage, message) }
                    // A failure is logged and replaced by two nulls. Index 0 is the video bitmap
                    // and index 1 is the avatar, matching the argument order below.
                    val bitmaps: List<Bitmap?> = kotlin.runCatching { listOf(deferredBitmap1, deferredBitmap2).awaitAll() }
                        .onFailure { throwable ->
                            Log.e(
                                "NotificationHandler",
                                "Failed to fetch bitmaps",
                                throwable
                            )
                        }
                        .getOrElse { listOf(null, null) }
                    service.createRemoteViewsForImageMessage(
                        notificationTitle, "Video Shared", bitmaps[1], bitmaps[0]
                    )

                }
            }

            // Profile, achievement and location shares use the text layout with a fixed label and
            // only the avatar bitmap; only the label differs between the three.
            Message.MediaType.SEND_PROFILE -> {
                if (senderImage == null) {
                    service.createRemoteViewsForTextMessage(notificationTitle, "Profile Shared", null)
                } else {
                    val senderBitmap = withContext(Dispatchers.IO) { service.senderAvatarBitmapAlt(senderImage, message) }
                    service.createRemoteViewsForTextMessage(notificationTitle, "Profile Shared", senderBitmap)
                }
            }

            Message.MediaType.SEND_ACHIEVEMENT -> {
                if (senderImage == null) {
                    service.createRemoteViewsForTextMessage(notificationTitle, "Achievement Shared", null)
                } else {
                    val senderBitmap = withContext(Dispatchers.IO) { service.senderAvatarBitmapAlt(senderImage, message) }
                    service.createRemoteViewsForTextMessage(notificationTitle, "Achievement Shared", senderBitmap)
                }
            }

            Message.MediaType.LOCATION -> {
                if (senderImage == null) {
                    service.createRemoteViewsForTextMessage(notificationTitle, "Location Shared", null)
                } else {
                    val senderBitmap = withContext(Dispatchers.IO) { service.senderAvatarBitmapAlt(senderImage, message) }
                    service.createRemoteViewsForTextMessage(notificationTitle, "Location Shared", senderBitmap)
                }
            }

            // For plain text messages, messageText itself becomes the notification body.
            Message.MediaType.NONE -> {
                if (senderImage == null) {
                    service.createRemoteViewsForTextMessage(notificationTitle, messageText, null)
                } else {
                    val bitmap = withContext(Dispatchers.IO) { service.senderAvatarBitmap(senderImage, message) }
                    service.createRemoteViewsForTextMessage(notificationTitle, messageText, bitmap)
                }
            }

            else -> null
        }

        // Media types not listed above yield a null view, so nothing is posted for them.
        remoteView?.let { view ->
            val notificationBuilder = service.notificationHelper.createNotificationBuilder(view).apply {
                Timber.e("Notification Click -> senderId: $senderId, senderImage: $senderImage")

                // The click intent carries four strings in this order: a "ChatMessage" marker, the
                // sender id, the title, and the sender image, or an empty string when there is
                // none.
                setContentIntent(service.createNotificationPendingIntent("com.velvemex.nkenne.util.MainActivityArgs_user_navigation", arrayOf("ChatMessage", "$senderId", notificationTitle, "${senderImage ?: ""}")))
            }
            // The notification id is taken from NotificationHelper just before posting.
            val notificationId = NotificationHelper.nextNotificationId()
            service.notificationHelper.makeNotification(notificationBuilder, notificationId)
        }
    }
}
