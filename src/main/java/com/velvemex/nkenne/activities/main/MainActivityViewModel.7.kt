package com.velvemex.nkenne.activities.main

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.getNotificationManager
import com.velvemex.nkenne.extension.mutedColor
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivityViewModel(
    application: Application,
    bookId: Long,
    sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper
) : BaseApplicationViewModel(application) {

    var exoPlayer: ExoPlayer? = null
    var afroBeatExoPlayer: Player? = null
    private val sharedWebService: SharedWebService = sharedWebService
    var currentPlayingLesson: Lesson? = null
    /**
     * This holds the builder and id of the last posted player notification, and is null until one
     * is shown.
     */
    var currentNotificationPair: Pair<NotificationCompat.Builder?, Int>? = null
    private val _navigateToLesson = MutableStateFlow<Lesson?>(null)


    companion object

    fun requestLessonDetail(lessonId: Long) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_lesson_detail))
            val response = sharedWebService.getLessonById(lessonId)
            _showHideProgressDialog.emit(null)
            if (response is Result.Success) {
                _navigateToLesson.emit(response.data)
                // The lesson stays in the flow only briefly before the reset to null. Without the
                // reset, StateFlow would ignore a second request for the same lesson, since equal
                // values are not re-emitted, and a new collector would receive the old lesson
                // again.
                customDelay(200)
                _navigateToLesson.emit(null)
            }
        }

    @SuppressLint("MissingPermission")
    fun showPlayerNotification(
        title: String,
        subtitle: String,
        imageUrl: String?,
        lessonId: Long,
        oldNotificationId: Int?
    ) = viewModelScope.launch {
        // The channel ID can be anything you want to identify the channel
        val channelId = "com.velvemex.nkenne.lesson_player_notification_channel"

        // Get references to the application context and package name
        val context = getApplication<Application>().applicationContext
        val packageName = context.packageName

        // Inflate the layout for the notification
        val remoteViews = RemoteViews(packageName, R.layout.notification_play_audio_item_view)

        // Set the title and subtitle of the notification
        remoteViews.setTextViewText(
            R.id.notification_play_audio_item_title_text_view, title
        )

        remoteViews.setTextViewText(
            R.id.notification_play_audio_item_subtitle_text_view, subtitle
        )

        // A null or empty URL means no image is loaded. Otherwise the load runs on the IO
        // dispatcher.
        val bitmap = imageUrl?.takeIf { it.isNotEmpty() }
            ?.let { withContext(Dispatchers.IO) { loadImageBitmap(it, lessonId) } }

        // If scaling fails, the notification is still posted, just without the image. The target
        // is a fixed 1000x800, so the aspect ratio is not kept.
        runCatching {
            bitmap?.let { whatIfNotNull ->
                val scaledBitmap = Bitmap.createScaledBitmap(whatIfNotNull, 1000, 800, false)
                remoteViews.setImageViewBitmap(R.id.notification_play_audio_item_view_image_view, scaledBitmap)
            }
        }

        // All three PendingIntents use request code 0. They stay distinct only because their
        // actions differ, and those actions must match the strings in handleNotificationAction.
        val prevPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.prev"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.prev"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(R.id.notification_play_audio_item_view_ten_seconds_back_image_view, prevPending)
        remoteViews.setOnClickPendingIntent(R.id.notification_play_audio_item_view_ten_seconds_back_image_view, prevPending)
        // -------------- next button --------------
        val nextPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.next"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.next"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(
            R.id.notification_play_audio_item_view_ten_seconds_forward_image_view, nextPending
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notification_play_audio_item_view_ten_seconds_forward_image_view, nextPending
        )

        // -------------- play/pause button --------------
        val ppPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.playpause"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.playpause"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(
            R.id.notification_play_audio_item_view_play_pause_image_view, ppPending
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notification_play_audio_item_view_play_pause_image_view, ppPending
        )
        // Before Android 8 (O) there are no notification channels, so the builder takes no channel
        // id.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Create a new notification builder with the given channel ID
            NotificationCompat.Builder(context, channelId)
        else NotificationCompat.Builder(context)

        // With no previous id this is treated as a fresh player, so every notification from this
        // app is cleared before the new one is posted.
        if (oldNotificationId == null)
            context.getNotificationManager().cancelAll()

        // Set the custom notification layout as the notification's content view
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomBigContentView(remoteViews)
            .setSmallIcon(getNotificationIcon())
            .setColor(context.mutedColor(R.color.color_green))
            .setSilent(true).setShowWhen(false).setOngoing(true)
            .setOnlyAlertOnce(true).setAutoCancel(false)

        // On Android 13 (TIRAMISU) and later, the notification is shown at once rather than after
        // the delay the system may apply to foreground-service notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            builder.setForegroundServiceBehavior(
                NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
            )
        // Reusing the previous id makes notify() replace the existing notification in place
        // instead of adding a second one.
        val notificationId = oldNotificationId ?: NotificationHelper.getRandomId()
        currentNotificationPair = Pair(builder, notificationId)
        // Build the notification and post it
        context.getNotificationManager().notify(
            notificationId, builder.build()
        )
    }

    private fun getNotificationIcon(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            R.drawable.transparant_logo else R.drawable.notification_icon
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNotificationAction(action: String) {
        // Any action string not listed here is ignored.
        when (action) {
            "com.velvemex.nkenne.prev" -> replayTenSeconds()
            "com.velvemex.nkenne.next" -> forwardTenSeconds()
            "com.velvemex.nkenne.playpause" -> handlePlayPauseButton()
        }
    }

    fun handlePlayPauseButton() =
        viewModelScope.launch {
            val notificationPair = currentNotificationPair
            val currentLesson = currentPlayingLesson
            // If no notification exists yet but a lesson is set, one is posted first. It is built
            // with a fresh id and clears other notifications.
            if (notificationPair == null && currentLesson != null) {
                showPlayerNotification(
                    title = currentLesson.title,
                    subtitle = sharedPrefHelper.language()?.name ?: "",
                    imageUrl = currentLesson.featuredImage,
                    lessonId = currentLesson.id,
                    oldNotificationId = null
                )
            }
            // This flips the state reported by isPlaying(), so each press alternates between play
            // and pause.
            exoPlayer?.playWhenReady = !isPlaying()
            // Pause the background music player
            if (afroBeatExoPlayer != null) {
                afroBeatExoPlayer?.playWhenReady = false
                afroBeatExoPlayer?.pause()
            }
            val builder = currentNotificationPair?.first ?: return@launch
            val notificationId = currentNotificationPair?.second
            if (notificationId == null) return@launch
            // This is read after the toggle, so it shows the new state: a pause icon while playing
            // and a play icon while paused.
            val resourceId =
                if (isPlaying()) R.drawable.pause_vector_icon else R.drawable.black_play_icon
            // The notification can only be swiped away while playback is paused.
            builder.setOngoing(isPlaying())
            // The same RemoteViews object also backs the big content view, so the icon change
            // reaches both layouts.
            builder.contentView?.setImageViewResource(
                R.id.notification_play_audio_item_view_play_pause_image_view, resourceId
            )
            getApplication<Application>().applicationContext.getNotificationManager()
                .notify(notificationId, builder.build())
        }
}
