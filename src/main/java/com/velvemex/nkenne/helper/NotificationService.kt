package com.velvemex.nkenne.helper

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.velvemex.nkenne.extension.notificationManager
import org.koin.android.ext.android.get

/**
 * Started with the app. Creating it builds NotificationHelper, which sets up the notification
 * channels; when the user swipes the app away from recents it removes the app's notifications,
 * such as the ongoing lesson player one, which MainActivity.onDestroy does not get to clear then.
 */
class NotificationService : Service() {

    override fun onCreate() {
        super.onCreate()
        get<NotificationHelper>()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        notificationManager.cancelAll()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
