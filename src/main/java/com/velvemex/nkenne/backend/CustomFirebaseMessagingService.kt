/*
 * Turns incoming push messages into custom-layout notifications and keeps the device's push token
 * stored against the logged-in user. onMessageReceived reads the data map and maps its
 * "notificationType" to a NavigationType. For each handled type it builds RemoteViews with one of
 * the three createRemoteViews methods, wraps them in a builder from NotificationHelper, attaches a
 * PendingIntent from createNotificationPendingIntent, and posts the result under a fresh ID. Image
 * downloads and posting run inside GlobalScope coroutines, so onMessageReceived returns before the
 * notification appears. SharedPreferenceHelper decides both which user owns the token and whether
 * a notification may open the app.
 */
package com.velvemex.nkenne.backend

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import com.bumptech.glide.RequestManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.NavigationType
import com.velvemex.nkenne.fragments.chatDetail.Message
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.Constants
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Prefix joined to the raw file names in the "senderImage" field and in the image
         * "message" field of chat pushes; the name is appended as is, with no separator added.
         */
        private const val IMAGE_BASE_URL = "https://api.sample-host.example/images/"
    }


    /**
     * The Koin container is fetched once, when the service object is built, and the four fields
     * below are resolved from it at that moment. Each must therefore already be registered with
     * Koin before the system creates the service.
     */
    private val koin = getKoin()
    internal val picasso = koin.get<Picasso>()
    internal val requestManager = koin.get<RequestManager>()
    private val sharedPrefHelper: SharedPreferenceHelper = koin.get()
    internal val notificationHelper = koin.get<NotificationHelper>()

    /**
     * Two payload shapes are handled. A message with an empty data map is shown as a plain text
     * notification taken from the notification block. A data message needs "notificationTitle",
     * "message" and "notificationType". If any of these is missing, or the type names no
     * NavigationType constant, nothing is shown; for example, {"notificationType": "NewReview"}
     * with no title is dropped silently.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val messageData = message.data

        Timber.e("Message Data --> $messageData")

        if (messageData.isEmpty()) {
            // showSimpleNotification is a suspend function because createNotificationPendingIntent
            // is one, so it is started in a coroutine. A missing title or body becomes an empty
            // string rather than skipping the notification.
            GlobalScope.launch {
                showSimpleNotification(
                    message.notification?.title ?: "",
                    message.notification?.body ?: ""
                )
            }
            return
        }

        val notificationTitle = messageData["notificationTitle"] ?: return

        val notificationMessage = messageData["message"] ?: return

        val notificationTypeName = messageData["notificationType"] ?: return

        // valueOf throws for a name that matches no constant, and the match is case sensitive, so
        // "newReview" fails. runCatching turns that into None, which the next check treats as
        // "ignore this message".
        val notificationType =
            runCatching { NavigationType.valueOf(notificationTypeName) }
                .getOrDefault(NavigationType.None)

        if (notificationType == NavigationType.None) {
            return
        }

        Timber.e("Message Data --> $messageData")

        Log.d("MessageTypeCheck", "Received messageType: ${messageData["messageType"]}")

        // Every branch below ends the same way: views, then builder, then content intent, then
        // makeNotification with NotificationHelper.nextNotificationId(). What differs is the
        // layout, the avatar and the string array put under the user_navigation extra, whose first
        // element names the screen type for MainActivity.
        when (notificationType) {
            NavigationType.Blocked -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            messageData["notificationTitle"] ?: "",
                            messageData["message"] ?: "",
                            null
                        )
                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)
                    // Only the type name is passed, with no second element, so
                    // createNotificationPendingIntent falls back to a time-based request code.
                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("Blocked")
                    )
                    notification.setContentIntent(pendingIntent)
                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.LessonReminder -> {
                // A reminder without a "lesson" key is dropped. The lesson value goes second in
                // the navigation array. If it is numeric, e.g. "17", it also becomes request code
                // 17, and a later reminder for the same lesson reuses that PendingIntent with its
                // extras replaced.
                val lesson = messageData["lesson"] ?: return
                // Unlike the other branches, here the views are built on the receiving thread
                // before the coroutine starts; only the intent and the posting run inside it.
                val notificationViews =
                    createRemoteViewsForTextMessage(
                        notificationTitle,
                        notificationMessage,
                        null
                    )
                GlobalScope.launch {
                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("LessonReminder", lesson)
                    )
                    val notification = notificationHelper.createNotificationBuilder(
                        notificationViews
                    )
                    notification.setContentIntent(pendingIntent)
                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.NewFollower -> {
                // The follower value is used only as the second navigation element. The avatar
                // picture comes from the notification block's image URL, not from the data map.
                val follower = messageData["follower"] ?: return

                GlobalScope.launch {
                    // The follower's picture comes with the notification, if any
                    val followerImage = runCatching {
                        // Picasso's get() loads synchronously and refuses to run on the main
                        // thread, so it sits inside the coroutine. A null URL or a failed download
                        // becomes null, and the text layout then falls back to the default avatar.
                        picasso.load(message.notification?.imageUrl).get()
                    }.getOrNull()

                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            followerImage
                        )

                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)

                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("NewFollower", follower)
                    )

                    notification.setContentIntent(pendingIntent)

                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            // NewReview, AppReminder and AppSharing differ only in the single type name they put
            // into the navigation array.
            NavigationType.NewReview -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )

                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("NewReview")
                    )

                    val notification = notificationHelper.createNotificationBuilder(
                        notificationViews
                    )

                    notification.setContentIntent(pendingIntent)

                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.AppReminder -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )
                    val notification =
                        notificationHelper.createNotificationBuilder(
                            notificationViews
                        )
                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("AppReminder")
                    )
                    notification.setContentIntent(pendingIntent)
                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.ChatMessage -> {
                // The sender ID must parse as a Long; "abc", or a value past Long range, ends
                // handling here. The parsed number is compared with the chat currently open and
                // later becomes the second navigation element.
                val senderId = messageData["senderId"] ?: return
                val senderIdLong = senderId.toLongOrNull() ?: return
                // No notification for the chat that is currently open
                if (Constants.currentUserOpenChatId == senderIdLong) return

                val messageContent = messageData["message"] ?: return
                val senderImage = messageData["senderImage"]
                // A missing "messageType" key makes !! throw inside runCatching, and an unknown
                // name makes valueOf throw. Both cases become NONE, and the message is then shown
                // as text.
                val messageType =
                    runCatching { Message.MediaType.valueOf(messageData["messageType"]!!) }
                        .getOrDefault(Message.MediaType.NONE)
                GlobalScope.launch {
                    // Glide's submit().get() blocks until the bitmap is ready, so it must run off
                    // the main thread, which the coroutine provides. Any load failure leaves
                    // senderBitmap null, and the layout then uses the default avatar.
                    val senderBitmap = senderImage?.let {
                        runCatching {
                            requestManager.asBitmap().load(IMAGE_BASE_URL + it).submit().get()
                        }.getOrNull()
                    }

                    // Dispatch is on the enum's name string. AUDIO shows only the sender name and
                    // avatar. IMAGE treats the message content as an image file name and downloads
                    // it the same way as the avatar. Every other type, NONE included, shows the
                    // content as text.
                    val notificationViews = when (messageType.name) {
                        "AUDIO" -> createRemoteViewsForAudioMessage(
                            notificationTitle,
                            senderBitmap
                        )
                        "IMAGE" -> createRemoteViewsForImageMessage(
                            notificationTitle,
                            messageContent,
                            senderBitmap,
                            runCatching {
                                // If this download fails, the image layout is still used, with the
                                // media image view left unset.
                                requestManager.asBitmap().load(IMAGE_BASE_URL + messageContent)
                                    .submit().get()
                            }.getOrNull()
                        )
                        else -> createRemoteViewsForTextMessage(
                            notificationTitle,
                            messageContent,
                            senderBitmap
                        )
                    }

                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)

                    // The array carries the type, sender ID, display name and raw image file name
                    // (empty when absent). Because the sender ID is element 1, sender 42 gives
                    // request code 42, so a second message from that sender updates the same
                    // PendingIntent instead of creating a new one. An ID past Int range, e.g.
                    // 5000000000, falls back to the time-based code.
                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("ChatMessage", senderIdLong.toString(), notificationTitle, senderImage ?: "")
                    )

                    notification.setContentIntent(pendingIntent)

                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.AppSharing -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )
                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)
                    val pendingIntent = createNotificationPendingIntent(
                        "com.velvemex.nkenne.util.MainActivityArgs_user_navigation",
                        arrayOf("AppSharing")
                    )
                    notification.setContentIntent(pendingIntent)
                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.NewLesson -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )
                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)

                    // No navigation extras are passed here, so the intent carries only the
                    // start-destination and flag extras.
                    val pendingIntent = createNotificationPendingIntent()
                    notification.setContentIntent(pendingIntent)
                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.GoalFailed -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )

                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)

                    // isMissedGoal = true sets the is_missed_notification extra to true; this is
                    // the only branch that does so.
                    val pendingIntent =
                        createNotificationPendingIntent(isMissedGoal = true)

                    notification.setContentIntent(pendingIntent)

                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            NavigationType.GoalReminder -> {
                GlobalScope.launch {
                    val notificationViews =
                        createRemoteViewsForTextMessage(
                            notificationTitle,
                            notificationMessage,
                            null
                        )

                    val notification =
                        notificationHelper.createNotificationBuilder(notificationViews)

                    // As with NewLesson, the intent gets no navigation data.
                    val pendingIntent =
                        createNotificationPendingIntent()

                    notification.setContentIntent(pendingIntent)

                    notificationHelper.makeNotification(
                        notification,
                        NotificationHelper.nextNotificationId()
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the plain payload's notification with the text layout and the default avatar, plus a
     * content intent with no navigation extras. Passing isMissedGoal = false matches the
     * parameter's default.
     */
    private suspend fun showSimpleNotification(title: String, body: String) {
        val notificationViews =
            createRemoteViewsForTextMessage(
                title,
                body,
                null
            )

        val notification =
            notificationHelper.createNotificationBuilder(notificationViews)

        val pendingIntent =
            createNotificationPendingIntent(
                isMissedGoal = false
            )

        notification.setContentIntent(pendingIntent)

        notificationHelper.makeNotification(
            notification,
            NotificationHelper.nextNotificationId()
        )

    }


    /**
     * Called when the push token changes. The token is written to the realtime database under the
     * stored user's ID. When no user is stored, nothing is written by this method.
     */
    override fun onNewToken(token: String) {

        GlobalScope.launch {
            val senderId = sharedPrefHelper.user()?.id

            senderId?.let {
                FirebaseDatabaseHelper.instance(sharedPrefHelper)
                    .updateTokenToRealTimeDatabase(token, senderId.toString())
            }
        }

    }


    /**
     * Returns null when no user is logged in, and callers pass that null straight to
     * setContentIntent. Otherwise it builds a MainActivity intent that restarts the task and
     * carries the navigation extras. The start destination depends on whether a language is
     * stored.
     */
    internal suspend fun createNotificationPendingIntent(
        navigationMapKey: String? = null,
        navigationMapValue: Array<String>? = null,
        isMissedGoal: Boolean = false
    ): PendingIntent? {
        if (!sharedPrefHelper.isUserLoggedIn()) return null


        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // The service is not an Activity, so NEW_TASK is needed to start one. CLEAR_TASK
            // removes the activities already in that task, so MainActivity starts fresh.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            this.putExtra("com.velvemex.nkenne.util.MainActivityArgs_is_for_login", false)
            this.putExtra("com.velvemex.nkenne.util.MainActivityArgs_is_missed_notification", isMissedGoal)


            // The extra is added only when both the key and the array are given; the calls without
            // arguments produce an intent with no navigation data.
            if (navigationMapKey != null && navigationMapValue != null) {
                this.putExtra(navigationMapKey, navigationMapValue)
            }

            // With no language stored, the app opens on the language chooser instead of the main
            // graph, whichever notification was tapped.
            if (sharedPrefHelper.language() == null) {
                this.putExtra(
                    "com.velvemex.nkenne.util.MainActivityArgs_start_navigation_id",
                    R.id.fragment_language_chooser_page_navigation_id
                )
            } else {
                this.putExtra(
                    "com.velvemex.nkenne.util.MainActivityArgs_start_navigation_id",
                    R.id.main_navigation_id
                )
            }
        }

        // The request code is the second navigation element if it parses as an Int. Otherwise it
        // is the current time in milliseconds cut to 32 bits, which can be negative.
        // PendingIntents with the same code and an equal intent (extras are not compared) are
        // shared, and FLAG_UPDATE_CURRENT overwrites the shared one's extras.
        val requestCode = navigationMapValue?.getOrNull(1)?.toIntOrNull()
            ?: System.currentTimeMillis().toInt()

        // From API 31 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. On older versions the flag is left off.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        return pendingIntent
    }

    /**
     * Audio chat layout: only the sender's name and picture are set, with the default avatar when
     * the bitmap is null. No message text is shown.
     */
    fun createRemoteViewsForAudioMessage(
        senderNameText: String,
        senderProfileImageBitmap: Bitmap?
    ):
            RemoteViews {

        val notificationViews = RemoteViews(
            packageName,
            R.layout.notification_audio_type_view
        )
        notificationViews.setTextViewText(
            R.id.notification_audio_type_sender_name_text_view,
            senderNameText
        )

        if (senderProfileImageBitmap != null)
            notificationViews.setImageViewBitmap(
                R.id.notification_audio_type_sender_image_view,
                senderProfileImageBitmap
            )
        else notificationViews.setImageViewResource(
            R.id.notification_audio_type_sender_image_view,
            R.drawable.default_avatar
        )

        return notificationViews
    }


    /**
     * Used by every non-chat type, by the plain payload and by text chat messages: it sets the
     * name, the message text and the picture. The default avatar stands in for a null bitmap.
     */
    fun createRemoteViewsForTextMessage(
        senderNameText: String,
        messageText: String,
        senderProfileImageBitmap: Bitmap?
    ): RemoteViews {

        val notificationViews = RemoteViews(
            packageName,
            R.layout.notification_text_type_view
        )
        notificationViews.setTextViewText(
            R.id.notification_text_type_sender_name_text_view,
            senderNameText
        )
        notificationViews.setTextViewText(
            R.id.notification_text_type_sender_message_text_view,
            messageText
        )

        if (senderProfileImageBitmap != null) notificationViews.setImageViewBitmap(
            R.id.notification_text_sender_image_view,
            senderProfileImageBitmap

        ) else notificationViews.setImageViewResource(
            R.id.notification_text_sender_image_view,
            R.drawable.default_avatar
        )


        return notificationViews
    }

    /**
     * Image chat layout: the message text, which in the chat branch is the image's file name, is
     * set as text too. A null media bitmap leaves that view as the layout defines it.
     */
    fun createRemoteViewsForImageMessage(
        senderNameText: String,
        messageText: String,
        senderProfileImageBitmap: Bitmap?,
        senderMediaImageBitmap: Bitmap?
    ):
            RemoteViews {

        val notificationViews = RemoteViews(
            packageName,
            R.layout.notification_media_type_view
        )
        notificationViews.setTextViewText(
            R.id.notification_media_type_sender_name_text_view,
            senderNameText
        )
        notificationViews.setTextViewText(
            R.id.notification_media_type_sender_message_text_view,
            messageText
        )

        if (senderProfileImageBitmap != null) notificationViews.setImageViewBitmap(
            R.id.notification_media_type_sender_image_view,
            senderProfileImageBitmap
        ) else notificationViews.setImageViewResource(
            R.id.notification_media_type_sender_image_view,
            R.drawable.default_avatar
        )

        if (senderMediaImageBitmap != null) notificationViews.setImageViewBitmap(
            R.id.notification_media_type_sender_media_image_view,
            senderMediaImageBitmap
        )


        return notificationViews
    }

    /**
     * A fixed seed gives the same sequence of values every time a service instance is created.
     */
    internal val random = Random(121212)
}
