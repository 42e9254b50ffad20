/*
 * Shows one lesson in classic mode: title, description, three percentage rings that count up, a
 * skill list, and a video player with its controls. Lesson data comes from the parent fragment's
 * view model, while playback state comes from the activity-wide MainActivityViewModel. Its
 * observed values drive the play/pause icon, slider, duration labels and which controls are shown,
 * and taps and slider drags call back into it. initializeView must assign the lateinit control
 * views before inOnCreateView or onViewCreated touch them, or the first read throws.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.Manifest
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.SkillAdapter
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.util.SingleItemCallback
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LessonDetailClassicModeFragment : BaseFragment() {

    /**
     * These control views are assigned only in initializeView, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var forwardTenSecondImageView: ImageView
    private lateinit var replayTenSecondImageView: ImageView
    private lateinit var playPauseModeLayout: FrameLayout
    private lateinit var totalDurationTextView: MaterialTextView
    private lateinit var initialDurationTextView: MaterialTextView
    private lateinit var timelineLayout: LinearLayout
    private lateinit var videoSlider: Slider


    private val dialogHelper: MaterialDialogHelper by inject()
    /**
     * Resolved lazily and scoped to the parent fragment, so this fragment only works while hosted
     * as a child fragment; the lesson it exposes is read as soon as inOnCreateView runs.
     */
    internal val viewModel: LessonDetailFragmentViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Activity-scoped, so the player state it holds outlives this fragment and is shared with
     * whatever else uses the activity's instance.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_lesson_detail_classic_mode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flashCardLayout =
            view.findViewById<FrameLayout>(R.id.fragment_lesson_detail_classic_mode_flash_card_layout)
        flashCardLayout.setOnClickListener {
            viewModel.requestFlashCards()
        }
        val seeAllPractices =
            view.findViewById<FrameLayout>(R.id.fragment_lesson_detail_classic_mode_see_all_practices)
        seeAllPractices.setOnClickListener {
            // The flag is written to the entry below this one before navigating up, so the
            // destination we return to can read "show" from its own savedStateHandle; after
            // navigateUp that entry is no longer the previous one.
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("show", true)
            navController.navigateUp()
        }

        playPauseModeLayout.setOnClickListener {
            // From API 33 posting notifications needs a runtime permission, so the tap first asks
            // for it and play/pause only happens in the result callback when granted; a denial
            // leaves playback untouched.
            if (Build.VERSION.SDK_INT >= 33) {
                requestNotificationPermissionContract.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                mainActivityViewModel.handlePlayPauseButton()
            }
        }

        val marchQuickCard =
            view.findViewById<FrameLayout>(R.id.fragment_lesson_detail_classic_model_quick_march_card)
        marchQuickCard.setOnClickListener {
            // Navigation arguments carry the id as a string and the skills as a JSON array built
            // with the Skill serializer, which the destination must decode with the same
            // serializer.
            val lesson = viewModel.lesson
            navigate(
                LessonDetailFragmentDirections.toLessonSkills(
                    lesson.id.toString(),
                    lesson.title,
                    Json.encodeToString(
                        ListSerializer(Skill.serializer()),
                        lesson.skills
                    ),
                )
            )
        }

        replayTenSecondImageView.setOnClickListener {
            mainActivityViewModel.replayTenSeconds()
        }
        forwardTenSecondImageView.setOnClickListener {
            mainActivityViewModel.forwardTenSeconds()
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; launching later from a click is allowed.
     */
    private val requestNotificationPermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted)
                mainActivityViewModel.handlePlayPauseButton()
        }

    /**
     * Lazy so the list is built on first use, after initializeView has set the three views;
     * building it at construction would read unset lateinit fields.
     */
    private val showHideViews: List<View> by lazy {
        listOf(playPauseModeLayout, replayTenSecondImageView, forwardTenSecondImageView)
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        val lesson = viewModel.lesson

        val titleTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_lesson_title_text_view)
        titleTextView.text = lesson.title
        val descriptionTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_lesson_description_text_view)
        descriptionTextView.text = lesson.description

        val newWord = lesson.words
        val newWordProgressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_classic_mode_new_word_progress)

        val tickerFlow = tickerFlow(20.milliseconds)


        // Animate the indicator step by step up to the lesson value, then stop ticking
        (tickerFlow.onEach {
            // Each 20 ms tick adds one point, so a value of 40 fills in 40 ticks, roughly 800 ms,
            // then the next tick cancels this ring's scope to stop the ticker; a value of zero or
            // less cancels on the first tick.
            if (newWordProgressIndicator.progress >= newWord)
                newWordCoroutineScope.cancel()
            else
                newWordProgressIndicator.progress = newWordProgressIndicator.progress + 1
        }
            .launchIn(
                newWordCoroutineScope
            ))
        val newWordTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_new_word_text_view)
        // The label shows the final percentage at once while the ring is still counting up to it.
        newWordTextView.text = "$newWord%"


        val phrases = lesson.phrase
        val phrasesProgressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_classic_mode_phrases_progress)

        tickerFlow(20.milliseconds)
            .onEach {
                if (phrasesProgressIndicator.progress >= phrases)
                    phrasesCoroutineScope.cancel()
                else
                    phrasesProgressIndicator.progress = phrasesProgressIndicator.progress + 1
            }
            .launchIn(phrasesCoroutineScope)

        val phrasesTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_phrases_text_view)
        phrasesTextView.text = "$phrases%"


        val concepts = lesson.concept
        val conceptsProgressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_classic_mode_concepts_progress)

        tickerFlow(20.milliseconds)
            .onEach {
                if (conceptsProgressIndicator.progress >= concepts)
                    conceptsCoroutineScope.cancel()
                else
                    conceptsProgressIndicator.progress = conceptsProgressIndicator.progress + 1
            }
            .launchIn(conceptsCoroutineScope)

        val conceptsTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_concepts_text_view)
        conceptsTextView.text = "$concepts%"

        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_classic_mode_progress_bar)
        // While the flag is true the play/pause, replay and forward controls are hidden; when it
        // clears they come back, with the timeline and slider, only if playback is not set to run,
        // since a playing video keeps its controls hidden.
        observe(mainActivityViewModel.showHideProgressBar) {
            if (it) {
                for (view in showHideViews)
                    view.gone()
            } else {
                if (!mainActivityViewModel.isPlayWhenReady()) {
                    playPauseModeLayout.visible()
                    timelineLayout.visible()
                    videoSlider.visible()
                }
            }
            // The progress indicator follows the same flag as the hidden controls.
            progressBar.visible(it)
        }
        val videoView =
            mRootView.findViewById<StyledPlayerView>(R.id.fragment_lesson_detail_class_mode_player_view)
        // Clipping the player to its background's outline makes the video take the background's
        // shape instead of a plain rectangle.
        videoView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                view.background?.getOutline(outline)
            }
        }
        videoView.clipToOutline = true
        // A tap on the video toggles the controls only when the view model allows it. If all three
        // buttons are visible, everything is hidden; if even one is hidden, all of them plus the
        // timeline and slider are shown.
        videoView.videoSurfaceView?.setOnClickListener {
            val mainActivityViewModelAction = mainActivityViewModel.isVideoControllerActionable()
            if (!mainActivityViewModelAction)
                return@setOnClickListener
            val visibility = showHideViews.all { it.visibility == View.VISIBLE }
            for (view in showHideViews)
                view.visible(!visibility)
            timelineLayout.visible(!visibility)
            videoSlider.visible(!visibility)
        }

        observe(mainActivityViewModel.setPlayer) {
            // The pair's first item is the player; a null pair or null player keeps whatever
            // player is already attached.
            videoView.player = it?.first ?: return@observe
        }

        observe(mainActivityViewModel.totalDuration) {
            it ?: return@observe
            // Slider range ends at the total duration. The value is reset first so a shorter
            // range cannot leave it out of range, and a duration that is not above valueFrom
            // leaves valueTo as it was, since an empty range makes the slider throw.
            videoSlider.value = 0f
            if (it.second.toFloat() > videoSlider.valueFrom) videoSlider.valueTo = it.second.toFloat()
            totalDurationTextView.text = it.first
        }
        // The first item is the elapsed-time label; a null second item updates only the label and
        // leaves the slider where it is.
        observe(mainActivityViewModel.startSeekDuration) {
            it ?: return@observe
            initialDurationTextView.text = it.first
            it.second?.let {
                videoSlider.value = it.toFloat()
            }
        }



        val playPauseButton =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_classic_mode_play_pause_image_view)
        // Playing hides the buttons and shows the pause icon, while pausing shows the buttons and
        // the play icon.
        observe(mainActivityViewModel.playWhenReady) {
            it ?: return@observe
            for (view in showHideViews)
                view.visible(!it)
            playPauseButton.setImageResource(if (it) R.drawable.pause_vector_icon else R.drawable.black_play_icon)
        }
        // Only drags by the user seek; value changes set by the startSeekDuration and
        // totalDuration observers report fromUser false, so they do not feed back into seekTo.
        videoSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser)
                mainActivityViewModel.seekTo(value)
        }
        observe(viewModel.showHideMaterialDialog) {
            it ?: return@observe
            // Confirming this dialog leaves the screen by navigating up.
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, {
                findNavController().navigateUp()
            })
        }
        val skillsTV =
            mRootView.findViewById<View>(R.id.fragment_lesson_detail_classic_mode_skills_title_text_view)
        // The skills heading is hidden when the lesson has no skills, while the list still gets
        // its (empty) items.
        skillsTV.visible(lesson.skills.isNotEmpty())
        val skillsRV =
            mRootView.findViewById<RecyclerView>(R.id.fragment_lesson_detail_classic_skills_recycler_view)
        skillsRV.adapter = skillAdapter
        skillAdapter.items = lesson.skills
        // The error pair holds the dialog message and the item passed back to requestQuickMatches
        // when the dialog's action retries.
        observe(viewModel.error) {
            it ?: return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it.first,
                { viewModel.requestQuickMatches(it.second) }
            )
        }
    }

    /**
     * Declared above skillAdapter because the adapter's initializer reads this delegate while the
     * fragment is constructed; declared below it, the delegate would still be null at that point
     * and construction would fail.
     */
    private val picasso: Picasso by inject()
    private val skillAdapter = SkillAdapter(picasso, object : SingleItemCallback<Skill> {
        override fun onItemClick(t: Skill) {
            viewModel.requestQuickMatches(t)
        }
    })
    /**
     * Each ring has its own scope on the main thread, so the cancel that stops one ticker does not
     * stop the other two.
     */
    internal val newWordCoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val phrasesCoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val conceptsCoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Binds the playback controls into the lateinit fields; it has to run before the showHideViews
     * list is first built and before any click or observer code uses these views.
     */
    override fun initializeView(view: View) {
        playPauseModeLayout =
            view.findViewById(R.id.fragment_lesson_detail_class_mode_play_pause_layout)
        replayTenSecondImageView =
            view.findViewById(R.id.fragment_lesson_detail_classic_mode_replay_ten_image_view)
        forwardTenSecondImageView =
            view.findViewById(R.id.fragment_lesson_detail_classic_mode_forward_ten_image_view)
        totalDurationTextView =
            view.findViewById(R.id.fragment_lesson_detail_classic_mode_total_duration_text_view)
        initialDurationTextView =
            view.findViewById(R.id.fragment_lesson_detail_class_mode_initial_duration_text_view)
        timelineLayout =
            view.findViewById(R.id.fragment_lesson_detail_classic_mode_timeline_layout)
        videoSlider =
            view.findViewById(R.id.fragment_lesson_detail_classic_mode_slider)
    }
}
