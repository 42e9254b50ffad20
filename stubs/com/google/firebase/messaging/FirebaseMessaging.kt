// Stand-in for com.google.firebase:firebase-messaging's client, whose registration needs Google Play services
// that this host lacks: the installation's registration token is made on first request and kept in the app's
// preferences; the app subscribes to no topic, so leaving one always succeeds.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = synchronized(this) {
            val preferences = FirebaseApp.getInstance().applicationContext
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            val token = preferences.getString(TOKEN, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN, it).apply() }
            Tasks.forResult(token)
        }

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult(null)

    companion object {
        private const val TOKEN = "token"
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
