package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.MediaUtil
import java.io.File
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(
    val sharedPrefHelper: SharedPreferenceHelper,
    application: Application,
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    private val otherUserId: Long,
    private val sendMessageClosure: suspend (Message) -> Unit,
) : BaseApplicationViewModel(application) {


    private var _lastMediaSelectionFile: File? = null
    private var mChatBoxId: String? = null

   fun sendLocation(latitude: Double, longitude: Double, locationName: String)= viewModelScope.launch {
        // Without a stored user nothing is sent.
        val user = sharedPrefHelper.user() ?: return@launch
        val chatBoxId=mChatBoxId
        val message: Message
        if (chatBoxId == null) {
            // A new chat box starts with the location marker as its last message
            val chatBox = ChatBox.initial(user.id, otherUserId).copy(lastMessage = "!~~~~~Location~~~~~!")
            // The id is stored before any call that can suspend, so a later send takes the update
            // branch instead of creating a second chat box.
            mChatBoxId = chatBox.id
            requestUserMessages(chatBox.id, user)
            message = Message.initial(
                user.id,
                otherUserId,
                chatBox.id, "$latitude,$longitude", Message.MediaType.LOCATION , null,
                locationName
            )
            sendMessageClosure.invoke(message)
            firestoreDatabaseHelper.initializeChatbox(chatBox)
        } else {
            message = Message.initial(
                user.id,
                otherUserId,
                chatBoxId, "$latitude,$longitude", Message.MediaType.LOCATION , null,
                locationName
            )
            sendMessageClosure.invoke(message)
            firestoreDatabaseHelper.updateChatBox(chatBoxId, "!~~~~~Location~~~~~!")
        }
    }

    fun sendMessage(messageText: String)= viewModelScope.launch {
        val user = sharedPrefHelper.user() ?: return@launch
        // The trimmed text is used both as the message body and as the chat box's last message.
        val text=messageText.trim()
        val chatBoxId=mChatBoxId
        val message: Message
        if (chatBoxId == null) {
            val chatBox = ChatBox.initial(user.id, otherUserId).copy(lastMessage = text)
            mChatBoxId = chatBox.id
            requestUserMessages(chatBox.id, user)
            message = Message.initial(
                text,
                user.id,
                otherUserId,
                chatBox.id
            )
            sendMessageClosure.invoke(message)
            firestoreDatabaseHelper.initializeChatbox(chatBox)
        } else {
            message = Message.initial(text, user.id, otherUserId, chatBoxId)
            sendMessageClosure.invoke(message)
            firestoreDatabaseHelper.updateChatBox(chatBoxId, text)
        }
    }

    fun getMediaCaptureFile(): File? {
        val file = _lastMediaSelectionFile
        // Clearing the field hands each capture file out once; a second call returns null until a
        // new capture URI is requested.
        _lastMediaSelectionFile = null
        return file
    }

    fun getCaptureImageUri(): Uri? {
        val context = getApplication<Application>().applicationContext ?: return null
        val imageFile = MediaUtil.createImageFile(context)
        // Kept so getMediaCaptureFile can return this file once the capture finishes.
        _lastMediaSelectionFile = imageFile
        return FileProvider.getUriForFile(context, "com.velvemex.nkenne.fileprovider", imageFile)
    }

    fun getCaptureRecordingUri(): Uri? {
        val context = getApplication<Application>().applicationContext ?: return null
        val videoFile = MediaUtil.createVideoFile(context)
        _lastMediaSelectionFile = videoFile
        return FileProvider.getUriForFile(context, "com.velvemex.nkenne.fileprovider", videoFile)
    }

    /**
     * Playback is stopped only when the playing message is the one being deleted, and this job
     * waits for that stop to finish.
     */
    private fun checkIfTheMessageGoingToDeleteIsPlaying(messageId: String)=viewModelScope.launch{
        currentAudioPlayingMessagePair?.apply {
            if (first.id == messageId) {
                stopAudioIfPlaying().join()
            }
        }
    }

    private var currentAudioPlayingMessagePair: Pair<Message, Int>? = null
}
