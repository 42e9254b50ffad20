// Stand-in for firebase-messaging's RemoteMessage: a message as FCM delivers it, with its data payload, its
// notification part, if any, and the id FCM gives each message it delivers.
package com.google.firebase.messaging

import android.net.Uri
import java.util.UUID

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    val messageId: String = "0:${UUID.randomUUID()}"

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
