package com.velvemex.nkenne.fragments.chatDetail

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatDetailFragmentViewModel @Inject constructor(
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    val sharedPrefHelper: SharedPreferenceHelper,
    val savedStateHandle: SavedStateHandle,
    private val networkHelper: NetworkHelper,
    private val firebaseStorageHelper: FirebaseStorageHelper
): BaseApplicationViewModel() {

    /**
     * Throws if the argument is missing or is not a whole number, so the view model cannot be
     * built without a valid other user id.
     */
    private val otherUserId: Long = savedStateHandle.get<String?>(KEY_CHAT_DETAIL_USER_ID)!!.toLong()


    private val _deleteMessageError: MutableStateFlow<Triple<MaterialDialogContent, String, Boolean>?> = MutableStateFlow(null)
    private val _videoUploadFailureError: MutableStateFlow<Pair<MaterialDialogContent, String>?> = MutableStateFlow(null)
    private val _showNoMessage: MutableStateFlow<Unit?> = MutableStateFlow(null)
    private val _messages: MutableStateFlow<List<Message>?> = MutableStateFlow(null)

    private var mChatBoxId: String? = savedStateHandle.get<String?>(KEY_CHAT_BOX_ID)

    private val sendMessageClosure: suspend (Message) -> Unit = { message ->
        firestoreDatabaseHelper.sendMessage(message)
    }


    fun deleteMessage(messageId: String, isFirstItem: Boolean) = viewModelScope.launch {
        try {
            // check if the message is playing
            this@ChatDetailFragmentViewModel.checkIfTheMessageGoingToDeleteIsPlaying(messageId).join()

            // set when the deleted message was the only one left in the chat
            var receivedAllMessages = false
            if (isFirstItem) {
                // Index 1 is the message just below the one being deleted, so it becomes the new
                // chat box preview. With no second message, the elvis branch runs and marks the
                // chat as empty.
                _messages.value?.getOrNull(1)?.let {
                    mChatBoxId?.let { chatBoxId ->
                        val lastMessage = when (it.mediaType) {
                            Message.MediaType.NONE -> it.message
                            Message.MediaType.IMAGE -> "!~~~~~Image~~~~~!"
                            Message.MediaType.VIDEO -> "!~~~~~Video~~~~~!"
                            Message.MediaType.AUDIO -> "!~~~~~Audio~~~~~!"
                            Message.MediaType.LOCATION -> "!~~~~~Location~~~~~!"
                            Message.MediaType.SEND_PROFILE -> "!~~~~~Profile~~~~~!"
                            Message.MediaType.SEND_LESSON -> "!~~~~~Send Lesson~~~~~!"
                            Message.MediaType.SEND_ACHIEVEMENT -> "!~~~~~Send Achievement~~~~~!"
                        }
                        // SINCE IT IS FIRST MESSAGE
                        firestoreDatabaseHelper.updateChatBox(
                            chatBoxId,
                            lastMessage,
                            timestamp = it.createdAt
                        )
                    }
                } ?: mChatBoxId?.let {
                    receivedAllMessages = true
                    firestoreDatabaseHelper.updateChatBox(it, "Message Deleted")
                }

            }

            // Runs only after the chat box update succeeds. If that update throws, the message
            // stays and the error below is emitted.
            firestoreDatabaseHelper.deleteMessage(messageId)

            // Emitted only after the delete succeeded.
            if (receivedAllMessages) _showNoMessage.emit(Unit)
        } catch (e: Exception) {
            // Carries the original arguments so the same delete can be retried from the dialog.
            _deleteMessageError.emit(
                Triple(
                    MaterialDialogContent.internetDefault(),
                    messageId,
                    isFirstItem
                )
            )
        }
    }




    fun sendMediaVideoMessage(mediaPath: String)  = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.uploading_video))
        val user = sharedPrefHelper.user() ?: return@launch
        if (networkHelper.isInternetConnected()) {
            val file = File(mediaPath)
            val res = firebaseStorageHelper.uploadMedia(file, Message.MediaType.VIDEO)
            // Any result other than a success with data is handled as an upload failure.
            val t = res as? Result.Success<Pair<Uri, Long>>
            val t2 = t?.data
            if (t2 != null) {
                val (videoUri, duration) = t2
                val cb = mChatBoxId
                if (cb != null) {
                    val toSend = Message.initial(
                        user.id,
                        otherUserId,
                        cb,
                        videoUri.toString(),
                        Message.MediaType.VIDEO,
                        duration
                    )
                    sendMessageClosure(toSend)
                    firestoreDatabaseHelper.updateChatBox(cb, "!~~~~~Video~~~~~!")
                } else {
                    val chatBox = ChatBox.initial(user.id, otherUserId).copy(lastMessage = "!~~~~~Video~~~~~!")

                    // Stored before sending so later sends in this chat reuse this id instead of
                    // creating another chat box.
                    mChatBoxId = chatBox.id
                    this@ChatDetailFragmentViewModel.requestUserMessages(chatBox.id, user)



                    val toSend = Message.initial(
                        user.id,
                        otherUserId,
                        chatBox.id,
                        videoUri.toString(),
                        Message.MediaType.VIDEO,
                        duration
                    )

                    sendMessageClosure(toSend)
                    // The chat box document is written after its first message.
                    firestoreDatabaseHelper.initializeChatbox(chatBox)
                }
                _showHideProgressDialog.emit(null)
            } else {
                _showHideProgressDialog.emit(null)
                _videoUploadFailureError.emit(Pair(MaterialDialogContent.internetDefault(), mediaPath))
                customDelay(200)
                // Resetting to null lets an identical error be emitted again, since a StateFlow
                // ignores a value equal to its current one.
                _videoUploadFailureError.emit(null)
            }
        } else {
            customDelay(100L)
            _showHideProgressDialog.emit(null)
            _videoUploadFailureError.emit(Pair(MaterialDialogContent.internetDefault(), mediaPath))
            customDelay(200)
            _videoUploadFailureError.emit(null)
        }
    }


}
