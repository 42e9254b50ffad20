package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.FirebaseTokenModel
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.getMediaDuration
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.MediaUtil
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import timber.log.Timber

/**
 * The constructor fixes the conversation partner for the life of the view model. chatBoxId may be
 * null when no chat box is known; the first send then creates one. isSupportTeam is only read in
 * init, where it turns off the block check.
 */
class ChatDetailFragmentViewModel(
    internal val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    application: Application,
    private val otherUserId: Long,
    private val otherUserFullname: String,
    private val otherUserImage: String?,
    chatBoxId: String?,
    internal val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper,
    private val networkHelper: NetworkHelper,
    private val firebaseStorageHelper: FirebaseStorageHelper,
    private val userCollection: UserCollection,
    isSupportTeam: Boolean
) : BaseApplicationViewModel(application) {
    /**
     * One Volley queue is created per view model and handed to every sendFcmNotification call, so
     * all pushes from this screen share it.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(application)

    /**
     * A scope separate from viewModelScope lets the seek tickers be stopped with cancelChildren
     * without touching other work. Because viewModelScope does not own it, onCleared cancels it
     * explicitly.
     */
    val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Nothing in this class body assigns it; isDataLoaded only reports its value.
     */
    internal var mIsDataLoaded = false

    /**
     * Holds the one active snapshot listener. requestUserMessages removes the old registration
     * before adding a new one, and onCleared removes it at the end.
     */
    private var listenerRegistration: ListenerRegistration? = null

    /**
     * The triple carries the dialog content, the message id and the isFirstItem flag, so the UI
     * can call deleteMessage again with the same arguments.
     */
    private val _deleteMessageError =
        MutableStateFlow<Triple<MaterialDialogContent, String, Boolean>?>(null)
    val deleteMessageError: Flow<Triple<MaterialDialogContent, String, Boolean>?>
        get() = _deleteMessageError


    /**
     * Pairs the dialog content with the local file path, so a retry can upload the same image file
     * again.
     */
    private val _imageUploadFailureError =
        MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val imageUploadFailureError: Flow<Pair<MaterialDialogContent, String>?>
        get() = _imageUploadFailureError

    /**
     * Pairs the dialog content with the local file path, so a retry can call sendMediaVideoMessage
     * with the same path.
     */
    private val _videoUploadFailureError =
        MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val videoUploadFailureError: Flow<Pair<MaterialDialogContent, String>?>
        get() = _videoUploadFailureError

    /**
     * Unit asks the UI to show the empty-chat state. sendMessageClosure emits null before every
     * write, which hides it again.
     */
    internal val _showNoMessage = MutableStateFlow<Unit?>(null)
    val showNoMessage: Flow<Unit?>
        get() = _showNoMessage

    /**
     * Merged message list. It stays null until the first snapshot is published;
     * requestUserMessages relies on that null to decide whether a listener error should reach the
     * UI.
     */
    internal val _messages = MutableStateFlow<List<Message>?>(null)
    val messages: Flow<List<Message>?>
        get() = _messages

    /**
     * Elapsed recording time as "mm:ss". When recording ends it becomes an empty string and then
     * null.
     */
    internal val _audioRecordingTimer = MutableStateFlow<String?>(null)
    val audioRecordingTimer: Flow<String?>
        get() = _audioRecordingTimer

    /**
     * Holds the dialog content and the audio path, so sendMediaRecordingMessage can be retried
     * with that path and isFromError set to true.
     */
    private val _audioUploadFailure = MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val audioUploadFailure: Flow<Pair<MaterialDialogContent, String>?>
        get() = _audioUploadFailure

    /**
     * Unit pulse emitted whenever a recording session ends: sent, discarded or cancelled.
     */
    private val _audioUploadDone = MutableStateFlow<Unit?>(null)
    val audioUploadDone: Flow<Unit?>
        get() = _audioUploadDone

    /**
     * The loaded user paired with the isFromChat flag that was passed to requestUserProfile.
     */
    private val _userProfile = MutableStateFlow<Pair<User, Boolean>?>(null)
    val userProfile: Flow<Pair<User, Boolean>?>
        get() = _userProfile

    /**
     * Keeps the original report arguments so the UI can resubmit the report unchanged.
     */
    private val _reportAbusedError = MutableStateFlow<Triple<String, File?, String>?>(null)
    val reportAbusedError: Flow<Triple<String, File?, String>?>
        get() = _reportAbusedError

    /**
     * A message and its list index whose play state changed, letting the adapter refresh just that
     * row.
     */
    internal val _notifyAudioMessage = MutableStateFlow<Pair<Message, Int>?>(null)
    val notifyAudioMessage: Flow<Pair<Message, Int>?>
        get() = _notifyAudioMessage

    /**
     * A message and its list index whose seek position changed. The ticker in startMediaSeek emits
     * it about every 100 ms while audio plays.
     */
    private val _notifyAudioMessageSeekPosition = MutableStateFlow<Pair<Message, Int>?>(null)
    val notifyAudioMessageSeekPosition: Flow<Pair<Message, Int>?>
        get() = _notifyAudioMessageSeekPosition

    // Each flow carries a list once and is then reset to null, so observers treat it as a one-shot event.
    private val _userFollowings = MutableStateFlow<List<MinimalUser>?>(null)
    val userFollowings: Flow<List<MinimalUser>?>
        get() = _userFollowings

    private val _languageMinimalLessons = MutableStateFlow<List<MinimalLesson>?>(null)
    val languageMinimalLessons: Flow<List<MinimalLesson>?>
        get() = _languageMinimalLessons

    private val _userAchievements = MutableStateFlow<List<Badge>?>(null)
    val userAchievements: Flow<List<Badge>?>
        get() = _userAchievements

    /**
     * The lesson loaded by requestLessonDetail; it is emitted once and then reset to null.
     */
    private val _lessonDetail = MutableStateFlow<Lesson?>(null)
    val lessonDetail: Flow<Lesson?>
        get() = _lessonDetail

    /**
     * Set by the init block from the other user's profile and by updateChatBlocked. Only
     * updateChatBlocked resets it to null afterwards.
     */
    private val _isChatBlocked = MutableStateFlow<Boolean?>(null)
    val isChatBlocked: Flow<Boolean?>
        get() = _isChatBlocked

    /**
     * Holds the badge list to display, the selected badge, and whether the badge belongs to the
     * current user.
     */
    private val _achievementInfoView =
        MutableStateFlow<Triple<List<Badge>, Badge, Boolean>?>(null)
    val achievementInfoView: Flow<Triple<List<Badge>, Badge, Boolean>?>
        get() = _achievementInfoView

    internal val _scrollToBottom = MutableStateFlow<Unit?>(null)
    val scrollToBottom: Flow<Unit?>
        get() = _scrollToBottom

    private var mExposedUser = MutableLiveData<User>()
    val exposedUser : LiveData<User> get() = mExposedUser

    private var mMessageExposed = MutableLiveData<List<Message>>()

    fun isDataLoaded(): Boolean = mIsDataLoaded

    /**
     * Starts from the constructor value. It is filled either by the lookup in requestMessages or
     * by the first send that creates a box, and every later send then updates that box instead of
     * creating another.
     */
    private var mChatBoxId: String? = chatBoxId

    /**
     * The message loaded into exoPlayer and its list index, or null when no player is active.
     * playMessageAudio compares ids against it to choose between pause, resume and switching
     * tracks.
     */
    private var currentAudioPlayingMessagePair: Pair<Message, Int>? = null

    /**
     * Session caches for the three pickers. Each one is filled on the first successful fetch, and
     * while it is non-empty the matching request skips the network.
     */
    private val _allUserFollowing = mutableListOf<MinimalUser>()

    private val _allMinimalLessons = mutableListOf<MinimalLesson>()

    private val _allUserAchievements = mutableListOf<Badge>()

    /**
     * The last file created for a camera capture or an audio recording. mediaCaptureFile hands it
     * out once and then clears it.
     */
    private var _lastMediaSelectionFile: File? = null

    /**
     * Set by handleAudioSliderValueChange while a slider seek is pending. The player listener
     * consumes it on the next isPlaying change: it sets playWhenReady again and sets
     * onSeekIsAudioPause instead of running the normal play or pause handling.
     */
    var isNeedToHandlePlayWhenReady = false

    /**
     * Records whether the message being seeked was paused when the slider moved.
     */
    var onSeekIsAudioPause = false


    /**
     * At most one player exists at a time. Switching to another message stops, releases and nulls
     * the old player before a new one is built.
     */
    var exoPlayer: ExoPlayer? = null


    /**
     * Shared by every player built in playMessageAudio. Extension renderers are preferred over the
     * platform decoders when both can play a track.
     */
    private val renderersFactory =
        DefaultRenderersFactory(application.applicationContext).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        )
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(application)


    //region AudioRecorder
    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.Default)
    /**
     * On API 31 and later the recorder is built with a Context; the no-argument constructor is
     * deprecated there, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val mediaRecorder: MediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        MediaRecorder(application)
    } else {
        MediaRecorder()
    }
    /**
     * True from startAudioRecording until a stop or cancel path clears it. playMessageAudio
     * returns at once while it is true.
     */
    private var isMediaRecorderRecording = false
    //endregion


    private val sendMessageClosure: suspend (Message) -> Unit = { newMessage ->
        _showNoMessage.emit(null)
        firestoreDatabaseHelper.sendMessage(newMessage)
        val response = sharedWebService.getOAuthToken()
        if (response is Result.Success) {
            // The message is written first, and a push is only attempted when the token request
            // succeeds with status true. Otherwise the message still exists in Firestore, but no
            // notification is sent.
            if (response.data.status) {
                // Send a notification
                getUserFcmToken(
                    newMessage.receiverId.toString(),
                    SendMessageClosure(newMessage, this@ChatDetailFragmentViewModel, response)
                )
            }
        }
    }

    /**
     * The message listener is set up as soon as the view model is created, before any UI call.
     */
    init {
        requestMessages()
        // Support-team chats skip the block check, so _isChatBlocked stays null for them.
        if (!isSupportTeam) {
            // Check whether either side has blocked the other
            viewModelScope.launch {
                val response = sharedWebService.getUser(otherUserId)
                // A failed request or a null user leaves the block state unknown (null). Otherwise
                // the chat counts as blocked when either side has blocked the other.
                if (response is Result.Success) {
                    response.data.user?.let { user ->
                        _isChatBlocked.value = user.isUserBlockedUs || user.isWeBlockedUser
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget. Any exception from the web service is logged and swallowed, so a failed
     * push never affects the message already written; the response itself is only logged.
     */
    internal fun sendNotification(
        oAuthToken: String,
        fcmToken: String,
        body: String,
        senderId: String,
        messageType: String,
        senderImage: String,
        title: String,
    ) {
        viewModelScope.launch {
            try {
                val response = sharedWebService.sendFcmNotification(
                    requestQueue = requestQueue,
                    oAuthToken = oAuthToken,
                    fcmToken = fcmToken,
                    body = body,
                    senderId = senderId,
                    messageType = messageType,
                    senderImage = senderImage,
                    title = title
                )
                Log.d("FCM", "FCM Response: $response")
            } catch (e: Exception) {
                Log.e("FCM", "Error sending FCM notification: ${e.message}")
            }
        }
    }

    // Kotlin function to create the FCM request body
    fun createFCMRequestBody(
        token: String,
        title: String,
        message: String
    ): String {
        // JSONObject.quote escapes each value and wraps it in quotes, so a title such as He said
        // "hi" becomes "He said \"hi\"" and the JSON stays valid. The shape (message.token,
        // notification title and body, android priority high) is the FCM HTTP v1 send body.
        return """
        {
            "message": {
                "token": ${JSONObject.quote(token)},
                "notification": {
                    "title": ${JSONObject.quote(title)},
                    "body": ${JSONObject.quote(message)}
                },
                "android": {
                    "priority": "high"
                }
            }
        }
    """.trimIndent()
    }

    /**
     * The callback runs only when the lookup yields a non-null token model, so a user without a
     * stored token gets no notification. Exceptions thrown while starting the lookup are printed
     * and swallowed.
     */
    fun getUserFcmToken(
        userId: String = "57243",
        callback: (FirebaseTokenModel) -> Unit
    ) {
        try {
            FirebaseDatabaseHelper.instance(sharedPrefHelper).getUser(
                userId
            ) { tokenModel -> tokenModel?.let(callback) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the progress bar, then resolves the chat box. Without a logged-in user it shows the
     * no-internet view. Without a known id it asks Firestore for the box of the two users; an
     * empty id means no chat exists yet, so the empty state is shown and no listener is attached
     * until a send creates the box.
     */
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
        if (mChatBoxId == null) {
            try {
                val chatBoxId = firestoreDatabaseHelper.getChatBoxId(user.id, otherUserId)
                if (chatBoxId.isNotEmpty()) {
                    mChatBoxId = chatBoxId
                    requestUserMessages(chatBoxId, user)
                } else {
                    _showHideProgressBar.emit(false)
                    _showNoMessage.emit(Unit)
                }
            } catch (e: Exception) {
                // Any failure of the lookup is shown as a connectivity problem and leaves
                // mChatBoxId null, so calling requestMessages again retries the lookup.
                e.printStackTrace()
                _showHideProgressBar.emit(false)
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            }
        } else {
            requestUserMessages(mChatBoxId!!, user)
        }
    }

    private fun requestUserMessages(chatBoxId: String, user: User) {
        // Removing the old registration first keeps a single listener feeding _messages. Calling
        // this again with a new id switches the source rather than adding a second stream.
        listenerRegistration?.remove()
        // MetadataChanges.INCLUDE also delivers snapshots for metadata changes such as pending
        // local writes. A message sent from this device therefore appears before the server
        // confirms it.
        listenerRegistration = firestoreDatabaseHelper.getUserMessageQueryReference(chatBoxId)
            .addSnapshotListener(MetadataChanges.INCLUDE) { querySnapshot, e ->
                if (e != null && _messages.value == null) {
                    // An error is surfaced only when nothing was ever loaded. Once a list exists,
                    // errors are ignored and the last list stays on screen.
                    viewModelScope.launch { handleListenerError() }
                    return@addSnapshotListener
                }
                // No snapshot and no error gives nothing to merge, so the current list is kept.
                if (querySnapshot == null) return@addSnapshotListener
                // Insertion order is kept so that updated messages move to the end
                val totalMessages = linkedMapOf<String, Message>()
                // Each snapshot is applied as a delta on top of the current list rather than
                // replacing it. Messages with no change in this snapshot keep their existing copy.
                val fetchedMessages = _messages.value ?: listOf()
                val associatedList = fetchedMessages.map { Pair(it.id, it) }
                totalMessages.putAll(associatedList)
                val allChanges = querySnapshot.documentChanges
                // An empty change set with nothing known means the box has no messages. An empty
                // change set with known messages, such as a metadata-only snapshot, leaves the
                // list untouched.
                if (allChanges.isEmpty() && totalMessages.isEmpty()) viewModelScope.launch { handleEmptyMessages() }
                if (allChanges.isEmpty()) return@addSnapshotListener
                var isRealMessageAdded = false
                for (change in allChanges) {
                    if (change == null) continue
                    val messageId = change.document.id
                    // For modified documents, sender_id and message_status are read as raw fields.
                    // If either is missing or not numeric, the return abandons the whole snapshot,
                    // not only this change.
                    if (change.type == DocumentChange.Type.MODIFIED) {
                        val snapshot = change.document
                        val senderId =
                            "${snapshot["sender_id"]}".toLongOrNull() ?: return@addSnapshotListener
                        val statusOfMessage = "${snapshot["message_status"]}".toIntOrNull()
                            ?: return@addSnapshotListener
                        // A message from the other user that is already known with status 2 is skipped
                        if (senderId != user.id && statusOfMessage == 2) {
                            // Skipping keeps the stored copy as it is and avoids launching another
                            // status report for a message already at status 2.
                            val message = totalMessages[messageId]
                            if (message != null && message.messageStatus == 2) continue
                        }
                    }
                    // A removal is applied and published at once as a list sorted by createdAt
                    // descending. The listener then returns, so changes listed after it in the
                    // same snapshot are not merged in this pass.
                    if (change.type == DocumentChange.Type.REMOVED) {
                        totalMessages.remove(messageId)
                        val newList = totalMessages.values.sortedByDescending { it.createdAt }
                        viewModelScope.launch { handleRemovedMessage(newList) }
                        return@addSnapshotListener
                    }
                    // The document id is not a field of the document, so it is copied into the
                    // mapped Message.
                    var message = change.document.toObject(Message::class.java).copy(id = messageId)
                    // Names and images are not taken from the document. They are filled from the
                    // logged-in user and the constructor values, depending on who sent the
                    // message.
                    message = if (message.senderId == user.id) {
                        message.copy(
                            senderName = user.fullname,
                            receiverName = otherUserFullname,
                            senderImage = user.imagePath,
                            receiverImage = otherUserImage
                        )
                    } else {
                        message.copy(
                            senderName = otherUserFullname,
                            receiverName = user.fullname,
                            senderImage = otherUserImage,
                            receiverImage = user.imagePath
                        )
                    }
                    // Status trace for one text: the sender's device sees ADDED with status 0 and
                    // no createdAt and gives it a local date. The server stamp arrives as a
                    // MODIFIED with status 0 and a createdAt, which becomes 1 and is reported. The
                    // other device sees ADDED with status 1, which becomes 2 and is reported; a
                    // later MODIFIED at 1 from the other user also becomes 2.
                    if (change.type == DocumentChange.Type.ADDED) {
                        if (message.messageStatus == 0 && message.createdAt == null && message.senderId == user.id) {
                            // Own message not yet stamped by the server gets a local time
                            message = message.copy(createdAt = Date())
                            // Only this case marks the snapshot as carrying a newly added own
                            // message; the flag is handed to finishMessageUpdate when merging
                            // ends.
                            isRealMessageAdded = true
                        } else if (message.senderId != user.id && message.messageStatus != 2) {
                            message = message.copy(messageStatus = 2)
                                .also { viewModelScope.launch { reportAddedMessageStatus(it) } }
                        }
                    } else if (message.messageStatus == 0 && message.createdAt != null) {
                        message = message.copy(messageStatus = 1)
                            .also { viewModelScope.launch { reportChangedMessageStatus(it) } }
                    } else if (message.senderId != user.id && message.messageStatus == 1) {
                        message = message.copy(messageStatus = 2)
                            .also { viewModelScope.launch { reportChangedMessageStatus(it) } }
                    }
                    if (totalMessages[messageId] == null) {
                        totalMessages[messageId] = message
                    } else {
                        totalMessages.remove(messageId)
                        totalMessages[messageId] = message
                    }
                }
                // All merging runs synchronously inside the listener callback; only publishing
                // runs in a coroutine. The flag is wrapped in a Ref.BooleanRef to match
                // finishMessageUpdate's parameter.
                viewModelScope.launch { finishMessageUpdate(totalMessages, Ref.BooleanRef().apply { element = isRealMessageAdded }) }
            }
    }

    /**
     * Sends the chosen badges as one message. The content is the JSON-encoded Badge list, and
     * mediaThumbnail is a count label: 1 badge gives "1 achievement", 3 give "3 achievements". The
     * marker string becomes the chat box's lastMessage.
     */
    fun sendAchievements(items: List<Badge>) = viewModelScope.launch {
        // Without a logged-in user nothing is sent and no feedback is given.
        val user = sharedPrefHelper.user()?: return@launch
        val chatBoxId = mChatBoxId
        // No chat box yet: create it locally, then initialize it remotely after sending
        if(chatBoxId == null){
           val chatBox = ChatBox.initial(user.id, otherUserId)
               .copy(lastMessage = "!~~~~~Send Achievement~~~~~!")
            // The new id is stored and the listener attached before the message is written, so the
            // first message arrives through the same merge path as any other.
            mChatBoxId = chatBox.id
            requestUserMessages(chatBoxId = chatBox.id, user = user)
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
            // For a new box, initializeChatbox runs only after sendMessageClosure has finished,
            // including the token lookups.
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
            // For an existing box, only the last-message marker is updated and the box id is kept.
            firestoreDatabaseHelper.updateChatBox(chatBoxId, "!~~~~~Send Achievement~~~~~!")
        }
    }
    /**
     * Same flow as sendAchievements. The content is the JSON-encoded MinimalLesson list, and the
     * thumbnail counts lessons: 1 gives "1 lesson", 2 give "2 lessons".
     */
    fun sendLessons(minimalLessons: List<MinimalLesson>) = viewModelScope.launch {
        val user = sharedPrefHelper.user()?: return@launch
        val chatBoxId = mChatBoxId
        // No chat box yet: create it locally, then initialize it remotely after sending
        if(chatBoxId == null){
            val chatBox = ChatBox.initial(user.id, otherUserId)
                .copy(lastMessage = "!~~~~~Send Lesson~~~~~!")
            // The new id is stored and the listener attached before sending, so repeated sends go
            // to this box.
            mChatBoxId = chatBox.id
            requestUserMessages(chatBoxId = chatBox.id, user = user)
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
     * Same flow as the other share sends, but returns its Job explicitly. The content is the
     * profile serialized by toSerialize, and mediaThumbnail carries the shared user's id as text.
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

   /**
    * The content is the coordinates joined by a comma, so latitude 6.5 and longitude 3.4 give
    * "6.5,3.4". locationName travels in the final argument of Message.initial.
    */
   fun sendLocation(latitude: Double, longitude: Double, locationName: String)= viewModelScope.launch {
        val user = sharedPrefHelper.user() ?: return@launch
        val chatBoxId=mChatBoxId
        val message: Message
        if (chatBoxId == null) {
            // A new chat box starts with the location marker as its last message
            val chatBox = ChatBox.initial(user.id, otherUserId).copy(lastMessage = "!~~~~~Location~~~~~!")
            // Storing the id before sending makes the next location or text go to this box instead
            // of creating another.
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

    /**
     * The input is trimmed once, and the trimmed text is both the message body and the chat box's
     * lastMessage, for a new box as well as an existing one.
     */
    fun sendMessage(messageText: String)= viewModelScope.launch {
        val user = sharedPrefHelper.user() ?: return@launch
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

    /**
     * A read-once getter: each access returns the stored file and clears it, so a second read
     * gives null. cancelRecording reads it only to drop the reference; the file is not deleted
     * here.
     */
    val mediaCaptureFile: File? get() {
        val file = _lastMediaSelectionFile
        _lastMediaSelectionFile = null
        return file
    }

    /**
     * Each read creates a new image file and replaces the stored one, so it should be read once
     * per capture, with the file collected later through mediaCaptureFile. The authority must
     * match the FileProvider declared for the app.
     */
    val captureImageUri: Uri? get() {
        val context = getApplication<Application>().applicationContext ?: return null
        val imageFile = MediaUtil.createImageFile(context)
        _lastMediaSelectionFile = imageFile
        return FileProvider.getUriForFile(context, "com.velvemex.nkenne.fileprovider", imageFile)
    }

    /**
     * Each read creates a new video file and overwrites the stored one, exactly like
     * captureImageUri.
     */
    val captureRecordingUri: Uri? get() {
        val context = getApplication<Application>().applicationContext ?: return null
        val videoFile = MediaUtil.createVideoFile(context)
        _lastMediaSelectionFile = videoFile
        return FileProvider.getUriForFile(context, "com.velvemex.nkenne.fileprovider", videoFile)
    }

    /**
     * Returns a Job so callers can wait until the player of the message being deleted has been
     * stopped and released.
     */
    private fun checkIfTheMessageGoingToDeleteIsPlaying(messageId: String)=viewModelScope.launch{
        currentAudioPlayingMessagePair?.apply {
            if (first.id == messageId) {
                stopAudioIfPlaying().join()
            }
        }
    }

    /**
     * isFirstItem means the deleted message sits at index 0 of _messages. The chat box then takes
     * the message at index 1 as its preview: its text for NONE, otherwise a marker such as
     * "!~~~~~Image~~~~~!" for IMAGE, timestamped with its createdAt or the server time. With no
     * second message, the box shows "Message Deleted" and the empty state follows.
     */
    fun deleteMessage(messageId: String, isFirstItem: Boolean) = viewModelScope.launch {
        try {
            // check if the message is playing
            this@ChatDetailFragmentViewModel.checkIfTheMessageGoingToDeleteIsPlaying(messageId).join()

            // set when the deleted message was the only one left in the chat
            var receivedAllMessages = false
            if (isFirstItem) {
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
                            timeStampValue = it.createdAt ?: FieldValue.serverTimestamp()
                        )
                    }
                } ?: mChatBoxId?.let {
                    receivedAllMessages = true
                    firestoreDatabaseHelper.updateChatBox(it, "Message Deleted")
                }

            }

            // The delete runs after the chat box update, so if that update throws, the message is
            // kept and the error dialog offers a retry with the same arguments.
            firestoreDatabaseHelper.deleteMessage(messageId)

            if (receivedAllMessages) _showNoMessage.emit(Unit)
        } catch (e: Exception) {
            // Every exception in the block, from the box update or from the delete, lands here
            // with the original arguments for a retry.
            _deleteMessageError.emit(
                Triple(
                    MaterialDialogContent.internetDefault(),
                    messageId,
                    isFirstItem
                )
            )
        }
    }

    /**
     * Shows the upload dialog, then uploads only when the network check passes. A successful
     * upload returns the download Uri and a duration; both go into the VIDEO message. Then the box
     * is updated, or created and listened to. Any failed or differently typed result takes the
     * failure path.
     */
    fun sendMediaVideoMessage(mediaPath: String)  = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.uploading_video))
        val user = sharedPrefHelper.user() ?: return@launch
        if (networkHelper.isInternetConnected()) {
            val file = File(mediaPath)
            val res = firebaseStorageHelper.uploadMedia(file, Message.MediaType.VIDEO)
            // The cast only checks for Result.Success; the Pair's type arguments are not checked
            // at run time.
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
                    firestoreDatabaseHelper.initializeChatbox(chatBox)
                }
                _showHideProgressDialog.emit(null)
            } else {
                // The failure event carries the path and is reset to null after 200, so the same
                // event can fire again on the next failure.
                _showHideProgressDialog.emit(null)
                _videoUploadFailureError.emit(Pair(MaterialDialogContent.internetDefault(), mediaPath))
                customDelay(200)
                _videoUploadFailureError.emit(null)
            }
        } else {
            // The offline path closes the dialog and raises the same retryable failure event as a
            // failed upload.
            customDelay(100L)
            _showHideProgressDialog.emit(null)
            _videoUploadFailureError.emit(Pair(MaterialDialogContent.internetDefault(), mediaPath))
            customDelay(200)
            _videoUploadFailureError.emit(null)
        }
    }

    /**
     * Same flow as the video send, but the upload data is read as a Pair whose first Uri is the
     * image URL. IMAGE messages carry no duration, so null is passed.
     */
    fun sendMediaImageMessage(mediaPath: String) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.uploading_image
                )
            )

            val sender =
                sharedPrefHelper.user()
                    ?: return@launch
            if (networkHelper.isInternetConnected()) {
                firebaseStorageHelper.uploadMedia(
                    file = File(mediaPath),
                    mediaType = Message.MediaType.IMAGE
                ).let {
                    ((it as? Result.Success)?.data as? Pair<Uri, Uri?>)?.let { pair ->
                        val chatBoxId = mChatBoxId
                        // With a known box the message is sent and then the box preview is set to
                        // the image marker.
                        if (chatBoxId != null) {
                            sendMessageClosure.invoke(
                                Message.initial(
                                    sender.id,
                                    otherUserId,
                                    chatBoxId,
                                    pair.first.toString(),
                                    Message
                                        .MediaType.IMAGE,
                                    null
                                )
                            )


                            firestoreDatabaseHelper
                                .updateChatBox(
                                    chatBoxId,
                                    "!~~~~~Image~~~~~!"
                                )

                        } else {
                            val chatBox =
                                ChatBox.initial(
                                    sender.id,
                                    otherUserId
                                )
                                    .copy(
                                        lastMessage =
                                        "!~~~~~Image~~~~~!"
                                    )
                            // The new id is stored and the listener attached before the first
                            // image message is written.
                            mChatBoxId = chatBox.id
                            requestUserMessages(chatBox.id, sender)
                            val message =
                                Message.initial(
                                    sender.id,
                                    otherUserId,
                                    chatBox.id,
                                    pair.first.toString(),
                                    Message.MediaType.IMAGE,
                                    null
                                )
                            sendMessageClosure.invoke(message)
                            firestoreDatabaseHelper
                                .initializeChatbox(chatBox)
                        }
                        _showHideProgressDialog.emit(
                            null
                        )
                    } ?: run {
                        // A failed upload, or a result that is not the expected Pair, closes the
                        // dialog and raises a retryable failure carrying the path.
                        _showHideProgressDialog.emit(
                            null
                        )
                        _imageUploadFailureError.emit(
                            Pair(

                                MaterialDialogContent.internetDefault(),
                                mediaPath
                            )
                        )
                        customDelay(200)
                        _imageUploadFailureError.emit(

                            null
                        )
                    }
                }

            } else {
                // The offline path mirrors the upload failure: the dialog closes, then the failure
                // event is emitted and cleared.
                customDelay(100)
                _showHideProgressDialog.emit(null)
                _imageUploadFailureError.emit(
                    Pair(
                        MaterialDialogContent
                            .internetDefault(), mediaPath
                    )
                )
                customDelay(200)
                _imageUploadFailureError.emit(null)
            }
        }

    /**
     * Must run before startAudioRecording and again before each new recording, because
     * stopAndResetRecorder returns the recorder to its initial state. MediaRecorder needs this
     * order: source, then output format, then output file and encoder, then prepare. The file path
     * is stored so sendMediaRecordingMessage can find it when no path is passed.
     */
    fun prepareAudioCaptureSource() {
        val filePath = MediaUtil.createAudioFile(getApplication())
        _lastMediaSelectionFile =
            File(filePath)
        mediaRecorder.setAudioSource(MediaRecorder
            .AudioSource.MIC)
        mediaRecorder.setOutputFormat(
            MediaRecorder
                .OutputFormat.AAC_ADTS
        )
        mediaRecorder.setOutputFile(filePath)
        mediaRecorder.setAudioEncoder(
            MediaRecorder
                .AudioEncoder.AAC
        )
        // prepare can throw, for example when the output file cannot be opened; nothing here
        // catches it.
        mediaRecorder.prepare()
    }

    /**
     * Returns a Job so callers can join it. With the flag true it acts only while audio is
     * actually playing; with false it also tears down a paused player. It marks the message STOP,
     * publishes its row, cancels the tickers and releases the player.
     */
    fun stopAudioIfPlaying(
        isNeedToCheckIsPlayingFlag: Boolean = true
    ) =
        viewModelScope.launch {

            if (currentAudioPlayingMessagePair == null || exoPlayer == null) return@launch
            // A paused player is left loaded when the check is on, so a later play call can resume
            // it.
            if (isNeedToCheckIsPlayingFlag && !exoPlayer?.isPlaying!!) return@launch
            val mList = _messages.value
                ?: listOf()
            val idMap =
                mList.associateBy { it.id }
            // The stored pair may hold an older copy of the message; looking it up by id returns
            // the instance currently in the list, whose index is then found.
            val message =
                idMap[currentAudioPlayingMessagePair!!.first.id]
            message?.let { msg ->
                msg.updateAudioPlayType(AudioPlayType.STOP)
                //notify current audio stopped
                val index =
                    _messages.value?.indexOf(msg)
                index?.let { notNullIndex ->
                    _notifyAudioMessageSeekPosition.emit(
                        msg to notNullIndex
                    )
                    // Seek and play-state events are published together and cleared after 50, so
                    // the row redraws in its stopped state.
                    _notifyAudioMessage.emit(
                        msg
                                to notNullIndex
                    )
                    customDelay(50)
                    _notifyAudioMessage.emit(null)
                    _notifyAudioMessageSeekPosition.emit(
                        null
                    )
                }

            }
            // Tickers are cancelled before the player is released, so no tick reads a released
            // player.
            mediaSeekCoroutineScope.coroutineContext
                .cancelChildren()
            exoPlayer?.stop()
            exoPlayer?.release()

            exoPlayer = null
            currentAudioPlayingMessagePair = null
        }

    // stop throws when the recorder never started or has no data yet; the recorder is reset either way.
    private fun stopAndResetRecorder() {
        try {
            mediaRecorder.stop()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // After reset the recorder needs the full setup in prepareAudioCaptureSource again before
        // another start.
        mediaRecorder.reset()
    }

    /**
     * Discards the current recording: it stops and resets the recorder, drops the stored file
     * reference, sends the done pulse and clears the timer text.
     */
    fun cancelRecording()  = viewModelScope.launch {
        isMediaRecorderRecording = false

        stopAndResetRecorder()

        mediaCaptureFile

        _audioUploadDone.emit(Unit)
        customDelay(100)
        _audioUploadDone.emit(null)

        // Cancelling the children stops the once-per-second ticker started by startAudioRecording,
        // but keeps the scope usable for the next recording.
        audioRecorderTimerScope.coroutineContext.cancelChildren()

        _audioRecordingTimer.emit("")
        customDelay(100)
        _audioRecordingTimer.emit(null)
    }

    /**
     * Expects prepareAudioCaptureSource to have run. If start throws, the exception is printed and
     * no timer is started.
     */
    fun startAudioRecording()  = viewModelScope.launch {
        isMediaRecorderRecording = true

        try {
            mediaRecorder.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@launch
        }

        // Seconds counter for this recording only; each call starts again from zero.
        var count = 0

        // Updates the elapsed recording time once per second
        tickerFlow(1.seconds, 1.seconds)
            .onEach {
                // Each tick adds one second, and the text is minutes and seconds, both
                // zero-padded. For example, 75 ticks give 75 / 60 = 1 and 75 % 60 = 15, so
                // "01:15".
                count++
                _audioRecordingTimer.emit("%02d:%02d".format(count / 60, count % 60))
            }
            .launchIn(audioRecorderTimerScope)
    }

    /**
     * Finishes a recording and uploads it. audioPath is null for a fresh recording, in which case
     * the stored capture file is used. A retry passes the earlier path with isFromError true, so
     * the recorder is left alone. Empty, unmeasurable or too short files are discarded through
     * doneAudio.
     */
    fun sendMediaRecordingMessage(
        audioPath: String?,
        isFromError: Boolean
    ) = viewModelScope.launch {
        // Signals the end of the recording and resets the recording timer.
        suspend fun doneAudio() {
            _audioUploadDone.emit(Unit)
            customDelay(100)
            _audioUploadDone.emit(null)
            audioRecorderTimerScope.coroutineContext.cancelChildren()
            _audioRecordingTimer.emit("")
            customDelay(100)
            _audioRecordingTimer.emit(null)
        }

        isMediaRecorderRecording = false
        if (!isFromError) {
            // With isFromError true the recorder is not stopped or reset again, and doneAudio is
            // skipped after the progress dialog is shown. A recording too short to hold data is
            // discarded below.
            stopAndResetRecorder()
        }
        // Reading mediaCaptureFile also clears it, so a second call without a path finds nothing
        // and only ends the session.
        val path = audioPath ?: mediaCaptureFile?.path
        path ?: run {
            doneAudio()
            return@launch
        }
        val audioFile = File(path)
        var duration = 0L
        // If measuring throws, duration stays 0, and the check below discards the file.
        try {
            duration = audioFile.getMediaDuration(getApplication<Application>())
        } catch (e: Exception) {
        }
        // Recordings without a readable or with a too short duration are discarded.
        if (duration == 0L || duration < 1024) {
            doneAudio()
            return@launch
        } else {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.uploading_audio))
            if (!isFromError) doneAudio()
        }
        val user = sharedPrefHelper.user()
        user ?: run {
            doneAudio()
            return@launch
        }
        // Offline sends raise a failure with the path, so a retry with isFromError true uploads
        // the same file again.
        if (!networkHelper.isInternetConnected()) {
            customDelay(100)
            _showHideProgressDialog.emit(null)
            _audioUploadFailure.emit(Pair(MaterialDialogContent.internetDefault(), path))
            customDelay(200)
            _audioUploadFailure.emit(null)
            return@launch
        }
        // The measured duration is passed to the upload; the returned pair gives the link and the
        // duration stored on the message.
        val uploadResult = firebaseStorageHelper.uploadMedia(audioFile, Message.MediaType.AUDIO, duration)
        val uploadData = (uploadResult as? Result.Success)?.data
        uploadData ?: run {
            _showHideProgressDialog.emit(null)
            _audioUploadFailure.emit(Pair(MaterialDialogContent.internetDefault(), path))
            customDelay(200)
            _audioUploadFailure.emit(null)
            return@launch
        }
        val mediaLink = uploadData.first
        val mediaDuration = uploadData.second
        // The box id is read after the upload finishes, so a box created during the upload by
        // another send is used instead of a second one.
        val updatedChatBoxId = mChatBoxId
        if (updatedChatBoxId != null) {
            val message = Message.initial(
                user.id,
                otherUserId,
                updatedChatBoxId,
                mediaLink.toString(),
                Message.MediaType.AUDIO,
                mediaDuration
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.updateChatBox(updatedChatBoxId, "!~~~~~Audio~~~~~!")
        } else {
            val newChatBox = ChatBox.initial(user.id, otherUserId).copy(lastMessage = "!~~~~~Audio~~~~~!")
            mChatBoxId = newChatBox.id
            requestUserMessages(newChatBox.id, user)
            val message = Message.initial(
                user.id,
                otherUserId,
                newChatBox.id,
                mediaLink.toString(),
                Message.MediaType.AUDIO,
                mediaDuration
            )
            sendMessageClosure(message)
            firestoreDatabaseHelper.initializeChatbox(newChatBox)
        }
        _showHideProgressDialog.emit(null)
    }

    /**
     * The local user collection is checked first. Otherwise the user is fetched, stored as
     * InsertForm.Other so the next request is served locally, and then emitted. An error response
     * only closes the dialog.
     */
    fun requestUserProfile(userId: Long, isFromChat: Boolean) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.requesting_user_profile)
        )
        val user = userCollection.get(userId)
        if (user != null) {
            return@launch handleUser(isFromChat, user)
        }
        when (val request = sharedWebService.getUser(userId)) {
            is Result.Success -> {
                if (request.data.user == null) return@launch
                userCollection.insert(request.data.user, InsertForm.Other)
                handleUser(isFromChat, request.data.user)
            }
            is Result.Error -> _showHideProgressDialog.emit(null)
        }
    }

    /**
     * Closes the dialog and emits the user with the flag, then clears the event after 100.
     */
    private suspend fun handleUser(isFromChat: Boolean, user: User) {
        _showHideProgressDialog.emit(null)
        _userProfile.emit(user to isFromChat)
        customDelay(100)
        _userProfile.emit(null)
    }

    /**
     * Success shows a confirmation snackbar. Any other result hands back the original arguments
     * through _reportAbusedError so the UI can offer to submit again, then clears the event.
     */
    fun reportAbuse(
        reportContent: String,
        attachmentFile: File?,
        reason: String
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.report_abuse)
        )
        val result = sharedWebService.reportAbuse(reportContent, attachmentFile, otherUserId, reason)
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> showSnackbar(
                SnackbarMessage(
                    contentRes = R.string.report_submitted_successfully,
                    icon = R.drawable.check_circle_tick_vector_icon
                )
            )
            else -> {
                _reportAbusedError.emit(
                    Triple(reportContent, attachmentFile, reason)
                )
                // Clear the error again after a short delay
                customDelay(200)
                _reportAbusedError.emit(null)
                return@launch
            }
        }
        customDelay(200)
    }

    /***********************************************************************************************
     *                          PLAY AUDIO RECORDING
     ***********************************************************************************************/

    fun playMessageAudio(message: Message, itemIndex: Int, mediaPath: String) =
        viewModelScope.launch {

            // Cases are checked in order. While recording, nothing happens. A playing tap on the
            // current message pauses it. A tap on the current message while paused resumes it. A
            // tap on another message stops that player first. Only the last case, or no player at
            // all, builds a new player.
            if (isMediaRecorderRecording) return@launch

            // Pausing sets playWhenReady to false instead of releasing, so the same player can
            // resume; the ticker stops until then.
            if (message.playType() == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

            if (message.id == currentAudioPlayingMessagePair?.first?.id) {
                exoPlayer?.playWhenReady = true
                // A position equal to the duration means playback reached the end. With duration
                // 5000 and position 5000, the player seeks to 0 and replays.
                if (message.mediaDuration == exoPlayer?.currentPosition) {
                    exoPlayer?.seekTo(0L)
                }
                message.mediaDuration?.let {
                    startMediaSeek(message.id, it)
                }
                return@launch
            }

            // The old message is marked STOP and its row refreshed before its player is released,
            // so two rows never both show as playing.
            if (exoPlayer != null && currentAudioPlayingMessagePair != null && currentAudioPlayingMessagePair?.first?.id != message.id) {
                //Before player play new audio stop current running player
                val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
                val messageWhichIsAlreadyPlaying =
                    messagesList[currentAudioPlayingMessagePair?.first?.id ?: "-1"]
                messageWhichIsAlreadyPlaying?.let {
                    it.updateAudioPlayType(AudioPlayType.STOP)

                    _messages.value?.indexOf(it)?.let { indexOfMessage1 ->
                        _notifyAudioMessage.emit(messageWhichIsAlreadyPlaying to indexOfMessage1)
                    }
                }
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                _notifyAudioMessageSeekPosition.emit(null)
                exoPlayer?.stop()
                exoPlayer?.release()
                exoPlayer = null
            }

            // Set before the listener exists, because the listener and the tickers use this pair
            // to recognise the current message.
            currentAudioPlayingMessagePair = Pair(message, itemIndex)

            // Stays false until the first READY, ENDED or IDLE state. The first IDLE only sets it;
            // later IDLE states also hide the loading bar.
            var exoPlayerTaskFinished = false
            val exoPlayerListener = object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    Timber.e("onPlaybackStateChanged: --> $playbackState")

                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // Buffering, including a remote file that is still loading, shows the
                            // shared progress bar.
                            showLoading()
                        }

                        Player.STATE_ENDED,
                        Player.STATE_READY -> {
                            hideLoading()
                            exoPlayerTaskFinished = true
                        }

                        Player.STATE_IDLE -> {
                            if (exoPlayerTaskFinished) {
                                hideLoading()
                            }
                            exoPlayerTaskFinished = true
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    Timber.e("onIsPlayingChanged: --> $isPlaying")
                    when (isPlaying) {
                        true -> {
                            // During a pending slider seek, the shared flag is consumed here.
                            // playWhenReady is set again and the method returns, so no extra
                            // ticker starts and no PLAYING event is sent.
                            handlePlayWhenReadyUpdateInAudioSeek(
                                message = message,
                                isPlaying = true
                            )
                            if (isNeedToHandlePlayWhenReady) {
                                isNeedToHandlePlayWhenReady = false
                                exoPlayer?.playWhenReady = true
                                onSeekIsAudioPause = true
                                return
                            }
                            // The ticker is sized by the player's duration here, while the one
                            // started after prepare uses the message's stored duration.
                            startMediaSeek(message.id, exoPlayer?.duration ?: 0L)
                            viewModelScope.launch {
                                message.updateAudioPlayType(AudioPlayType.PLAYING)
                                // The event is dropped when the message is no longer found in the
                                // current list.
                                val messageIndex = _messages.value?.indexOf(message) ?: return@launch
                                //In case of Screen Lock to handle services in background use startForeground services.
                                startChatMediaNotificationServices(
                                    startAction = true,
                                    context = getApplication<Application>(),
                                    message = message,
                                    messageIndex = messageIndex
                                )
                                _notifyAudioMessage.emit(message to messageIndex)
                            }
                        }

                        false -> {
                            handlePlayWhenReadyUpdateInAudioSeek(
                                message = message,
                                isPlaying = false
                            )
                            // Read before the seek flag is handled, so a player that is still
                            // playing skips the pause bookkeeping below.
                            val singlePlayerPlaying = (exoPlayer?.isPlaying ?: false)
                            if (isNeedToHandlePlayWhenReady) {
                                isNeedToHandlePlayWhenReady = false
                                exoPlayer?.playWhenReady = true
                                onSeekIsAudioPause = true
                                return
                            }

                            if (singlePlayerPlaying) return

                            // A real pause stops the ticker and marks the message PAUSE, so the
                            // next tap on it takes the resume branch.
                            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                            startChatMediaNotificationServices(startAction = false)
                            viewModelScope.launch {
                                message.updateAudioPlayType(AudioPlayType.PAUSE)
                                val messageIndex = _messages.value?.indexOf(message) ?: return@launch
                                _notifyAudioMessage.emit(message to messageIndex)
                            }
                        }
                    }
                }

            }


            val context = getApplication<Application>()
            // DefaultDataSource reads both local file URIs and http or https URLs, so local and
            // uploaded audio both play.
            val mediaDataSourceClient = DefaultDataSource.Factory(context)
            // Constant-bitrate seeking lets the slider seek in files that have no seek table, by
            // assuming a constant bitrate.
            val extractorsFactory =
                DefaultExtractorsFactory().setMp3ExtractorFlags(1).setConstantBitrateSeekingEnabled(
                    true
                )
            val renderersFactory = renderersFactory
            val trackSelector = trackSelector
            val _exoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector).build()
            _exoPlayer.trackSelectionParameters =
                DefaultTrackSelector.Parameters.Builder(context).build()
            _exoPlayer.addListener(exoPlayerListener)
            // playWhenReady is set before prepare, so playback starts as soon as enough data is
            // buffered.
            _exoPlayer.playWhenReady = true

            // Assigned to the field before prepare, because the listener callbacks read exoPlayer.
            exoPlayer = _exoPlayer
            val audioSource = ProgressiveMediaSource.Factory(
                mediaDataSourceClient,
                extractorsFactory
            ).createMediaSource(MediaItem.fromUri(mediaPath))
            // Playback starts at the message's saved seek position; a message last seeked to 3000
            // starts 3000 ms in.
            exoPlayer?.setMediaSource(audioSource, message.currentSeekPosition())
            exoPlayer?.prepare()

            // The ticker starts from the stored duration at once; messages without a duration get
            // none here.
            message.mediaDuration?.let {
                startMediaSeek(message.id, it)
            }

        }

    // when user starts sliding audio slider, pause the audio first
    fun handleOnAudioTrackSlideStart(
        message: Message, playType: AudioPlayType
    ) {
        // Acts only when the slid message is the one loaded and it is actually playing. Clearing
        // the seek flag lets the pause that follows run the normal pause path.
        if (currentAudioPlayingMessagePair == null) return
        if (exoPlayer == null) return
        if (exoPlayer?.isPlaying == false) return
        if (playType == AudioPlayType.PLAYING && currentAudioPlayingMessagePair?.first?.id == message.id) {
            isNeedToHandlePlayWhenReady = false
            exoPlayer?.playWhenReady = false
        }
    }

    /**
     * Ignored unless the message is the one loaded in the player. The slider value is truncated to
     * whole units, so 2345.9 becomes 2345, and a value equal to the stored position does nothing.
     * Otherwise the new position is stored on the message before the player seeks.
     */
    fun handleAudioSliderValueChange(message: Message, sliderValue: Float) = viewModelScope.launch {
        if (currentAudioPlayingMessagePair == null) return@launch
        if (message.id != currentAudioPlayingMessagePair?.first?.id) return@launch
        val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
        val messageWhichIsAlreadyPlaying = messagesList[message.id]
        val currentSeekPosition = sliderValue.toLong()
        if (messageWhichIsAlreadyPlaying?.currentSeekPosition() == currentSeekPosition) return@launch
        messageWhichIsAlreadyPlaying?.updateAudioSeek(currentSeekPosition)

        // Remembers whether the message was paused when the seek began.
        onSeekIsAudioPause = messageWhichIsAlreadyPlaying?.playType() == AudioPlayType.PAUSE

        // playWhenReady is forced true only once per pending seek; further slider events while the
        // flag is set only seek.
        if (!isNeedToHandlePlayWhenReady) {
            isNeedToHandlePlayWhenReady = true
            exoPlayer?.playWhenReady = true
        }
        exoPlayer?.seekTo(currentSeekPosition)
    }

    /**
     * Runs a 100 ms ticker in mediaSeekCoroutineScope until that scope's children are cancelled.
     * Ticks are skipped while the player is paused.
     */
    private fun startMediaSeek(messageId: String, mediaDuration: Long) {
        // Without a known duration no ticker starts, so the row's position never advances.
        if (mediaDuration == 0L) return
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS)).onEach {
            if (exoPlayer?.isPlaying == false) return@onEach
            exoPlayer?.let {
                val currentPosition = it.currentPosition
                Timber.e("Current Position --> $currentPosition")
                // The position is capped at the duration. With duration 4000 and a reported 4120,
                // the row shows 4000.
                val currentSeekPosition = if (currentPosition <= mediaDuration) {
                    currentPosition
                } else mediaDuration

                // The message is looked up by id on every tick, because each snapshot merge can
                // replace the list and its instances.
                val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
                val messageWhichIsAlreadyPlaying = messagesList[messageId] ?: return@onEach
                val messages = _messages.value ?: return@onEach
                val indexOfMessage1 = messages.indexOf(messageWhichIsAlreadyPlaying)
                messageWhichIsAlreadyPlaying.updateAudioSeek(currentSeekPosition)

                _notifyAudioMessageSeekPosition.emit(
                    messageWhichIsAlreadyPlaying to indexOfMessage1
                )
                // Each tick publishes the position and clears it after 200, so repeated positions
                // still count as new events.
                customDelay(200)
                _notifyAudioMessageSeekPosition.emit(null)
            }

        }.launchIn(mediaSeekCoroutineScope)
    }

    private fun showLoading() { _showHideProgressBar.value = true }

    private fun hideLoading() { _showHideProgressBar.value = false }

    /**
     * While a slider seek is pending, PlayMessageAudioListener marks the message playing or paused.
     */
    private fun handlePlayWhenReadyUpdateInAudioSeek(message: Message, isPlaying: Boolean) =
        PlayMessageAudioListener(this, message, Ref.BooleanRef()).onPlayWhenReadyChanged(isPlaying, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)

    /**
     * The app declares no service for chat audio, so nothing is started or stopped here yet and
     * playback lasts as long as this view model.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun startChatMediaNotificationServices(startAction: Boolean, context: Context? = null, message: Message? = null, messageIndex: Int? = null) = Unit

    /**
     * The first successful call fetches the list with a progress dialog and caches it; later calls
     * emit the cache without the network. On failure a toast is shown and nothing is emitted.
     * Results are emitted and cleared after 200.
     */
    fun requestAllUserFollowing() = viewModelScope.launch{
        val following : List<MinimalUser> = when{
            _allUserFollowing.isEmpty() -> {
                val loggedInUser = sharedPrefHelper.user() ?: return@launch
                val loggedInUserId = loggedInUser.id
                _showHideProgressDialog
                    .emit(ProgressDialogContent(R.string.fetching_following_people))
                val allFollowingResponse = sharedWebService.allFollowingPeoples(loggedInUserId)
                _showHideProgressDialog.emit(null)
                if(allFollowingResponse is Result.Success){
                    val followings = allFollowingResponse.data
                    _allUserFollowing.clear()
                    _allUserFollowing.addAll(followings)
                    followings
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allUserFollowing
        }
        _userFollowings.emit(following)
        customDelay(200L)
        _userFollowings.emit(null)
    }

    /**
     * Uses the same cache-or-fetch pattern as requestAllUserFollowing; once the cache is filled,
     * languageId is not read again.
     */
    fun requestAllMinimalLessons(languageId : Long) = viewModelScope.launch {

        val lessons : List<MinimalLesson> = when{
            _allMinimalLessons.isEmpty() ->{
                _showHideProgressDialog
                    .emit(ProgressDialogContent(R.string.fetching_language_lessons))
                val response = sharedWebService.languageMinimalLessons(languageId)
                _showHideProgressDialog.emit(null)
                if(response is Result.Success){
                    _allMinimalLessons.clear()
                    _allMinimalLessons.addAll(response.data)
                    response.data
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allMinimalLessons
        }

        _languageMinimalLessons.emit(lessons)

        customDelay(200L)
        _languageMinimalLessons.emit(null)
    }

    /**
     * An empty achievement list shows a toast and leaves the cache empty, so the next call fetches
     * again. A non-empty list is cached and emitted.
     */
    fun requestAllUserAchievements() = viewModelScope.launch {
        val achievements : List<Badge> = when{
            _allUserAchievements.isEmpty() ->{
                _showHideProgressDialog.emit(ProgressDialogContent(R.string.fetching_your_achievements))
                val response = sharedWebService.userAchievements()
                _showHideProgressDialog.emit(null)
                if(response is Result.Success){
                    val myAchievements = response.data.myAchievements
                    if(myAchievements.isEmpty()) {
                        getApplication<Application>().toast(getApplication<Application>().resources
                            .getString(R.string.you_did_not_have_any_achievement_to_send))
                        return@launch
                    }
                    _allUserAchievements.clear()
                    _allUserAchievements.addAll(myAchievements)
                    myAchievements
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allUserAchievements
        }
        _userAchievements.emit(achievements)
        customDelay(200L)
        _userAchievements.emit(null)
    }

    /**
     * Uses the cached badges when present. Otherwise it fetches them for this view only and does
     * not fill the cache. A failed fetch still opens the view with an empty list. Every branch
     * clears the event at the end.
     */
    fun requestAchievementForView(
        badge: Badge,
        isCurrentUser: Boolean
    ) = viewModelScope.launch {

        if (this@ChatDetailFragmentViewModel._allUserAchievements.isNotEmpty()) {
            this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                Triple(
                    this@ChatDetailFragmentViewModel._allUserAchievements,
                    badge,
                    isCurrentUser
                )
            )
            customDelay(200L)

        } else {
            this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(
                ProgressDialogContent(R.string.requesting_achievement_info)
            )

            val result = sharedWebService.userAchievements()

            this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(null)

            if (result is Result.Success) {
                val allBadges = result.data.myAchievements

                this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                    Triple(allBadges, badge, isCurrentUser)
                )
                customDelay(200L)

            } else {
                this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                    Triple(listOf(), badge, isCurrentUser)
                )
                customDelay(200L)
            }

        }

        this@ChatDetailFragmentViewModel._achievementInfoView.emit(null)
    }

    /**
     * Shows a progress dialog, fetches the lesson and emits it once. On failure it shows a
     * connectivity toast and emits nothing.
     */
    fun requestLessonDetail(
        lessonId: Long
    ) = viewModelScope.launch {

        this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(
            ProgressDialogContent(R.string.fetching_lesson_info)
        )
        val result = sharedWebService.getLessonById(lessonId)
        this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(null)

        if (result is Result.Success) {
            val data = result.data

            this@ChatDetailFragmentViewModel._lessonDetail.emit(data)
            customDelay(200L)
            this@ChatDetailFragmentViewModel._lessonDetail.emit(null)

        } else {
            getApplication<Application>().toast(
                getApplication<Application>().run {
                    getString(R.string.sorry_nkenne_could_not_connect_to_the_internet)
                }
            )
        }
    }

    /**
     * Lets the UI push a new block state. Unlike the init check, the value is cleared after 200.
     */
    fun updateChatBlocked(isChatBlocked: Boolean) = viewModelScope.launch {
        this@ChatDetailFragmentViewModel._isChatBlocked.emit(isChatBlocked)
        customDelay(200L)
        this@ChatDetailFragmentViewModel._isChatBlocked.emit(null)
    }

    /**
     * The listener is removed first, so no snapshot can start new work while teardown runs. The
     * player and the recorder are then released, and the two private scopes are cancelled because
     * viewModelScope does not own them.
     */
    override fun onCleared() {
        listenerRegistration?.remove()
        exoPlayer?.apply {
            stop()
            release()
        }
        mediaRecorder.release()
        mediaSeekCoroutineScope.cancel()
        audioRecorderTimerScope.cancel()
        super.onCleared()
    }
}
