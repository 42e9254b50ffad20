/*
 * Describes one chat conversation as read from and written to Firestore: the last message and its
 * date use snake_case field names, the server fills the date when it is written as null, and
 * excluded fields stay local.
 */
package com.velvemex.nkenne.fragments.main.chat

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import com.velvemex.nkenne.data.User
import java.util.Date
import java.util.UUID

@IgnoreExtraProperties
data class ChatBox(
    @get:Exclude
    val id: String = "",
    @get:PropertyName("last_message")
    @set:PropertyName("last_message")
    var lastMessage: String? = null,
    @get:PropertyName("last_message_date")
    @get:ServerTimestamp
    @set:PropertyName("last_message_date")
    var lastMessageDate: Date? = null,
    @get:Exclude
    val otherUser: User? = null,
    @get:Exclude
    var unreadCount: Int? = null,
    var ids: List<Long> = emptyList()
) {
    companion object {
        /**
         * Starts a conversation with a random UUID id and both participant ids in the order given,
         * leaving other fields at their defaults.
         */
        fun initial(firstPersonId: Long, otherPersonId: Long) = ChatBox(
            UUID.randomUUID().toString(),
            ids = listOf(firstPersonId, otherPersonId)
        )
    }
}
