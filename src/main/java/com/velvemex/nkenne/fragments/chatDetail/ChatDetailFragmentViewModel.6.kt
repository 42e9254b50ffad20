package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.media.MediaRecorder
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.MediaUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(
    application: Application,
    private val otherUserId: Long,
    private val sharedPrefHelper: SharedPreferenceHelper,
    private val networkHelper: NetworkHelper,
    private val firebaseStorageHelper: FirebaseStorageHelper,
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper
) : BaseApplicationViewModel(application) {
    private lateinit var sendMessageClosure: suspend (Message) -> Unit

    private val mediaSeekCoroutineScope =
        CoroutineScope(Dispatchers.Main)

    /**
     * Pairs the playing message with its index in the message list.
     */
    private var currentAudioPlayingMessagePair: Pair<Message,
            Int>? = null

    private var exoPlayer: ExoPlayer? = null

    private var _lastMediaSelectionFile: File? = null

    private var mChatBoxId: String? = null

    private val mediaRecorder = MediaRecorder()

    private val _imageUploadFailureError =
        MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)

    private val _messages = MutableStateFlow<List<Message>?>(null)

    private val _notifyAudioMessage = MutableStateFlow<Pair<Message, Int>?>(null)

    private val _notifyAudioMessageSeekPosition = MutableStateFlow<Pair<Message, Int>?>(null)


    fun sendMediaImageMessage(mediaPath: String) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.uploading_image
                )
            )

            // With no stored user, nothing is uploaded.
            val sender =
                getSharedPrefHelper().user()
                    ?: return@launch
            if (networkHelper.isInternetConnected()) {
                firebaseStorageHelper.uploadMedia(
                    file = File(mediaPath),
                    mediaType = Message.MediaType.IMAGE
                ).let {
                    ((it as? Result.Success)?.data as? Pair<Uri, Uri?>)?.let { pair ->
                        val chatBoxId = mChatBoxId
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


                            // The chat box preview gets this fixed marker text, not the image URL.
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
                                        message =
                                        "!~~~~~Image~~~~~!"
                                    )
                            // The id is stored before sending, so later sends in this chat take
                            // the existing-chat-box branch instead of creating another box.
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
                            // sendMessageClosure is lateinit; invoking it before it is assigned
                            // throws UninitializedPropertyAccessException.
                            sendMessageClosure.invoke(message)
                            firestoreDatabaseHelper
                                .initializeChatbox(chatBox)
                        }
                        _showHideProgressDialog.emit(
                            null
                        )
                    } ?: run {
                        _showHideProgressDialog.emit(
                            null
                        )
                        _imageUploadFailureError.emit(
                            Pair(

                                MaterialDialogContent.internetDefault(),
                                mediaPath
                            )
                        )
                        // StateFlow drops a value equal to its current one, so the error is reset
                        // to null after 200 ms; a second failure with the same path then emits
                        // again.
                        customDelay(200)
                        _imageUploadFailureError.emit(

                            null
                        )
                    }
                }

            } else {
                customDelay(100)
                _showHideProgressDialog.emit(null)
                _imageUploadFailureError.emit(
                    Pair(
                        MaterialDialogContent
                            .internetDefault(), mediaPath
                    )
                )
                // The null reset lets a repeated failure for the same path reach collectors again,
                // since StateFlow skips equal values.
                customDelay(200)
                _imageUploadFailureError.emit(null)
            }
        }

    /**
     * MediaRecorder needs this order: source, then output format, then file and encoder, and
     * prepare() last. Setting the encoder before the format throws IllegalStateException.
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
        mediaRecorder.prepare()
    }


    fun stopAudioIfPlaying(
        isNeedToCheckIsPlayingFlag: Boolean = true
    ) =
        viewModelScope.launch {

            if (currentAudioPlayingMessagePair == null || exoPlayer == null) return@launch
            // With the flag false, the player is stopped and released even when it is paused.
            if (isNeedToCheckIsPlayingFlag && !exoPlayer?.isPlaying!!) return@launch
            val mList = _messages.value
                ?: listOf()
            val idMap =
                mList.associateBy { it.id }
            // The message is looked up by id in the current list, because indexOf below matches
            // that list's own instance.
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
                    _notifyAudioMessage.emit(
                        msg
                                to notNullIndex
                    )
                    // The two notifications are cleared after 50 ms, so a later notification with
                    // the same message and index is not dropped as a duplicate.
                    customDelay(50)
                    _notifyAudioMessage.emit(null)
                    _notifyAudioMessageSeekPosition.emit(
                        null
                    )
                }

            }
            // Seek-progress jobs are cancelled before stopping the player, so no position updates
            // follow the STOP notification.
            mediaSeekCoroutineScope.coroutineContext
                .cancelChildren()
            exoPlayer?.stop()

            // Clearing both fields makes later calls return early until playback starts again.
            exoPlayer = null
            currentAudioPlayingMessagePair = null
        }


}
