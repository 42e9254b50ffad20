package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.firebase.firestore.ListenerRegistration
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.FirebaseTokenModel
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatDetailFragmentViewModel(
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    application: Application,
    private val otherUserId: Long,
    private val otherUserFullname: String,
    private val otherUserImage: String?,
    chatBoxId: String?,
    private val sharedWebService: SharedWebService,
    private val sharedPrefHelper: SharedPreferenceHelper,
    private val networkHelper: NetworkHelper,
    private val firebaseStorageHelper: FirebaseStorageHelper,
    private val userCollection: UserCollection,
    isSupportTeam: Boolean
) : BaseApplicationViewModel(application) {
    /**
     * This queue belongs to this ViewModel and is passed to every FCM send made from it.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(application)

    private val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    private var mIsDataLoaded = false

    private var listenerRegistration: ListenerRegistration? = null

    private val _deleteMessageError =
        MutableStateFlow<Triple<MaterialDialogContent, String, Boolean>?>(null)
    val deleteMessageError: Flow<Triple<MaterialDialogContent, String, Boolean>?>
        get() = _deleteMessageError


    private val _imageUploadFailureError =
        MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val imageUploadFailureError: Flow<Pair<MaterialDialogContent, String>?>
        get() = _imageUploadFailureError

    private val _videoUploadFailureError =
        MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val videoUploadFailureError: Flow<Pair<MaterialDialogContent, String>?>
        get() = _videoUploadFailureError

    /**
     * A Unit? flow works as a one-shot signal. StateFlow drops a value equal to the current one,
     * so it must go back to null before Unit can fire again. Sending a message resets it to null.
     */
    private val _showNoMessage = MutableStateFlow<Unit?>(null)
    val showNoMessage: Flow<Unit?>
        get() = _showNoMessage

    private val _messages = MutableStateFlow<List<Message>?>(null)
    val messages: Flow<List<Message>?>
        get() = _messages

    private val _audioRecordingTimer = MutableStateFlow<String?>(null)
    val audioRecordingTimer: Flow<String?>
        get() = _audioRecordingTimer

    private val _audioUploadFailure = MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    val audioUploadFailure: Flow<Pair<MaterialDialogContent, String>?>
        get() = _audioUploadFailure

    private val _audioUploadDone = MutableStateFlow<Unit?>(null)
    val audioUploadDone: Flow<Unit?>
        get() = _audioUploadDone

    private val _userProfile = MutableStateFlow<Pair<User, Boolean>?>(null)
    val userProfile: Flow<Pair<User, Boolean>?>
        get() = _userProfile

    private val _reportAbusedError = MutableStateFlow<Triple<String, File, String>?>(null)
    val reportAbusedError: Flow<Triple<String, File, String>?>
        get() = _reportAbusedError

    private val _notifyAudioMessage = MutableStateFlow<Pair<Message, Int>?>(null)
    val notifyAudioMessage: Flow<Pair<Message, Int>?>
        get() = _notifyAudioMessage

    private val _notifyAudioMessageSeekPosition = MutableStateFlow<Pair<Message, Int>?>(null)
    val notifyAudioMessageSeekPosition: Flow<Pair<Message, Int>?>
        get() = _notifyAudioMessageSeekPosition

    private val _userFollowings = MutableStateFlow<List<MinimalUser>?>(null)
    val userFollowings: Flow<List<MinimalUser>?>
        get() = _userFollowings

    private val _languageMinimalLessons = MutableStateFlow<List<MinimalLesson>?>(null)
    val languageMinimalLessons: Flow<List<MinimalLesson>?>
        get() = _languageMinimalLessons

    private val _userAchievements = MutableStateFlow<List<Badge>?>(null)
    val userAchievements: Flow<List<Badge>?>
        get() = _userAchievements

    private val _lessonDetail = MutableStateFlow<Lesson?>(null)
    val lessonDetail: Flow<Lesson?>
        get() = _lessonDetail

    private val _isChatBlocked = MutableStateFlow<Boolean?>(null)
    val isChatBlocked: Flow<Boolean?>
        get() = _isChatBlocked

    private val _achievementInfoView =
        MutableStateFlow<Triple<List<Badge>, Badge, Boolean>?>(null)
    val achievementInfoView: Flow<Triple<List<Badge>, Badge, Boolean>?>
        get() = _achievementInfoView

    private val _scrollToBottom = MutableStateFlow<Unit?>(null)
    val scrollToBottom: Flow<Unit?>
        get() = _scrollToBottom

    /**
     * Read-only view of mIsDataLoaded, which only this ViewModel can change.
     */
    val isDataLoaded: Boolean
        get() = mIsDataLoaded

    private var mChatBoxId: String? = chatBoxId

    private var currentAudioPlayingMessagePair: Pair<Message, Int>? = null

    private val _allUserFollowing = mutableListOf<MinimalUser>()

    private val _allMinimalLessons = mutableListOf<MinimalLesson>()

    private val _allUserAchievements = mutableListOf<Badge>()

    private var _lastMediaSelectionFile: File? = null

    private var isNeedToHandlePlayWhenReady = true

    private var onSeekIsAudioPause = false


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var exoPlayer: ExoPlayer


    /**
     * With PREFER mode, extension renderers that are on the classpath are tried before the
     * platform decoders for the same track type.
     */
    private val renderersFactory =
        DefaultRenderersFactory(application.applicationContext).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        )
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(application)


    //region AudioRecorder
    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.Default)
    /**
     * The MediaRecorder(Context) constructor exists only from API 31 (S). Older versions must use
     * the no-argument constructor.
     */
    private val mediaRecorder: MediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        MediaRecorder(application)
    } else {
        MediaRecorder()
    }
    private var isMediaRecorderRecording = false
    //endregion


    private val sendMessageClosure: suspend (Message) -> Unit = { newMessage ->
        _showNoMessage.emit(null)
        firestoreDatabaseHelper.sendMessage(newMessage)
        val response = sharedWebService.getOAuthToken()
        if (response is Result.Success) {
            // The message is already written to Firestore by this point, so a failed token request
            // or a false status only skips the push notification; the stored message stays.
            if (response.data.status) {
                // Send a notification
                getUserFcmToken(
                    newMessage.receiverId.toString()
                ) { tokenModel ->
                    sendNotification(
                        oAuthToken = response.data.accessToken,
                        fcmToken = tokenModel.token,
                        body = newMessage.message,
                        senderId = newMessage.senderId.toString(),
                        messageType = newMessage.messageType,
                        senderImage = newMessage.senderImage,
                        title = newMessage.senderName
                    )
                }
            }
        }
    }

    /**
     * Messages are requested for every chat. The block check runs only for non-support chats, so
     * for the support team isChatBlocked stays null.
     */
    init {
        requestMessages()
        if (!isSupportTeam) {
            // Check whether either side has blocked the other
            viewModelScope.launch {
                val response = sharedWebService.getUser(otherUserId)
                if (response is Result.Success) {
                    // With a null user or a failed response, isChatBlocked keeps its previous
                    // value. It is true when either side has blocked the other.
                    response.data.user?.let { user ->
                        _isChatBlocked.value = user.isUserBlockedUs || user.isWeBlockedUser
                    }
                }
            }
        }
    }

    private fun sendNotification(
        oAuthToken: String,
        fcmToken: String,
        body: String,
        senderId: String,
        messageType: String,
        senderImage: String,
        title: String,
    ) {
        // This runs in viewModelScope, so a send still in flight is cancelled when the ViewModel
        // is cleared. Failures are only logged and never reach the UI flows.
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
        // JSONObject.quote escapes the text and adds the surrounding quotes, so a title or body
        // containing quotes, backslashes or newlines still yields valid JSON. For example, the
        // body a"b becomes "a\"b".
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

    fun getUserFcmToken(
        userId: String = "57243",
        callback: (FirebaseTokenModel) -> Unit
    ) {
        // If the lookup throws synchronously, the exception is printed and the callback is never
        // invoked, so no notification is sent.
        try {
            FirebaseDatabaseHelper.instance(sharedPrefHelper).getUser(
                userId
            ) { tokenModel -> callback(tokenModel) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
