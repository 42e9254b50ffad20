/*
 * Shows a lesson's image, title and level on a driving-mode screen and connects its playback
 * controls to an activity-scoped player view model. The lesson comes from the parent fragment's
 * view model. Playback state comes from the shared MainActivityViewModel, so this screen reflects
 * whatever the shared player is doing. initializeView binds the lateinit control views,
 * inOnCreateView subscribes them to the loading, duration, seek-position and play-state streams,
 * and onViewCreated fills in the static lesson details and click handlers. Every lateinit view
 * must be bound by initializeView before any observer or click handler reads it.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LessonDetailDrivingModeFragment(private val picasso: Picasso) : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_lesson_detail_driving_mode

    /**
     * Resolved lazily from the parent fragment, so this fragment must be hosted inside one;
     * requireParentFragment throws otherwise.
     */
    private val viewModel: LessonDetailFragmentViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Activity-scoped, so the same instance is shared with the activity and any other fragment
     * that asks for it.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var initialDurationTextView: MaterialTextView
    private lateinit var totalDurationTextView: MaterialTextView
    private lateinit var replayTenImageView: ImageView
    private lateinit var forwardTenImageView: ImageView
    private lateinit var playPauseImageView: ImageView
    private lateinit var videoSlider: Slider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val featuredImage: ShapeableImageView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_image_view)
        // Corner styling is applied to the same view Picasso loads into below.
        featuredImage.applyMediumCornerRadius()
        val lesson = viewModel.lesson
        // fit() makes Picasso scale the image to the view's measured size.
        picasso.load(lesson.featuredImage).fit()
            .into(view.findViewById<ImageView>(R.id.fragment_lesson_detail_driving_mode_image_view))
        view.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_driving_mode_title_text_view).text =
            lesson.title
        // Level id and lesson number are passed as strings into the formatted resource.
        view.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_driving_mode_lesson_text_view).text =
            getString(
                R.string.lesson_level_text_view,
                lesson.levelId.toString(), lesson.lessonNo.toString()
            )

        // The buttons only forward intents; all seeking and play state changes happen in the view
        // model and return through the observers.
        replayTenImageView.setOnClickListener {
            mainActivityViewModel.replayTenSeconds()
        }

        forwardTenImageView.setOnClickListener {
            mainActivityViewModel.forwardTenSeconds()
        }

        playPauseImageView.setOnClickListener {
            mainActivityViewModel.handlePlayPauseButton()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val progressBar: CircularProgressIndicator =
            mRootView.findViewById(R.id.fragment_lesson_detail_driving_mode_progress_bar)

        // When loading ends and the player is not set to play, the hidden controls are revealed.
        // For example, false with isPlayWhenReady false shows them along with the play/pause
        // button and hides the spinner. True swaps the play/pause button for the spinner.
        observe(mainActivityViewModel.showHideProgressBar) {
            if (!it && !mainActivityViewModel.isPlayWhenReady()) {
                initialDurationTextView.visible()
                totalDurationTextView.visible()
                replayTenImageView.visible()
                forwardTenImageView.visible()
                videoSlider.visible()
            }
            playPauseImageView.visible(!it)
            progressBar.visible(it)
        }

        observe(mainActivityViewModel.totalDuration) {
            it ?: return@observe
            // The Slider rejects a value outside valueFrom..valueTo, so this upper bound must be
            // set before a start position beyond the old range arrives. The value is reset first
            // so a shorter range cannot leave it out of range, and a duration that is not above
            // valueFrom leaves valueTo as it was, since an empty range makes the slider throw.
            videoSlider.value = 0f
            if (it.second.toFloat() > videoSlider.valueFrom) videoSlider.valueTo = it.second.toFloat()
            // The pair's first value is the label text and its second is the slider's numeric
            // upper bound.
            totalDurationTextView.text = it.first
        }

        observe(mainActivityViewModel.startSeekDuration) {
            it ?: return@observe
            initialDurationTextView.text = it.first
            // A missing position puts the thumb back at the start.
            videoSlider.value = it.second?.toFloat() ?: 0f
        }

        observe(mainActivityViewModel.playWhenReady) {
            it ?: return@observe
            // This covers loading ending while playback is requested, since the progress observer
            // skips revealing the controls in that case.
            if (it) {
                if (initialDurationTextView.visibility != View.VISIBLE) {
                    initialDurationTextView.visible()
                    totalDurationTextView.visible()
                    replayTenImageView.visible()
                    forwardTenImageView.visible()
                    videoSlider.visible()
                }
            }
            playPauseImageView.setImageResource(
                if (it)
                    R.drawable.black_pause_circle_icon
                else
                    R.drawable.black_circle_play_icon
            )
        }

        // Only seek when the slider was moved by the user
        videoSlider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            // Values set from startSeekDuration also trigger this listener, and the fromUser check
            // keeps them from being sent back as new seeks.
            mainActivityViewModel.seekTo(value)
        }
    }

    /**
     * Binds the controls that the observers and click handlers use.
     */
    override fun initializeView(view: View) {
        totalDurationTextView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_total_duration_text_view)
        initialDurationTextView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_initial_duration_text_view)
        playPauseImageView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_play_pause_image_view)
        replayTenImageView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_replay_ten_image_view)
        forwardTenImageView =
            view.findViewById(R.id.fragment_lesson_detail_driving_mode_forward_ten_image_view)
        videoSlider = view.findViewById(R.id.fragment_lesson_detail_driving_mode_slider)
    }

}
