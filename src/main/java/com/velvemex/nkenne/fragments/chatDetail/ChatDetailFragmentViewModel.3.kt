package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Holds the chat box id for one conversation with otherUserId. Every send goes through
 * sendMessageClosure, then writes the chat box's last-message marker to Firestore.
 */
class ChatDetailFragmentViewModel constructor(
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    private val otherUserId: Long,
    val sharedPrefHelper: SharedPreferenceHelper,
    private val sendMessageClosure: suspend (Message) -> Unit
) : BaseApplicationViewModel() {

    companion object{
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            firestoreDatabaseHelper: FirestoreDatabaseHelper,
            userId: Long,
            sharedPrefHelper: SharedPreferenceHelper,
            sender: suspend (Message) -> Unit
        ): ViewModelProvider.Factory = object  : ViewModelProvider.Factory{
            // The cast is unchecked because this factory always builds a
            // ChatDetailFragmentViewModel, whatever modelClass asks for.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
               return ChatDetailFragmentViewModel(
                   firestoreDatabaseHelper,
                   userId,
                   sharedPrefHelper,
                   sender
               ) as T
            }

        }
    }
    private var mExposedUser = MutableLiveData<User>()
    val exposedUser : LiveData<User> get() = mExposedUser

    private var mMessageExposed = MutableLiveData<List<Message>>()

    /**
     * Null until a chat box exists. The send methods set it on their first call, so later sends
     * take the update branch.
     */
    private var mChatBoxId : String? = null

    fun sendAchievements(items: List<Badge>) = viewModelScope.launch {
        // With no stored user, nothing is sent and the job just completes.
        val user = sharedPrefHelper.user()?: return@launch
        val chatBoxId = mChatBoxId
        // No chat box yet: create it locally, then initialize it remotely after sending
        if(chatBoxId == null){
           // The marker here is the same string that updateChatBox writes in the else branch, so
           // both paths leave the same last message.
           val chatBox = ChatBox.initial(user.id, otherUserId)
               .copy(lastMessage = "!~~~~~Send Achievement~~~~~!")
            // Assigned before the message is sent, so a send that runs afterwards reuses this id
            // and does not create a second chat box.
            mChatBoxId = chatBox.id
            // Messages are requested for the new id before the first message goes out.
            requestUserMessages(chatBoxId = chatBox.id, user = user)
            // mediaThumbnail holds a count label: 1 item gives "1 achievement", 3 give "3
            // achievements", and an empty list gives "0 achievements".
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBox.id,
                content = Json.encodeToString(
                    ListSerializer(Badge.serializer()),
                    items
                ),
                accessToUseId = Message.MediaType.SEND_ACHIEVEMENT,
                base64Content = null,
                mediaThumbnail =  "${items.size} ${if(items.size == 1) "achievement" else "achievements"}"
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.initializeChatbox(chatBox)
        }
        else{
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBoxId,
                content = Json.encodeToString(
                    ListSerializer(Badge.serializer()),
                    items
                ),
                accessToUseId = Message.MediaType.SEND_ACHIEVEMENT,
                base64Content = null,
                mediaThumbnail = "${items.size} ${if(items.size == 1) "achievement" else "achievements"}"
            )
            sendMessageClosure(message)
            // Only the last-message marker is written, because the chat box already exists.
            firestoreDatabaseHelper.updateChatBox(chatBoxId, "!~~~~~Send Achievement~~~~~!")
        }
    }
    fun sendLessons(minimalLessons: List<MinimalLesson>) = viewModelScope.launch {
        val user = sharedPrefHelper.user()?: return@launch
        val chatBoxId = mChatBoxId
        // No chat box yet: create it locally, then initialize it remotely after sending
        if(chatBoxId == null){
            val chatBox = ChatBox.initial(user.id, otherUserId)
                .copy(lastMessage = "!~~~~~Send Lesson~~~~~!")
            mChatBoxId = chatBox.id
            requestUserMessages(chatBoxId = chatBox.id, user = user)
            // Same count label as achievements: 1 gives "1 lesson", 2 give "2 lessons".
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBox.id,
                content = Json.encodeToString(
                    ListSerializer(MinimalLesson.serializer()),
                    minimalLessons
                ),
                accessToUseId = Message.MediaType.SEND_LESSON,
                base64Content = null,
                mediaThumbnail = "${minimalLessons.size} ${if(minimalLessons.size == 1) "lesson" else "lessons"}"
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.initializeChatbox(chatBox)
        }
        else{
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBoxId,
                content = Json.encodeToString(
                    ListSerializer(MinimalLesson.serializer()),
                    minimalLessons
                ),
                accessToUseId = Message.MediaType.SEND_LESSON,
                base64Content = null,
                mediaThumbnail = "${minimalLessons.size} ${if(minimalLessons.size == 1) "lesson" else "lessons"}"
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.updateChatBox(chatBoxId, "!~~~~~Send Lesson~~~~~!")
        }
    }
    /**
     * Returns the launched Job, so the caller can wait for the send or cancel it.
     */
    fun sendUserProfile(minimalUser: MinimalUser): Job = viewModelScope.launch {
        val user = sharedPrefHelper.user()?: return@launch
        val chatBoxId = mChatBoxId
        // No chat box yet: create it locally, then initialize it remotely after sending
        if(chatBoxId == null){
            val chatBox = ChatBox.initial(user.id, otherUserId)
                .copy(lastMessage = "!~~~~~Profile~~~~~!")
            mChatBoxId = chatBox.id
            requestUserMessages(chatBoxId = chatBox.id, user = user)
            // For a shared profile, mediaThumbnail carries the shared user's id rather than a
            // count.
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBox.id,
                content = minimalUser.toSerialize(),
                accessToUseId = Message.MediaType.SEND_PROFILE,
                base64Content = null,
                mediaThumbnail = minimalUser.id.toString()
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.initializeChatbox(chatBox)
        }
        else{
            val message = Message.initial(
                myId = user.id,
                otherId = otherUserId,
                chatBoxId = chatBoxId,
                content = minimalUser.toSerialize(),
                accessToUseId = Message.MediaType.SEND_PROFILE,
                base64Content = null,
                mediaThumbnail = minimalUser.id.toString()
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.updateChatBox(chatBoxId, "!~~~~~Profile~~~~~!")
        }
    }

}
