package com.velvemex.nkenne.fragments.chatDetail

import android.media.MediaRecorder
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel : BaseApplicationViewModel() {
    private val _audioUploadDone = MutableStateFlow<Unit?>(null)
    private val _audioRecordingTimer = MutableStateFlow<String?>(null)

    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.IO)
    private val mediaRecorder = MediaRecorder()

    private var isMediaRecorderRecording  = false

    fun cancelRecording()  = viewModelScope.launch {
        isMediaRecorderRecording = false

        mediaRecorder.stop()
        mediaRecorder.reset()

        mediaCaptureFile

        _audioUploadDone.emit(Unit)
        customDelay(100)
        // StateFlow drops a value equal to the current one, so resetting to null lets a later Unit
        // reach collectors again.
        _audioUploadDone.emit(null)

        // Cancels only the ticker jobs; the scope stays active, so the next recording can launch a
        // new timer in it.
        audioRecorderTimerScope.coroutineContext.cancelChildren()

        _audioRecordingTimer.emit("")
        customDelay(100)
        _audioRecordingTimer.emit(null)
    }

    fun startAudioRecording()  = viewModelScope.launch {
        isMediaRecorderRecording = true

        try {
            mediaRecorder.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@launch
        }

        var count = 0

        // Updates the elapsed recording time once per second
        tickerFlow(1.seconds, 1.seconds)
            .onEach {
                // Counts whole seconds since start, shown as minutes:seconds; 75 ticks format as
                // "01:15".
                count++
                _audioRecordingTimer.emit("%02d:%02d".format(count / 60, count % 60))
            }
            .launchIn(audioRecorderTimerScope)
    }

}
