/*
 * Shows a compact player that mirrors and controls two playback streams, lesson audio and AfroBeat
 * music, both held in an activity-scoped MainActivityViewModel. onViewCreated registers LiveData
 * observers that set one shared play/pause icon and move one shared slider, so whichever stream
 * emits last decides what is shown. Slider drags by the user go back through seekTo, and the
 * play/pause button routes to the stream picked by isAfroBeatMiniPlayer. The public
 * setImageAndTitle and setAfroBeatImageAndTitle fill in artwork and labels, while closePlayer
 * pauses any playing stream and collapses the parent's bottom sheet.
 */
package com.velvemex.nkenne.fragments.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MiniplayerFragment : BaseFragment() {
    /**
     * Resolved from the activity's scope, so the play state and positions observed here are the
     * same instances other fragments of that activity see.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    override fun getLayoutResId(): Int = R.layout.fragment_miniplayer

    private lateinit var audioSlider: Slider

    private lateinit var parentFrag: MainFragment
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {}
    private var music: Music? = null
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be hosted as a child of MainFragment; any other
        // parent, or none, throws here. closePlayer relies on this field being set.
        parentFrag = parentFragment as MainFragment
        audioSlider = view.findViewById(R.id.fragment_mini_player_slider)

        // Setup UI
        view.findViewById<ImageView>(R.id.miniPlayerPlayPauseButton).setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            // One button serves both streams; the view model decides which one it currently
            // belongs to.
            if (mainActivityViewModel.isAfroBeatMiniPlayer()) {
                mainActivityViewModel.handlePlayPauseAfroBeatButton()
            } else {
                mainActivityViewModel.handlePlayPauseButton()
            }
        }

        // Null emissions are ignored, so the last non-null track is kept.
        mainActivityViewModel.afroBeatPlayingMusic.observe(viewLifecycleOwner) {
            it?.let {
                music = it
            }
        }

        // Observers
        observe(mainActivityViewModel.playWhenReady) { playWhenReady ->
            if (playWhenReady != null){
                view.findViewById<ImageView>(R.id.miniPlayerPlayPauseButton)
                    .setImageResource(if (playWhenReady) R.drawable.pause_miniplayer else R.drawable.mini_player_play)
            }

        }

        // Writes the same button as the playWhenReady observer, so an emission from the other
        // stream can overwrite the icon.
        observe(mainActivityViewModel.playAfroBeatWhenReady) { playWhenReady ->
            if (playWhenReady != null){
                view.findViewById<ImageView>(R.id.miniPlayerPlayPauseButton)
                    .setImageResource(if (playWhenReady) R.drawable.pause_miniplayer else R.drawable.mini_player_play)
            }
        }

        // The pair's second value is the position; null becomes 0 and negatives are raised to 0. A
        // position outside the slider's range is dropped rather than clamped: with valueTo at
        // 30000, a position of 45000 leaves the thumb where it was. The assignment is still
        // wrapped because Slider validates the value it is given and can throw.
        observe(mainActivityViewModel.startSeekDuration) { duration ->
            if (duration != null){
                val startSeekDuration = duration.second ?: 0L
                val validSeekDuration = if (startSeekDuration >= 0) startSeekDuration else 0L

                val valueFrom = audioSlider.valueFrom
                val valueTo = audioSlider.valueTo

                if (validSeekDuration.toFloat() in valueFrom..valueTo) {
                    try {
                        audioSlider.value = validSeekDuration.toFloat()
                            .coerceIn(audioSlider.valueFrom, audioSlider.valueTo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Same handling as startSeekDuration, except that a null position skips the update instead
        // of moving the thumb to 0.
        observe(mainActivityViewModel.startAfroBeatSeekDuration) { duration ->
            if (duration != null){
                duration.second?.let { startSeekDuration ->
                    try {
                        val validSeekDuration = if (startSeekDuration >= 0) startSeekDuration else 0L
                        val valueFrom = audioSlider.valueFrom
                        val valueTo = audioSlider.valueTo

                        if (validSeekDuration.toFloat() in valueFrom..valueTo) {
                            audioSlider.value = validSeekDuration.toFloat()
                                .coerceIn(audioSlider.valueFrom, audioSlider.valueTo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

        observe(mainActivityViewModel.totalDuration) { duration ->
            if (duration != null){
                // A zero or negative duration leaves valueTo as it was, since an empty range makes the slider throw.
                val validDuration = duration.second.toFloat().let { if (it >= 0.0f) it else 0.0f }
                try {
                        // The value is reset to 0 before valueTo changes, so a shorter new track
                        // never leaves the current value beyond the new maximum, which the slider
                        // would reject.
                        audioSlider.value = 0.0f
                        if (validDuration > audioSlider.valueFrom) audioSlider.valueTo = validDuration

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        observe(mainActivityViewModel.afroBeatTotalDuration) { duration ->
            if (duration != null){
                val validDuration = duration.second.toFloat().let { if (it >= 0.0f) it else 0.0f }
                try {
                        audioSlider.value = 0.0f
                        if (validDuration > audioSlider.valueFrom) audioSlider.valueTo = validDuration
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

        }

        // Event Listeners
        view.findViewById<ImageView>(R.id.close_mini_player).setOnClickListener {
            closePlayer()
            mainActivityViewModel.setShowMiniPlayer(false)
        }

        // fromUser filters out the programmatic moves made by the observers above, so only real
        // drags reach seekTo and position updates do not echo back as seeks.
        audioSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser){
                mainActivityViewModel.seekTo(value)
            }
        }
    }

    /**
     * Each handler toggles play/pause, so calling it only while that stream is playing makes it a
     * pause; the two streams are checked independently, so either or both get paused, with
     * notifications cancelled once per paused stream.
     */
    fun closePlayer(){
        requireContext().triggerCustomHapticFeedback()
        parentFrag.closeBottomSheet()
        if (mainActivityViewModel.isPlaying()) {
            mainActivityViewModel.handlePlayPauseButton()
            mainActivityViewModel.cancelAllNotification()
        }
        if (mainActivityViewModel.isAfroBeatPlaying()) {
            mainActivityViewModel.handlePlayPauseAfroBeatButton()
            mainActivityViewModel.cancelAllNotification()
        }
        // These containers are static on MainFragment and may be null, hence the safe calls;
        // closing always leaves the lesson detail container showing.
        MainFragment.afroDetailSoundOnlyFragmentContainer?.visibility = View.GONE
        MainFragment.lessonDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun setImageAndTitle(lesson: Lesson?){
        // Requires a live view because the method is public and may run when the view is gone; a
        // null lesson leaves the current display unchanged.
        if (lesson != null && view != null){
            // Without a featuredImage no load starts and the previous artwork stays in the view.
            lesson.featuredImage?.let {
                view?.findViewById<AppCompatImageView>(R.id.lessonimage)?.let { imageView ->
                    Glide.with(requireContext())
                        .load(lesson.featuredImage)
                        .error(R.drawable.error_vector_icon)
                        .into(imageView)
                }
            }

            view?.findViewById<MaterialTextView>(R.id.miniPlayerTitle)?.apply {
                // A marquee only scrolls when the TextView is single-line and selected, hence the
                // three settings together.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                isSelected = true
                isSingleLine = true
                text = lesson.title
            }

            // The format arguments are the level and the lesson number, each converted to a
            // string.
            view?.findViewById<MaterialTextView>(R.id.miniplayer_Lesson_no)?.text = requireActivity().getString(R.string.lesson_level_text_view, lesson.levelId.toString(), lesson.lessonNo.toString())

        }
    }

    /**
     * Targets the same views as setImageAndTitle, so whichever of the two runs last owns the
     * image, title and subtitle line.
     */
    fun setAfroBeatImageAndTitle(music: Music?) {
        if (music != null && view != null) {
            music.thumbnailPath?.let { thumbnailPath ->
                view?.findViewById<AppCompatImageView>(R.id.lessonimage)?.let { imageView ->
                    Glide.with(requireContext())
                        .load(music.thumbnailPath)
                        .error(R.drawable.error_vector_icon)
                        .into(imageView)
                }
            }

            view?.findViewById<MaterialTextView>(R.id.miniPlayerTitle)?.apply {
                ellipsize = TextUtils.TruncateAt.MARQUEE
                isSelected = true
                isSingleLine = true
                text = music.title.toString()
            }

            // The lesson-number line is reused to show the artist.
            view?.findViewById<MaterialTextView>(R.id.miniplayer_Lesson_no)?.text = music.artist.toString()
        }
    }


}
