/*
 * Runs a quick-match quiz round for one lesson and skill: the matches loaded from the collection
 * fill a queue whose head is the match on screen, and handleOptionSelected consumes that head,
 * flashes the chosen and correct answer indices, then advances. When the queue empties, any
 * wrongly answered matches become a new, smaller round; otherwise a congratulation signal and a
 * finish event are sent. Option audio is played through one ExoPlayer from files already present
 * in a per-lesson directory. One-shot signals are StateFlows that emit a value and then reset to
 * null after a delay.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedList
import java.util.Queue

class QuickMatchFragmentViewModel(application: Application,
                                  private val lessonId: Long,
                                  private val skill: Skill,
                                  private val quickMatchCollection: QuickMatchCollection,
                                  private val gamificationManager: GamificationManager):
    BaseApplicationViewModel(application) {

        /**
         * Matches of the current round; gives totalItems and each match's 1-based position, and is
         * replaced by the wrong matches on a retry round.
         */
        private val quickMatches = mutableListOf<QuickMatch>()
        /**
         * Audio files keyed by file name; an option whose file is absent here cannot be played.
         */
        private val audioDoneFiles = mutableMapOf<String,File>()
        /**
         * Only handleOptionSelected removes the head, and only when the chosen option belongs to
         * it.
         */
        private val quickMatchQueue: Queue<QuickMatch> = LinkedList()
        private val wrongOptionSelectedMatches = mutableListOf<QuickMatch>()


        /**
         * When a clip ends, the player is rewound to 0 and paused rather than left in the ended
         * state.
         */
        private val exoPlayerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    exoPlayer.seekTo(0)
                    exoPlayer.playWhenReady = false
                }
            }
        }

        /**
         * Pair of (selected index, correct index), or null between signals.
         */
        private val _updatedIndicies = MutableStateFlow<Pair<Int,Int>?>(null)
        /**
         * Pair of (total items, 1-based position).
         */
        private val _progressValue = MutableStateFlow<Pair<Int,Int>?>(null)
        private val _quickMatch = MutableStateFlow<QuickMatch?>(null)

        val updatedIndicies : Flow<Pair<Int,Int>?>
            get() = _updatedIndicies
        val progressValue: Flow<Pair<Int,Int>?>
            get() = _progressValue
        val quickMatch: Flow<QuickMatch?>
            get() = _quickMatch

    private val _showWrongGuess = MutableStateFlow<Unit?>(null)

    private val _showCongratulation = MutableStateFlow<Unit?>(null)
    val showWrongGuess: Flow<Unit?>
        get() = _showWrongGuess

    val showCongratulation: Flow<Unit?>
        get() = _showCongratulation

        private val exoPlayer: ExoPlayer

        private val totalItems: Int
            get() = quickMatches.size

        init {
            // The queue, list and audio map are filled before startMatch, so the first emission
            // and total reflect the loaded data.
            viewModelScope.launch {
                val allQuickMatches = quickMatchCollection
                    .getAllByLessonIdAndSkillId(lessonId,skill.id)
                quickMatchQueue.addAll(allQuickMatches)
                quickMatches.addAll(allQuickMatches)
                audioDoneFiles.putAll(getOptionsAudio())
                startMatch()
            }
            val renderersFactory = ExoPlayerUtil
                .buildRenderersFactory(application,true)
            val trackSelector = DefaultTrackSelector(application)
            exoPlayer = ExoPlayer.Builder(application,
                renderersFactory).setTrackSelector(trackSelector).build()
            exoPlayer.trackSelectionParameters = DefaultTrackSelector.Parameters
                .Builder(application).build()
            exoPlayer.addListener(exoPlayerListener)
            exoPlayer.playWhenReady = false
    }

    /**
     * For example, lessonId 3 and skillId 7 give "quick_match_3_7".
     */
    private fun quickMatchDirectoryName(skillId: Long): String = "quick_match_${lessonId}_${skillId}"


     private fun getOptionsAudio(): Map<String,File> {
        val speakingFiles = getApplication<Application>().getDirectoryFiles(
            directoryName = quickMatchDirectoryName(skillId = skill.id))
        val directoryFiles =  mutableMapOf<String,File>()
        if (speakingFiles.isEmpty()) return directoryFiles
        // Files with the same name collapse to one entry; the last one wins.
        speakingFiles.associateByTo(directoryFiles) { it.name }
        return directoryFiles
    }

    fun playAudio(option: QuickMatch.Option) {
        // audio files are stored under the last path segment of their endpoint
        val audioFileKey = option.translationAudioEndPoint.split("/").last()
        // For example, "x/y/clip.mp3" looks up "clip.mp3"; if no such file was stored, nothing
        // plays.
        val file = audioDoneFiles[audioFileKey] ?: return
        val audioSource = getMediaSource(Uri.fromFile(file))
        exoPlayer.setMediaSource(audioSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

    }

    private fun getMediaSource(uri: Uri): MediaSource {
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        // The source is opened here, and the factory below hands back this same opened instance on
        // every call.
        fileDataSource.open(dataSpec)

        val factory = DataSource.Factory { fileDataSource }
        val defaultExtractorsFactory = DefaultExtractorsFactory()
        return ProgressiveMediaSource.Factory(
                factory, defaultExtractorsFactory)
            .createMediaSource(MediaItem.fromUri(uri))


    }

    fun handleOptionSelected(option: QuickMatch.Option) {
            // indexOf relies on equality, so an option from another match returns early and leaves
            // the current match in the queue.
            val currentMatch = quickMatchQueue.peek() ?: return
            val answerIndex = currentMatch.answers.indexOf(option)

          if (answerIndex == -1) return
            quickMatchQueue.poll()

        // Polling above means each match can be recorded as wrong at most once per pass.
        if (!option.isCorrect) wrongOptionSelectedMatches.add(currentMatch)
        viewModelScope.launch {
            if (option.isCorrect) {
                // A correct pick sends the same index twice, e.g. (2,2); a wrong pick of 0 where 2
                // is correct sends (0,2).
                sendIndicies(answerIndex,answerIndex)
            } else {
                val correctAnswerIndex = currentMatch.answers.indexOfFirst { it.isCorrect }
                // With no correct option in the match, no index signal is sent.
                if (correctAnswerIndex != -1) { sendIndicies(answerIndex, correctAnswerIndex) }
            }

            // Along with the 500 ms inside sendIndicies, the next match appears about 1.5 s after
            // the tap.
            customDelay(1_000L)
            // move to the next one
            val nextMatch = quickMatchQueue.peek()
            if (nextMatch != null) {
                _quickMatch.emit(nextMatch)
                // For example, with 5 matches and the third next, this emits (5,3).
                val position = quickMatches.indexOf(nextMatch) + 1
                _progressValue.emit(Pair(totalItems,position))
            } else if (wrongOptionSelectedMatches.isNotEmpty()) {
                showWrongGuessScreen()
            } else {
                _showCongratulation.emit(Unit)
                // The finish event is sent only after a pass with no wrong answers.
                gamificationManager.sendEvent(
                    eventType = ProgressEventType.QuickMatchFinished,lessonId)
                customDelay(500L)
                _showCongratulation.emit(null)
            }
        }
    }

    /**
     * Progress is always reset to position 1 and a started event is sent on every call, even when
     * the queue is empty.
     */
    fun startMatch() = viewModelScope.launch {
            val nextMatch = quickMatchQueue.peek()
            if (nextMatch != null) {
                _quickMatch.emit(nextMatch)
            }
            val position = 1
            _progressValue.emit(Pair(totalItems,position))
            gamificationManager.sendEvent(
                eventType = ProgressEventType.QuickMatchStarted,
                lessonId)
    }

    // restarts the round with only the matches answered wrongly
    private fun showWrongGuessScreen() {
        // The next match is not emitted here; startMatch emits the new head and resets the
        // progress.
        quickMatchQueue.clear()
        quickMatches.clear()
        quickMatches.addAll(wrongOptionSelectedMatches)
        quickMatchQueue.addAll(wrongOptionSelectedMatches)
        // Cleared so the retry pass collects only its own mistakes, e.g. 2 wrong out of 5 gives a
        // retry round of 2.
        wrongOptionSelectedMatches.clear()
        viewModelScope.launch {
            _showWrongGuess.emit(Unit)
            customDelay(500L)
            _showWrongGuess.emit(null)
        }
    }
    /**
     * Resetting to null lets the same pair be signalled again, since a StateFlow does not re-emit
     * a value equal to its current one.
     */
    private suspend fun sendIndicies(first: Int, second: Int) {
        _updatedIndicies.emit(Pair(first,second))
        customDelay(500)
        _updatedIndicies.emit(null)
    }

    /**
     * The listener is removed before release so the player is not used after this view model is
     * cleared.
     */
    override fun onCleared() {
        exoPlayer.removeListener(exoPlayerListener)
        exoPlayer.release()
        super.onCleared()
    }



}
