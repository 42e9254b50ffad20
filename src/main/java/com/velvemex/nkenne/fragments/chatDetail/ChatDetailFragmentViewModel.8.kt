package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.media.MediaRecorder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentSnapshot
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.getMediaDuration
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatDetailFragmentViewModel @Inject constructor(
    application: Application,
    val sharedPrefHelper: SharedPreferenceHelper,
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    private val networkHelper: NetworkHelper,
    private val firebaseStorageHelper: FirebaseStorageHelper,
    private val savedStateHandle: SavedStateHandle
) : BaseApplicationViewModel(application) {

    private val mediaRecorder = MediaRecorder()
    private val sendMessageClosure: suspend (Message) -> Unit = { message ->
        val mediaDownloadId = message.mediaDownloadId
        var documentSnapshot: DocumentSnapshot? = null
        if (mediaDownloadId != null) {
            // Only media messages return a snapshot, so only they trigger getMessages.
            documentSnapshot = firestoreDatabaseHelper.addMediaMessage(message)
        } else {
            firestoreDatabaseHelper.addTextMessage(message)
        }
        if (documentSnapshot != null) getMessages(emptyList(), documentSnapshot)
    }

    fun sendMediaRecordingMessage(
        audioPath: String?,
        isFromError: Boolean
    ) = viewModelScope.launch {
        // Signals the end of the recording and resets the recording timer.
        suspend fun doneAudio() {
            // A MutableStateFlow drops a value equal to its current one, so each event is reset to
            // null afterwards; otherwise the next Unit or "" would never reach collectors.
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
            // skipped after the progress dialog is shown.
            mediaRecorder.stop()
            mediaRecorder.reset()
        }
        // With no path given, the capture file is used; if that is also null, the recording is
        // dropped.
        val path = audioPath ?: getMediaCaptureFile()?.path
        path ?: run {
            doneAudio()
            return@launch
        }
        val audioFile = File(path)
        var duration = 0L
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
        if (!networkHelper.isInternetConnected()) {
            customDelay(100)
            _showHideProgressDialog.emit(null)
            // The failure carries the file path, so the same recording can be sent again with
            // isFromError set.
            _audioUploadFailure.emit(Pair(MaterialDialogContent.internetDefault(), path))
            customDelay(200)
            _audioUploadFailure.emit(null)
            return@launch
        }
        val uploadResult = firebaseStorageHelper.uploadMedia(audioFile, Message.MediaType.AUDIO, duration)
        // Any result other than Result.Success counts as a failed upload.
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
            val newChatBox = ChatBox.initial(user.id, otherUserId).copy(lastMsg = "!~~~~~Audio~~~~~!")
            // The new id is stored before sending, so later messages in this view go to the same
            // chat box instead of creating another.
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
            // The chat box document is written only after its first message has been sent.
            firestoreDatabaseHelper.initializeChatbox(newChatBox)
        }
        _showHideProgressDialog.emit(null)
    }

    val _audioRecordingTimer = MutableStateFlow<String?>(null)
    private val _audioUploadFailure = MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)
    private val _audioUploadDone = MutableStateFlow<Unit?>(null)
    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.Default)
    private var isMediaRecorderRecording = false
    private var mChatBoxId: String? = null
    private val otherUserId: Long
}
