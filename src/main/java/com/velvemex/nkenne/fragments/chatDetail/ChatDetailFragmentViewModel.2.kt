package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(
    private val otherUserId: Long,
    private val otherUserFullname: String,
    private val otherUserImage: String
) : BaseApplicationViewModel() {

    private val firestoreDatabaseHelper = FirestoreDatabaseHelper.instance
    val sharedPrefHelper = SharedPreferenceHelper.instance
    private val _showNoMessage = MutableStateFlow<Unit?>(null)
    private val _messages = MutableStateFlow<List<Message>?>(null)
    private var mChatBoxId: String? = null
    private var listenerRegistration: ListenerRegistration? = null

    fun requestMessages() = viewModelScope.launch {
        customDelay(100)
        _showHideNoInternetView.emit(null)
        _showHideProgressBar.emit(true)
        val user = sharedPrefHelper.user()
        if (user == null) {
            _showHideProgressBar.emit(false)
            _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            return@launch
        }
        // The chat box id is looked up only once; later calls reuse the cached id and only
        // re-attach the listener.
        if (mChatBoxId == null) {
            try {
                val chatBoxId = firestoreDatabaseHelper.getChatBoxId(user.id, otherUserId)
                // An empty id means no chat exists yet between the two users, so the empty state
                // is shown and no listener is attached.
                if (chatBoxId.isNotEmpty()) {
                    mChatBoxId = chatBoxId
                    requestUserMessages(chatBoxId, user)
                } else {
                    _showHideProgressBar.emit(false)
                    _showNoMessage.emit(Unit)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _showHideProgressBar.emit(false)
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            }
        } else {
            requestUserMessages(mChatBoxId!!, user)
        }
    }

    private fun requestUserMessages(chatBoxId: String, user: User) {
        // Drops any earlier listener so that repeated calls never leave two listeners feeding the
        // same list.
        listenerRegistration?.remove()
        listenerRegistration = firestoreDatabaseHelper.getUserMessageQueryReference(chatBoxId)
            .addSnapshotListener(MetadataChanges.INCLUDE) { querySnapshot, e ->
                if (e != null && _messages.value == null) {
                    viewModelScope.launch { handleListenerError() }
                    return@addSnapshotListener
                }
                if (querySnapshot == null) return@addSnapshotListener
                // Insertion order is kept so that updated messages move to the end
                val totalMessages = linkedMapOf<String, Message>()
                // Each snapshot holds only changes, so they are merged onto the list already
                // published.
                val fetchedMessages = _messages.value ?: listOf()
                val associatedList = fetchedMessages.map { Pair(it.id, it) }
                totalMessages.putAll(associatedList)
                val allChanges = querySnapshot.documentChanges
                if (allChanges.isEmpty() && totalMessages.isEmpty()) viewModelScope.launch { handleEmptyMessages() }
                if (allChanges.isEmpty()) return@addSnapshotListener
                var isRealMessageAdded = false
                for (change in allChanges) {
                    if (change == null) continue
                    val messageId = change.document.id
                    if (change.type == DocumentChange.Type.MODIFIED) {
                        val snapshot = change.document
                        val senderId =
                            "${snapshot["sender_id"]}".toLongOrNull() ?: return@addSnapshotListener
                        val statusOfMessage = "${snapshot["message_status"]}".toIntOrNull()
                            ?: return@addSnapshotListener
                        // A message from the other user that is already known with status 2 stops the update
                        if (senderId != user.id && statusOfMessage == 2) {
                            val message = totalMessages[messageId]
                            if (message != null && message.messageStatus == 2) return@addSnapshotListener
                        }
                    }
                    // A removal publishes the list newest first and ends the callback, so other
                    // changes in that snapshot are not applied.
                    if (change.type == DocumentChange.Type.REMOVED) {
                        totalMessages.remove(messageId)
                        val newList = totalMessages.values.sortedByDescending { it.createdAt }
                        viewModelScope.launch { handleRemovedMessage(newList) }
                        return@addSnapshotListener
                    }
                    // The document id always overrides any id stored in the document.
                    var message = change.document.toObject(Message::class.java).copy(id = messageId)
                    // Names and images come from the local user and the constructor values, not
                    // from the document.
                    message = if (message.senderId == user.id) {
                        message.copy(
                            senderFullname = user.fullname,
                            receiverFullname = otherUserFullname,
                            senderImage = user.imagePath,
                            receiverImage = otherUserImage
                        )
                    } else {
                        message.copy(
                            senderFullname = otherUserFullname,
                            receiverFullname = user.fullname,
                            senderImage = otherUserImage,
                            receiverImage = user.imagePath
                        )
                    }
                    if (change.type == DocumentChange.Type.ADDED) {
                        if (message.messageStatus == 0 && message.createdAt == null && message.senderId == user.id) {
                            // Own message not yet stamped by the server gets a local time
                            message = message.copy(createdAt = Date())
                            // Only an own, not yet stamped message sets this flag.
                            isRealMessageAdded = true
                        } else if (message.senderId != user.id && message.messageStatus != 2) {
                            // A newly added incoming message below status 2 is raised to 2 and
                            // reported.
                            message = message.copy(messageStatus = 2)
                                .also { viewModelScope.launch { timeMessageAdded(it) } }
                        }
                    } else if (message.messageStatus == 0 && message.createdAt != null) {
                        // A changed message still at status 0 that now has a timestamp moves to
                        // status 1.
                        message = message.copy(messageStatus = 1)
                            .also { viewModelScope.launch { timeMessageReceived(it) } }
                    } else if (message.senderId != user.id && message.messageStatus == 1) {
                        message = message.copy(messageStatus = 2)
                            .also { viewModelScope.launch { timeMessageReceived(it) } }
                    }
                    if (totalMessages[messageId] == null) {
                        totalMessages[messageId] = message
                    } else {
                        // Putting an existing key keeps its old position, so it is removed first
                        // to move it to the end.
                        totalMessages.remove(messageId)
                        totalMessages[messageId] = message
                    }
                }
                viewModelScope.launch { finishMessageUpdate(totalMessages, isRealMessageAdded) }
            }
    }

}
