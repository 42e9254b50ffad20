/*
 * Loads the quick-match items for one lesson and skill together with the audio files stored in a
 * matching local directory, exposes the items as a flow, and plays a chosen item's audio through a
 * single ExoPlayer. The init coroutine fills the file map before it publishes the list, so the
 * files are already indexed when items reach observers. The player is built once, stays paused
 * until playAudio is called, and is released in onCleared.
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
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
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SkillDetailFragmentViewModel(
    application: Application,
    private val quickMatchCollection: QuickMatchCollection,
    private val lessonId: Long,
    private val skillId: Long
) : BaseApplicationViewModel(application) {

    /**
     * Audio files from the lesson/skill directory, keyed by file name; filled once in init and
     * only read afterwards by playAudio.
     */
    private val audioDoneFiles = mutableMapOf<String, File>()

    /**
     * Built from both ids, so lessonId 3 and skillId 7 give quick_match_3_7.
     */
    private val quickMatchDirectory: String
        get() = "quick_match_${lessonId}_$skillId"

    /**
     * Stays null until loading finishes, which lets observers tell "not loaded yet" apart from an
     * empty list.
     */
    private val _quickMatches = MutableStateFlow<List<QuickMatch>?>(null)
    val quickMatches: Flow<List<QuickMatch>?> get() = _quickMatches

    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            error.printStackTrace()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // When a clip finishes, the player rewinds to 0 and pauses, so it stays paused at the
            // start rather than left in the ended state.
            if (playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = false
            }
        }
    }

    init {
        // The progress bar covers both loads, and the list is emitted only after the file map is
        // complete.
        viewModelScope.launch {
            _showHideProgressBar.emit(true)
            audioDoneFiles.putAll(getQuickMatchAudio())
            val quickLessonList = quickMatchCollection.getAllByLessonIdAndSkillId(lessonId, skillId)
            _showHideProgressBar.emit(false)
            _quickMatches.emit(quickLessonList)
        }
    }

    /**
     * playWhenReady starts false, so nothing plays until playAudio sets it.
     */
    private val exoPlayer: ExoPlayer = run {
        val renderFactory = ExoPlayerUtil.buildRenderersFactory(application, true)
        val trackSelector = DefaultTrackSelector(application)
        ExoPlayer.Builder(application, renderFactory)
            .setTrackSelector(trackSelector).build().apply {
                trackSelectionParameters =
                    DefaultTrackSelector.Parameters.Builder(application).build()
                addListener(exoPlayerListener)
                playWhenReady = false
            }
    }

    fun playAudio(quickMatch: QuickMatch) {
        // The lookup uses the last path segment of the endpoint, so audio/q1.mp3 looks up q1.mp3;
        // with no such local file the call returns without touching the player.
        val uri = audioDoneFiles[quickMatch.questionAudioEndPoint.substringAfterLast('/')]
            ?.toUri() ?: return
        // Each call replaces the previous source and prepares again, so a new tap switches away
        // from whatever was playing.
        exoPlayer.setMediaSource(getMediaSource(uri))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onCleared() {
        // The listener is detached before release so that no callback reaches a released player.
        exoPlayer.removeListener(exoPlayerListener)
        exoPlayer.release()
        super.onCleared()
    }

    private fun getMediaSource(uri: Uri): MediaSource {
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        // The data source is opened on the spec here, and the factory below hands out this same
        // already-open instance each time it is asked.
        fileDataSource.open(dataSpec)
        val factory = DataSource.Factory { fileDataSource }
        return ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * An empty directory yields an empty map, and if two files share a name, associateBy keeps the
     * last one.
     */
    private fun getQuickMatchAudio(): Map<String, File> =
        getApplication<Application>().getDirectoryFiles(quickMatchDirectory)
            .takeIf { it.isNotEmpty() }
            ?.associateBy { it.name }.orEmpty()
}
