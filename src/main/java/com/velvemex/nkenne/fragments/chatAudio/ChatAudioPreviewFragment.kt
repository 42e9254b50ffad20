/*
 * Shows a recorded chat audio clip for preview and ties its playback controls to a view model
 * created with the clip's duration. The navigation arguments supply the audio path, duration,
 * timestamp and user name. Observers load the audio into the player once the view model supplies
 * one, and keep the slider range, elapsed and total time labels, play/pause icon and loading
 * indicator in step with it. User actions (slider drags, play/pause taps, share) go back to the
 * view model, and onPause lets it react when the screen leaves the foreground.
 */
package com.velvemex.nkenne.fragments.chatAudio

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getWeekDay
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.shareTextIntent
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.chatAudioPreviewFragmentModule
import com.velvemex.nkenne.util.Constants
import java.util.Calendar
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class ChatAudioPreviewFragment : BaseFragment() {

    /**
     * Holds audioPath, duration, dateTime in epoch milliseconds and userName.
     */
    private val args by navArgs<ChatAudioPreviewFragmentArgs>()
    private lateinit var viewModel: ChatAudioPreviewFragmentViewModel
    private lateinit var playPauseLayout: FrameLayout

    override fun getLayoutResId(): Int = R.layout.fragment_chat_audio_preview

    override fun registerModule(): Module = chatAudioPreviewFragmentModule

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        /**
         * initializing the view model
         */
        viewModel = getViewModel { parametersOf(args.duration) }

        // A null player is skipped; a non-null one gets the clip's URI as its media item and is
        // prepared so it starts loading.
        observe(viewModel.setPlayer) { player ->
            player ?: return@observe


            val mediaItem = MediaItem.fromUri(args.audioPath)
            player.setMediaItem(mediaItem)
            player.prepare()
        }

        // The timestamp label reads as a weekday name, then the 24-hour hour and minute taken from
        // the calendar.
        val calendar = Constants.getCalendar()

        calendar.timeInMillis = args.dateTime

        val dateTime = "${calendar.get(Calendar.DAY_OF_WEEK).getWeekDay()} at ${calendar.get(
                Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}"

        mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_audio_preview_datetime_text_view).text = dateTime

        val slider = mRootView.findViewById<Slider>(R.id.fragment_chat_audio_preview_slider)
        val totalDurationTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_audio_preview_total_duration_text_view)

        observe(viewModel.totalDuration) {
            it ?: return@observe

            // second is the length used as the slider's maximum; first is its display text. A
            // length that is not above valueFrom leaves valueTo as it was, since an empty range
            // makes the slider throw.
            if (it.second.toFloat() > slider.valueFrom) slider.valueTo = it.second.toFloat()

            totalDurationTextView.text = it.first
        }

        val initialDurationTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_audio_preview_initial_duration_text_view)

        observe(viewModel.startSeekDuration) {
            it ?: return@observe

            // first is the elapsed-time text; a null second updates only the label and leaves the
            // thumb where it is.
            initialDurationTextView.text = it.first

            it.second?.let { thumbPosition ->
                slider.value = thumbPosition.toFloat()
            }

        }

        val imageView = mRootView.findViewById<ImageView>(R.id.fragment_chat_audio_preview_play_pause_image_view)

        observe(viewModel.playWhenReady) {
            it ?: return@observe


            // true shows the pause icon (audio is playing); false shows the play icon.
            imageView.setImageResource(if (it) R.drawable.pause_vector_icon
            else R.drawable.black_play_icon)
        }



        // Setting slider.value in the startSeekDuration observer also fires this listener, so only
        // drags by the user seek; otherwise each position update would seek the player again.
        slider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener

            viewModel.seekTo(value)
        }

        val circularProgressbar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_chat_audio_preview_progress_bar)

        // The play/pause button and the progress indicator swap, so exactly one of them is visible
        // at a time.
        observe(viewModel.showHideProgressBar) { show ->
            playPauseLayout.visible(!show)

            circularProgressbar.visible(show)

        }
    }

    override fun initializeView(view: View) {

        // Stored for the progress-bar observer and the play/pause click listener, which both use
        // it.
        this.playPauseLayout = view.findViewById(R.id.fragment_chat_audio_preview_play_pause_layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_chat_audio_preview_back_image_view).setOnClickListener {
            navigateUp()
        }

        view.findViewById<MaterialTextView>(R.id.fragment_chat_audio_audio_preview_name_text_view).text = args.userName

        // Bound to the view's lifecycle; it navigates up and then removes itself, so the next back
        // press is handled normally.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()

            remove()
        }

        view.findViewById<ImageView>(R.id.fragment_chat_audio_preview_share_image_view).setOnClickListener {
            // handlePlayPauseButton toggles, so it is called only while playing, which pauses
            // before the share sheet opens.
            if (viewModel.isPlaying()) {
                viewModel.handlePlayPauseButton()
            }

            // The file path is shared as plain text, not as an attached file.
            view.context.shareTextIntent(args.audioPath)
        }

        this.playPauseLayout.setOnClickListener {
            viewModel.handlePlayPauseButton()
        }
    }

    override fun onPause() {
        super.onPause()

        // The view model decides what happens to playback when the fragment is paused.
        viewModel.handleOnPause()

    }
}
