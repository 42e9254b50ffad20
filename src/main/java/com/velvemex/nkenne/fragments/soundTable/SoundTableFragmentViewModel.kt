/*
 * Plays one local audio clip at a time for a sound-table row through a single ExoPlayer owned by
 * the view model. The player is built in init with playback paused, reused by every playSound call
 * and released in onCleared, so nothing may use it after clearing. playSound finds a local file
 * whose name matches the last path segment of the row's audio endpoint. It wraps that file in a
 * file-backed progressive media source and starts playback. When a clip ends, the listener rewinds
 * and pauses the player.
 */
package com.velvemex.nkenne.fragments.soundTable

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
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
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import timber.log.Timber
import java.io.File

class SoundTableFragmentViewModel(application: Application) : BaseApplicationViewModel(application) {

  /**
   * The listener reads exoPlayer but only runs on player callbacks, which come after init has
   * assigned the property.
   */
  private val exoPlayerListener = object : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
      error.printStackTrace()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
      if (playbackState == Player.STATE_ENDED) {
        // Seeking to zero and clearing playWhenReady keeps the finished clip loaded at its start
        // and paused.
        exoPlayer.seekTo(0)
        exoPlayer.playWhenReady = false
      }
    }

  }

  private val exoPlayer: ExoPlayer

  init {
    val context: Context = application
    val renderersFactory = ExoPlayerUtil.buildRenderersFactory(context, true)
    val trackSelector = DefaultTrackSelector(context)
    val player = ExoPlayer.Builder(context, renderersFactory)
      .setTrackSelector(trackSelector)
      .build()
    player.trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(context).build()
    player.addListener(exoPlayerListener)
    player.playWhenReady = false
    exoPlayer = player
  }

  override fun onCleared() {
    super.onCleared()
    exoPlayer.removeListener(exoPlayerListener)
    exoPlayer.release()
  }

  fun playSound(soundTable: SoundTable) {
    val soundDirectory = getApplication<Application>()
      .getDirectoryFiles("language_sound_table_${soundTable.languageId}")
    val fileName = soundTable.translationAudioEndPoint
      .substringAfterLast("/")
    Timber.e("File Name --> $fileName")
    //find the file in the directory file array
    var file: File? = null
    for (f in soundDirectory) {
      Timber.e("File --> ${f.name}")
      if (f.name == fileName) {
        file = f
        break
      }
    }
    // When no file matches, the call returns and the player keeps whatever it already holds.
    file ?: return
    val fileUri = file.toUri()
    val mediaSource = getMediaSource(fileUri)
    // setMediaSource replaces any clip that is already set, so a new tap interrupts a clip that is
    // still playing.
    exoPlayer.setMediaSource(mediaSource)
    exoPlayer.prepare()
    exoPlayer.playWhenReady = true
  }


  private fun getMediaSource(fileUri: Uri): MediaSource {
    val dataSpec = DataSpec(fileUri)
    val fileDataSource = FileDataSource()
    fileDataSource.open(dataSpec)
    // The factory returns this one FileDataSource instance each time the media source asks for a
    // data source.
    val factory = DataSource.Factory { fileDataSource }
    return ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
      .createMediaSource(MediaItem.fromUri(fileUri))
  }


}
