/*
 * Registers the app's chat and lesson-player notification channels on Android O and later, builds
 * notifications that display a caller's RemoteViews, and posts them by id. The channels are
 * created in the constructor, so any instance has registered them before its builders are posted.
 * Callers get a builder from createNotificationBuilder, adjust it if needed, and pass it with an
 * id, for example from nextNotificationId, to makeNotification.
 */
package com.velvemex.nkenne.helper

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.notificationManager
import com.velvemex.nkenne.extension.getColorCompat
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper(private val context: Context): ContextWrapper(context) {

    private val notificationManager : NotificationManager = context.notificationManager

    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    /**
     * This runs on every construction. Registering an existing channel id again keeps the user's
     * and the system's existing settings for that channel, so changes made here to sound or
     * importance do not reach devices that already have the channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannels() {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val chatNotificationChannel = NotificationChannel(CHAT_NOTIFICATION_CHANNEL, CHAT_NOTIFICATION_CHANNEL_TITLE, NotificationManager.IMPORTANCE_HIGH).also {
            it.enableLights(true)
            it.enableVibration(true)
            it.lightColor = getColorCompat(R.color.color_green)
            it.setShowBadge(true)
            it.setSound(defaultSoundUri, null)
            it.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }

        val lessonPlayerChannel = NotificationChannel(
            LESSON_PLAYER_NOTIFICATION_CHANNEL,
            LESSON_PLAYER_NOTIFICATION_CHANNEL_TITLE,
            NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            it.setShowBadge(true)
        }

        notificationManager.createNotificationChannels(listOf(chatNotificationChannel, lessonPlayerChannel))
    }

    @SuppressLint("PrivateResource")
    fun createNotificationBuilder(remoteViews: RemoteViews): NotificationCompat.Builder {
       // Before O there are no channels, so the channel-less constructor is used. On O and later
       // every builder from here targets the chat channel, even though the lesson-player channel
       // is also registered.
       val builder =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, CHAT_NOTIFICATION_CHANNEL)
        }else{
            NotificationCompat.Builder(context)
        }

        builder.also {
            // The same RemoteViews is used for both the collapsed and the expanded content, inside
            // the system's decorated frame.
            it.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColorized(true)
                .setCustomBigContentView(remoteViews)
                .setColor(context.getColorCompat(R.color.color_on_surface))
                .setSmallIcon(R.drawable.ic_notification_small)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)

        }

        return builder

    }

    /**
     * Reflects only the app-wide notification switch. A single channel the user has turned off
     * still gives true here.
     */
    fun isHasNotificationPermission() : Boolean{
        return notificationManager.areNotificationsEnabled()
    }

    fun makeNotification(notification: NotificationCompat.Builder, notificationId: Int){
        // Posting with an id that is already shown replaces that notification instead of adding a
        // new one.
        notificationManager.notify(notificationId, notification.build())
    }

    companion object {
        private val ATOMIC_INTEGER = AtomicInteger()
        /**
         * The counter starts at 0 for each process, so the first id is 1. Ids are unique only
         * within one process run and restart from 1 after the process restarts.
         */
        fun nextNotificationId(): Int {
            return ATOMIC_INTEGER.incrementAndGet()
        }

        const val CHAT_NOTIFICATION_CHANNEL = "com.velvemex.nkenne.chat_notification_channel"
        private const val CHAT_NOTIFICATION_CHANNEL_TITLE = "Chat Notification Channel"

        const val LESSON_PLAYER_NOTIFICATION_CHANNEL = "com.velvemex.nkenne.lesson_player_notification_channel"
        private const val LESSON_PLAYER_NOTIFICATION_CHANNEL_TITLE = "Lesson Player Notification Chanel"

        const val GOALS_NOTIFICATION_CHANNEL = "com.velvemex.nkenne.goals_channel"
    }
}
