/*
 * Shows the detail screen for an audio lesson: a carousel with one image per lesson, playback
 * controls bound to the activity-scoped MainActivityViewModel, Summary/Captions/Practice tabs, and
 * entry points to flash cards, quick match, skills and the sound table. setWholeLessonData stores
 * the lesson list and the index Position. It then calls setLessonData, which fills the summary,
 * skills, tutor label and lock state, and passes the lesson to the activity view model. When a
 * user swipe of the carousel settles on another index, setLessonData runs again for that index.
 * When the activity publishes a player through setPlayer, the observer takes the audio path of
 * lesson[Position], loads captions and prepares the player. onViewCreated must run before any of
 * the public setters, because they use the lateinit views it assigns.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.SkillAdapter
import com.velvemex.nkenne.broadcasts.LessonCompleteBroadcast
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.databinding.ItemCustomFixedSizeLayoutBinding
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.lyrics.Lyrics
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.MiniplayerFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.koinDI.lessonDetailFragmentModule
import com.velvemex.nkenne.lyrics.LrcView
import com.velvemex.nkenne.util.SingleItemCallback
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.HttpURLConnection
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.setImage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Most lateinit fields below are assigned in onViewCreated, so every method that reads them
 * depends on the view having been created first.
 */
open class LessonDetailSoundOnlyFragment : BaseFragment() {
    /**
     * Decor-view background of the host activity, passed to all four blur views as the drawable
     * that clears each frame before blurring.
     */
    private lateinit var windowBackground: Drawable
    private lateinit var blurView: BlurView
    private lateinit var recyclerBlurView: BlurView
    private lateinit var tutorBlurView: BlurView
    private lateinit var flashCardBlurView: BlurView
    private lateinit var chatNow: Button
    private lateinit var flashCards: FrameLayout
    private lateinit var quickMatch: FrameLayout
    private lateinit var soundTable: FrameLayout
    private lateinit var playPauseView: ImageView
    private lateinit var forwardTenImageView: ImageView
    /**
     * Created on the first setLessonData call with that lesson as a Koin parameter. Later calls
     * only reassign its lesson property, so observers registered once on it stay attached. It is
     * null before the first lesson is shown.
     */
    var viewModelDetail: LessonDetailFragmentViewModel? = null
    /**
     * Index into lesson of the lesson on screen. It is written by setWholeLessonData and
     * setLessonData, and read by the setPlayer and autoPlay observers and by the next/previous
     * buttons.
     */
    var Position: Int = 0
    var currentLessonID: Int = 0
    /**
     * Entries may be null. The carousel gets one item per entry, in this order, so carousel
     * positions and indices into this list match.
     */
    var lesson: List<Lesson?>? = ArrayList()
    private lateinit var replayTenImageView: ImageView
    private lateinit var replayForwardTenImageView: ImageView
    private lateinit var replayPreviousTenImageView: ImageView
    private lateinit var playPauseImageView: ImageView
    private lateinit var lessonPreviousImageView: ImageView
    private lateinit var lessonForwardTenImageView: ImageView
    private lateinit var downloadImageView: ImageView
    private lateinit var shareImageView: ImageView
    private lateinit var expandImageView: ImageView
    private lateinit var totalDurationTextView: MaterialTextView
    private lateinit var initialDurationTextView: MaterialTextView
    private lateinit var carousalImageSlider: ImageCarousel
    var moduleTitle: String = ""
    /**
     * Set to true by openCurrentPosition after a 200 ms delay.
     */
    var carousalScrollListenerEnabled: Boolean = false
    private lateinit var audioSlider: Slider
    private lateinit var miniplayerFrag: MiniplayerFragment
    /**
     * setLessonData clears this for every lesson shown; while it is true, taps on the download
     * icon return without starting a download.
     */
    var isLessonDownloaded: Boolean = false
    /**
     * Holds the carousel's RecyclerView, captured the first time a user scroll settles.
     */
    lateinit var ScrollerRecyclerView: RecyclerView
    var soundTables: String = ""
    /**
     * Lazy because requireContext only succeeds once the fragment is attached; the helper is built
     * on first use, not at construction.
     */
    internal val sharedPrefHelper: SharedPreferenceHelper by lazy {
        SharedPreferenceHelper.instance(requireContext())
    }
    /**
     * Assigned in onViewCreated by casting parentFragment, so this fragment must be hosted as a
     * child of MainFragment or the cast throws.
     */
    internal lateinit var parentFrag: MainFragment
    /**
     * Found in childFragmentManager by the tag "LYRICS_FRAG"; loadCaptions clears its
     * lyricsViewnormal alongside lyricsView.
     */
    lateinit var childFrag: Lyrics

    /**
     * Kept in step with playback: the startSeekDuration observer passes every new position to
     * updateTime.
     */
    lateinit var lyricsView: LrcView

    private val picasso: Picasso by inject()
    internal val dialogHelper: MaterialDialogHelper by inject()
    private val bottomSheetHelper: BottomSheetHelper by inject()
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: MainFragmentViewModel by lazy {
        requireActivity().getViewModel()
    }
    /**
     * Fragment-scoped view model obtained through Koin without parameters; only the skill
     * adapter's click handler uses it.
     */
    private val viewModellessonDetail: LessonDetailFragmentViewModel by lazy {
        getViewModel()
    }
    /**
     * Built when the fragment is constructed; tapping a skill row asks viewModellessonDetail for
     * quick matches for that skill.
     */
    private val skillAdapter = SkillAdapter(picasso, object : SingleItemCallback<Skill> {
        override fun onItemClick(item: Skill) {
            viewModellessonDetail.requestQuickMatches(item)
        }

    })
    /**
     * Guards setViewModelDetailObserver so its observers are registered once, even though
     * setLessonData runs for every lesson change.
     */
    private var isObserverSet: Boolean = false
    private var isCaptionTriggered: Boolean = false

    /**
     * Hands BaseFragment the Koin module that provides this screen's dependencies.
     */
    override fun registerModule(): Module {
        return lessonDetailFragmentModule
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_single_inner_lesson_sound_only
    }

    /**
     * Left empty; all view lookups and wiring happen in onViewCreated.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

    }

    /**
     * Looks up every view, sets up the blur views and listeners, then starts the download
     * observers, the player controls and the setPlayer observer. mediaController is called only
     * after replayTenImageView, forwardTenImageView, audioSlider and the duration views are
     * assigned, because it uses them straight away.
     */
    override fun onViewCreated(mRootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mRootView, savedInstanceState)
        val captionsTextView = mRootView.findViewById<MaterialTextView>(R.id.txt_Captions)
        val summaryTextView = mRootView.findViewById<MaterialTextView>(R.id.txt_summary)
        val practiceTextView = mRootView.findViewById<MaterialTextView>(R.id.txt_practice)
        val summaryLayout = mRootView.findViewById<LinearLayout>(R.id.summaryLayout_lesson_detail_sound_only)
        val practiceFromLayout = mRootView.findViewById<LinearLayout>(R.id.practice_view_fragement_lesson_detail)
        val captionsLayout = mRootView.findViewById<ConstraintLayout>(R.id.layout_caption_Screen)
        val fullScreenImageView =
            mRootView.findViewById<AppCompatImageView>(R.id.fragment_lesson_detail_expand_lesson_image_view)
        val downloadProgressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_download_lesson_progress_bar)
        // The local is handed to the download observers, and also copies the same view into the
        // field that enableDisableLesson uses.
        val downloadImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_download_image_view).also {
                this.downloadImageView = it
            }
        shareImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_share_lesson_image_view)
        expandImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_expand_lesson_image_view)
        lessonPreviousImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_previous_image_view)
        lessonForwardTenImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_forward_image_view)
        replayPreviousTenImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_replay_ten_image_view)
        replayForwardTenImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_forward_ten_image_view)
        playPauseView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_play_pause_image_view)
        blurView = mRootView.findViewById(R.id.BlurImageView)
        recyclerBlurView = mRootView.findViewById(R.id.recycler_view_blur_view)
        tutorBlurView = mRootView.findViewById(R.id.tutor_layout_blur_view)
        flashCardBlurView = mRootView.findViewById(R.id.flash_card_blur_view)
        chatNow = mRootView.findViewById(R.id.fragment_language_learn_tutor_chat_now_button)
        flashCards = mRootView.findViewById(R.id.fragment_lesson_detail_flash_card_layout)
        quickMatch = mRootView.findViewById(R.id.fragment_lesson_detail_classic_model_quick_march_card)
        soundTable = mRootView.findViewById(R.id.fragment_lesson_detail_classic_model_sound_table_card)
        windowBackground = requireActivity().window.decorView.background
        // The cast throws if no fragment with this tag exists in the child fragment manager.
        childFrag = childFragmentManager.findFragmentByTag("LYRICS_FRAG") as Lyrics
        parentFrag = parentFragment as MainFragment
        // The mini player lives in the parent's child fragment manager, not in this fragment's.
        miniplayerFrag =
            parentFrag.childFragmentManager.findFragmentById(R.id.miniPlayerFragment) as MiniplayerFragment
        audioSlider = mRootView.findViewById(R.id.fragment_lesson_detail_slider)
        initialDurationTextView =
            mRootView.findViewById(R.id.fragment_lesson_detail_initial_duration_text_view)
        totalDurationTextView =
            mRootView.findViewById(R.id.fragment_lesson_detail_total_duration_text_view)
        carousalImageSlider = mRootView.findViewById<ImageCarousel>(R.id.icImageSlider)
        replayTenImageView = mRootView.findViewById(R.id.fragment_lesson_replay_ten_image_view)
        forwardTenImageView = mRootView.findViewById(R.id.fragment_lesson_forward_ten_image_view)

        lyricsView = mRootView.findViewById(R.id.lyricsView)


        // Each blur view blurs the content of R.id.parent with the API-dependent algorithm from
        // getBlurAlgorithm. All four are set up the same way, and enableDisableLesson toggles
        // their visibility to lock or unlock the lesson.
        blurView.setupWith(mRootView.findViewById(R.id.parent), getBlurAlgorithm())
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.12f)
        recyclerBlurView.setupWith(mRootView.findViewById(R.id.parent), getBlurAlgorithm())
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.12f)
        tutorBlurView.setupWith(mRootView.findViewById(R.id.parent), getBlurAlgorithm())
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.12f)
        flashCardBlurView.setupWith(mRootView.findViewById(R.id.parent), getBlurAlgorithm())
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(0.12f)
        val nestedScrollView = mRootView.findViewById<NestedScrollView>(R.id.scrollView4)
        // Asks the parent not to intercept the gesture, so drags inside the nested scroll view
        // scroll it rather than the surrounding container. Returning true marks the event as
        // consumed after the view has handled it.
        nestedScrollView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }

        val backImageView = mRootView.findViewById<ImageView>(R.id.fragment_lesson_back_image_view)
        // Back does not navigate; it collapses the parent's panel that hosts this screen.
        backImageView.setOnClickListener { parentFrag.collapsePanel() }
        mRootView.findViewById<RecyclerView>(R.id.fragment_lesson_detail_classic_skills_recycler_view).adapter = skillAdapter
        // shareLesson is called inside a lifecycleScope coroutine, so the work stops if the
        // fragment is destroyed.
        mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_share_lesson_image_view).setOnClickListener { lifecycleScope.launch { shareLesson() } }
        // A lesson already marked downloaded ignores the tap; otherwise requestLessonDownload runs
        // in a coroutine.
        mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_download_image_view).setOnClickListener {
            if (isLessonDownloaded) {
                return@setOnClickListener
            }
            lifecycleScope.launch { requestLessonDownload() }
        }

        // These blocks follow the view's lifecycle and rerun each time the view reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLessonDownload(downloadProgressBar, downloadImageView)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LessonDownloadProgressObserver(this@LessonDetailSoundOnlyFragment, downloadProgressBar).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LessonDownloadDoneObserver(this@LessonDetailSoundOnlyFragment, downloadProgressBar, downloadImageView, fullScreenImageView).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ResetDownloadButtonObserver(this@LessonDetailSoundOnlyFragment, downloadImageView, downloadProgressBar, fullScreenImageView).observe()
            }
        }
        // The three tab labels behave as one selector. The tapped label gets the curved
        // background, the other two labels are cleared, and only its layout stays visible. For
        // example, tapping Summary shows summaryLayout and hides the practice and captions
        // layouts.
        summaryTextView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            it.background = mRootView.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            captionsTextView.background = null
            practiceTextView.background = null
            summaryLayout.visibility = View.VISIBLE
            practiceFromLayout.visibility = View.GONE
            captionsLayout.visibility = View.GONE
        }
        mRootView.findViewById<ImageView>(R.id.infoIcon).setOnClickListener {
            bottomSheetHelper.showDisclaimerBottomSheet(mRootView.context)
        }
        captionsTextView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            it.background = mRootView.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            summaryTextView.background = null
            practiceTextView.background = null
            summaryLayout.visibility = View.GONE
            practiceFromLayout.visibility = View.GONE
            captionsLayout.visibility = View.VISIBLE

        }
        // Swaps the main layout for the full-screen lyrics view; hideLyrics swaps them back.
        fullScreenImageView.setOnClickListener {
            mRootView.findViewById<View>(R.id.full_screen_lyrics_view)?.visibility = View.VISIBLE
            mRootView.findViewById<ConstraintLayout>(R.id.main_layout)?.visibility = View.GONE
        }
        practiceTextView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            it.background = mRootView.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            summaryTextView.background = null
            captionsTextView.background = null
            summaryLayout.visibility = View.GONE
            captionsLayout.visibility = View.GONE
            practiceFromLayout.visibility = View.VISIBLE
        }
        playPauseImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_play_pause_image_view)
        // The view model decides whether to play or pause; the icon itself is updated by the
        // playWhenReady observer.
        playPauseImageView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            mainActivityViewModel.handlePlayPauseButton()
        }

        mediaController()
        // Runs whenever the activity publishes a player pair, and does nothing while its first
        // element is null. The audio always comes from lesson[Position], so Position must already
        // point at the lesson to play.
        observe(mainActivityViewModel.setPlayer) { player ->
            if (player?.first == null) return@observe
            lesson?.let {
                val item = it[Position] ?: return@observe
                val url = item.audioPath
                Timber.e("audio value is ${url}")
                // Skips both a missing path and the literal text "null" stored as a path.
                if (url != null && url != "null") {
                    // mediaUrl has to be set before loadCaptions, which picks the lesson whose
                    // audioPath equals mediaUrl.
                    mainActivityViewModel.mediaUrl = url
                    loadCaptions()

                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    // Clears the completed-once flag so completion is tracked afresh for the newly
                    // loaded audio.
                    mainActivityViewModel.setLessonCompletedOnceSuccessfully(false)

                    // The lesson id is the cache key, so a cached copy is looked up by id and not
                    // by URL.
                    val mediaItem = MediaItem.Builder()
                        .setUri(url)
                        .setCustomCacheKey(item.id.toString())
                        .build()
                    // Any path containing "http" is streamed through a progressive source over
                    // HTTP. Anything else is treated as a local file path and loaded with a plain
                    // file media item. If that file does not exist, nothing is prepared.
                    if (url.contains("http")) {
                        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(mediaItem)
                        player.first?.setMediaSource(mediaSource)
                    } else {
                        val file = File(url)
                        if (!file.exists()) {
                            println("file not found!")
                            return@observe
                        }
                        val mediaItem2 = MediaItem.fromUri(Uri.fromFile(file))
                        player.first?.setMediaItem(mediaItem2)
                    }
                    // Any exception from prepare is logged and swallowed, leaving the player with
                    // its new source but not prepared.
                    try {
                        player.first?.prepare()
                    } catch (e: Exception) {
                        Log.e("ExoPlayer", "Error: ${e.message}", e)
                    }
                }
            }
        }
        // The receiver is created here with a callback that logs the received Long and shows it in
        // a short toast.
        lessonCompleteBroadcast = LessonCompleteBroadcast { data: Long ->
            Log.d("MyFragment", "Received Broadcast Data: $data")
            Toast.makeText(requireContext(), "Received: $data", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Moves the carousel to currentPosition and stores the sound-table string. The flag is raised
     * 200 ms later in a lifecycleScope coroutine, so it stays false while the carousel settles.
     */
    open fun openCurrentPosition(currentPosition: Int, sountables: String) {
        carousalImageSlider.setCurrentPosition(currentPosition)
        soundTables = sountables
        lifecycleScope.launch {
            delay(200)
            carousalScrollListenerEnabled = true
        }
    }

    /**
     * Finds the index of the lesson whose id, converted with toInt, equals currentlessonId. If
     * several match, the last one wins. Example: ids [5, 7, 9] with currentlessonId 7 give
     * Position 1. With a non-empty list, it then fills the screen for that index and rebuilds the
     * carousel listeners and items.
     */
    open fun setWholeLessonData(allLesson: List<Lesson?>, currentlessonId: Int) {
        lesson = allLesson
        currentLessonID = currentlessonId
        var currentLesson: Lesson? = null
        allLesson.forEach { lesson ->
            if (lesson?.id?.toInt() == currentLessonID) {
                currentLesson = lesson
            }
        }
        Position = lesson?.indexOf(currentLesson) ?: 0
        if ((lesson?.size ?: 0) > 0) {
            lifecycleScope.launch {
                // A stored playing id of -1 means no lesson is recorded. In that case the selected
                // lesson's id is saved, but only if the lesson is free and has a playTime.
                val playingId = sharedPrefHelper.currentLessonPlayingId()
                if (playingId == -1L && lesson!![Position]?.isPremium == false && lesson!![Position]?.playTime != null) {
                    lesson!![Position]?.let { sharedPrefHelper.saveCurrentLessonPlayingId(it.id) }
                }
            }
            // setLessonData runs before the carousel is rebuilt, so the detail panels show the
            // lesson before its images are loaded.
            setLessonData(Position)
            carousalScrollListner()
            setCarousalImageData()
            caroousalBinding()
        }
    }

    /**
     * Replaces the list and rebuilds the carousel, but leaves Position alone and does not call
     * setLessonData, so the detail panels keep showing the current lesson.
     */
    open fun updateLessonsData(allLesson: List<Lesson?>) {
        lesson = allLesson
        carousalScrollListner()
        setCarousalImageData()
        caroousalBinding()
    }

    /**
     * onScrolled raises isScrollStarted. When the scroll state then returns to idle, the settled
     * position is loaded. Example: a swipe from index 2 to 3 calls setLessonData(3). A swipe that
     * springs back to 2 loads nothing, and an idle state with no scroll before it is ignored.
     */
    private fun carousalScrollListner() {
        carousalImageSlider.setOnScrollListener(object : CarouselOnScrollListener {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
                carouselPosition: Int,
                carouselModel: CarouselItem?
            ) {

                super.onScrolled(recyclerView, dx, dy, carouselPosition, carouselModel)
                isScrollStarted = true
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
                carouselPosition: Int,
                carouselModel: CarouselItem?
            ) {
                super.onScrollStateChanged(recyclerView, newState, carouselPosition, carouselModel)
                Log.d("Acme Jordan", "carousal position $carouselPosition state $newState ${System.currentTimeMillis()}")
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollStarted) {
                    isScrollStarted = false
                    ScrollerRecyclerView = recyclerView
                    if (Position != carouselPosition) setLessonData(carouselPosition)
                }
            }
        }
        )
    }

    /**
     * Supplies the custom item layout and binds each carousel page. Lock overlay cases: a premium
     * lesson shows the locked text and the subscription button. A free lesson with no playTime, or
     * one that is not playable, shows the finish-previous-lesson text and hides the button. Any
     * other lesson hides the overlay.
     */
    private fun caroousalBinding() {
        carousalImageSlider.setCarouselListener(object : CarouselListener {

            override fun onClick(position: Int, carouselModel: CarouselItem?) {
                super.onClick(position, carouselModel)
            }

            override fun onLongClick(position: Int, carouselModel: CarouselItem?) {
                super.onLongClick(position, carouselModel)
            }

            override fun onCreateViewHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup
            ): ViewBinding {
                return ItemCustomFixedSizeLayoutBinding.inflate(
                    layoutInflater, parent, false
                )
            }

            override fun onBindViewHolder(
                binding: ViewBinding,
                item: CarouselItem,
                position: Int
            ) {
                val currentBinding = binding as ItemCustomFixedSizeLayoutBinding
                if (lesson?.get(position)?.isPremium == true) {
                    currentBinding.singleInnerLessonLockedTextView.text =
                        getString(R.string.this_lesson_is_locked)
                    currentBinding.singleListItemLanguageLessonIsLessonLockedLayout.visible()
                    currentBinding.singleListItemLanguageLessonBuySubscriptionButton.visible()
                } else if (lesson?.get(position)?.playTime == null || lesson?.get(position)?.isLessonPlayable == false) {
                    currentBinding.singleInnerLessonLockedTextView.text =
                        getString(R.string.this_lesson_is_locked_you_need_to_finish_first_previous_lesson)
                    currentBinding.singleListItemLanguageLessonIsLessonLockedLayout.visible()
                    currentBinding.singleInnerLessonLockedTextView.visible()
                    currentBinding.singleListItemLanguageLessonBuySubscriptionButton.gone()
                } else {
                    currentBinding.singleListItemLanguageLessonIsLessonLockedLayout.gone()
                }
                // The subscription button collapses the panel before navigating to the trail
                // screen.
                currentBinding.singleListItemLanguageLessonBuySubscriptionButton.setOnClickListener {
                    requireContext().triggerCustomHapticFeedback(true, false)
                    parentFrag.collapsePanel()
                    navigate(MainFragmentDirections.toTrailFragment())
                }
                currentBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Images are center-cropped, and the carousel library's default placeholder shows
                // while an image loads.
                currentBinding.imageView.setImage(
                    item,
                    org.imaginativeworld.whynotimagecarousel.R.drawable.carousel_default_placeholder
                )

            }

        })
    }


    /**
     * Each scope runs one indicator animation from setSummaryData, so cancelChildren on one scope
     * stops only that indicator.
     */
    val newWordsCoroutineScope = CoroutineScope(Dispatchers.Main)
    val phrasesCoroutineScope = CoroutineScope(Dispatchers.Main)
    val conceptsCoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Looks the mini player up again through parentFrag if the field has not been assigned yet. A
     * null lesson leaves the mini player unchanged.
     */
    fun setMiniPlayerData(it1: Lesson?) {
        if (!::miniplayerFrag.isInitialized) {
            miniplayerFrag =
                parentFrag.childFragmentManager.findFragmentById(R.id.miniPlayerFragment) as MiniplayerFragment
        }
        it1?.let { miniplayerFrag.setImageAndTitle(it) }
    }

    /**
     * Reverses the full-screen expand: hides the lyrics view and shows the main layout again.
     */
    open fun hideLyrics() {
        view?.findViewById<View>(R.id.full_screen_lyrics_view)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.main_layout)?.visibility = View.VISIBLE
    }

    /**
     * Binds the seek buttons, slider and play/pause display to LiveData on MainActivityViewModel.
     * It also wires the next/previous lesson buttons to the carousel. The view is already
     * available here because this runs from onViewCreated.
     */
    private fun mediaController() {
        val progressBar = view?.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_progress_bar)
        replayTenImageView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            mainActivityViewModel.replayTenSeconds()
        }
        forwardTenImageView.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            mainActivityViewModel.forwardTenSeconds()
        }
        // Each pair carries the elapsed time text and the position. A null position becomes 0, and
        // a negative one is clamped to 0. The slider moves only when the position lies inside its
        // range. Example: with valueTo 60000, position 61000 leaves the slider where it is, while
        // the lyrics still move to 61000. Setting the value from code reaches the change listener
        // with fromUser false, so it does not seek again.
        observe(mainActivityViewModel.startSeekDuration) { data ->
            if (data == null) return@observe
            initialDurationTextView.text = data.first
            try {
                val position = data.second ?: 0L
                val safePosition = if (position >= 0) position else 0L

                if (audioSlider.valueFrom <= safePosition.toFloat() && safePosition.toFloat() <= audioSlider.valueTo) {
                    audioSlider.value = safePosition.toFloat()
                        .coerceIn(audioSlider.valueFrom, audioSlider.valueTo)
                }
                lyricsView.updateTime(safePosition)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A true value shows the spinner in place of the play/pause icon; INVISIBLE keeps the
        // icon's space in the layout. When the spinner hides and playback is not set to start, the
        // time labels, seek buttons and slider are revealed.
        observe(mainActivityViewModel.showHideProgressBar) {
            if (!it && !mainActivityViewModel.isPlayWhenReady()) {
                initialDurationTextView.visible()
                totalDurationTextView.visible()
                replayTenImageView.visible()
                forwardTenImageView.visible()
                audioSlider.visible()
            }
            playPauseImageView.visibility = if (it) View.INVISIBLE else View.VISIBLE
            progressBar?.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        observe(mainActivityViewModel.totalDuration) { data ->
            if (data == null) {
                return@observe
            }
            // Negative durations are clamped to 0, and a duration that is not above valueFrom
            // leaves valueTo as it was, since an empty range makes the slider throw.
            var duration = data.second?.toFloat() ?: 0f
            if ((data.second?.toFloat() ?: 0f) < 0f) {
                duration = 0f
            }

            try {
                // The value is reset to 0 before valueTo changes, so the value never lies above a
                // smaller new valueTo.
                audioSlider.value = 0f
                if (duration > audioSlider.valueFrom) audioSlider.valueTo = duration
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            totalDurationTextView.text = data.first
        }
        // The first time playback is set to start, the time and seek controls are revealed if they
        // were still hidden; the icon then mirrors the flag.
        observe(mainActivityViewModel.playWhenReady) {
            if (it == null) {
                return@observe
            }
            if (it && initialDurationTextView.visibility != View.VISIBLE) {
                initialDurationTextView.visible()
                totalDurationTextView.visible()
                replayTenImageView.visible()
                forwardTenImageView.visible()
                audioSlider.visible()
            }
            playPauseImageView.setImageResource(if (it) R.drawable.black_pause_circle_icon else R.drawable.black_circle_play_icon)
        }
        observe(mainActivityViewModel.autoPlay) {
            if (it == null) {
                return@observe
            }
            // Starts playback only when the parent's panelState equals 3 and the current lesson is
            // playable and not premium. A null isPremium counts as premium, which blocks autoplay.
            if (it && parentFrag.panelState == 3 && lesson?.get(Position)?.isLessonPlayable == true && !(lesson?.get(Position)?.isPremium ?: true)) {
                mainActivityViewModel.handlePlayPauseButton()
            }
        }
        // Only drags made by the user seek; value changes set from code return here without
        // effect.
        audioSlider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) {
                return@addOnChangeListener
            }
            requireContext().triggerCustomHapticFeedback()
            mainActivityViewModel.seekTo(value)
        }

        // The next and previous buttons only move the carousel. The scroll listener then calls
        // setLessonData once the scroll settles. setLessonData hides each button at the ends of
        // the list, so invisible buttons receive no taps.
        view?.findViewById<ImageView>(R.id.fragment_lesson_forward_image_view)?.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            carousalImageSlider.setCurrentPosition(Position + 1)
        }

        view?.findViewById<ImageView>(R.id.fragment_lesson_previous_image_view)?.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            carousalImageSlider.setCurrentPosition(Position - 1)
        }

    }

    /**
     * Holds the receiver built in onViewCreated.
     */
    private var lessonCompleteBroadcast: LessonCompleteBroadcast? = null
    /**
     * Builds one carousel item per list entry, in list order; a null entry gives an item with a
     * null image URL.
     */
    open fun setCarousalImageData() {
        val imageList = ArrayList<CarouselItem>()
        lesson?.forEach { lesson ->
            imageList.add(
                CarouselItem(
                    imageUrl = lesson?.featuredImage,
                )
            )
        }
        carousalImageSlider.setData(imageList)
    }

    /**
     * Switches every panel to the lesson at position. In order, it resets the per-lesson flags and
     * autoplay, sets the next/previous visibility, the skills, the tutor label, the summary and
     * practice handlers, and the lock state, and then passes the lesson on for playback.
     */
    private fun setLessonData(position: Int) {
        isLessonDownloaded = false
        this.Position = position
        isCaptionTriggered = false
        mainActivityViewModel.resetAutoPlayValue(false)
        // Next is visible only if an entry follows position. Example: with 5 lessons, position 3
        // gives 4 > 3, so it is visible; at position 4 it becomes INVISIBLE.
        view?.findViewById<ImageView>(R.id.fragment_lesson_forward_image_view)
            ?.let { it.visibility = if ((lesson?.size ?: 0) - 1 > position) View.VISIBLE else View.INVISIBLE }

        view?.findViewById<ImageView>(R.id.fragment_lesson_previous_image_view)
            ?.let { it.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE }
        // The adapter's items are replaced only when the lesson has a non-null skills list.
        if (lesson?.get(position)?.skills != null) {
            skillAdapter.items = lesson!![position]!!.skills
        }
        view?.findViewById<MaterialButton>(R.id.fragment_language_learn_tutor_chat_now_button)
            ?.let { it.setOnClickListener { lifecycleScope.launch { LessonTutorNavigator(this@LessonDetailSoundOnlyFragment).load() } } }
        // The tutor name is read from the second element of the pair; a missing tutor or name
        // gives an empty string.
        val tutor = mainActivityViewModel.getTutor()

        val tutorName: String = tutor?.second?.name ?: ""
        // An empty tutor name makes TutorLanguageNameLoader fill the tutor label from the stored
        // language. A non-empty one fills the tutor label.
        if (tutorName.isEmpty()) {
            lifecycleScope.launch {
                TutorLanguageNameLoader(Ref.ObjectRef(), this@LessonDetailSoundOnlyFragment).load()
            }
        } else {
            view?.findViewById<MaterialTextView>(R.id.fragment_language_learn_tutor_language_text_view)?.text =
                getString(R.string.language_tutor, tutorName)
        }

        view?.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_skills_title_text_view)
            ?.let { it.visible(!lesson?.get(position)?.skills.isNullOrEmpty()) }
        lesson?.get(position)?.let { skill ->
            if (viewModelDetail == null) {
                viewModelDetail = getViewModel { parametersOf(skill) }
                viewModelDetail?.let {
                    setupProgressDialog(it.showHideProgressDialog, dialogHelper)
                }
                setViewModelDetailObserver()
            } else {
                viewModelDetail?.lesson = skill
            }
            setSummaryData(skill)
            setPracticeData()
            // A playable, non-premium lesson unlocks the controls and updates the mini player. Any
            // other lesson is locked behind the blur views.
            if (skill.isLessonPlayable && !skill.isPremium) {
                enableDisableLesson(false)
                setMiniPlayerData(skill)
            } else {
                enableDisableLesson(true)
            }
            // Without an audio path the method stops here, before any playing id is saved or
            // handleLessonInitialScenario is called.
            if (skill.audioPath == null) return
            // A free, playable lesson with a playTime is recorded as the playing lesson. For any
            // other lesson, audio that is still playing is paused.
            if (skill.isLessonPlayable && !skill.isPremium && skill.playTime != null) {
                lifecycleScope.launch {
                    sharedPrefHelper.saveCurrentLessonPlayingId(skill.id)
                }
            } else if (mainActivityViewModel.isPlaying()) {
                mainActivityViewModel.handlePlayPauseButton()
            }
            mainActivityViewModel.handleLessonInitialScenario(skill)
        }
    }

    /**
     * Clears both lyric views first, so captions from the previous audio never stay on screen. The
     * lesson is matched by audioPath against mediaUrl, not by Position. If no lesson matches,
     * nothing loads; otherwise loadCaptionsFor runs on the IO dispatcher in the view's lifecycle
     * scope.
     */
    private fun loadCaptions() {
        childFrag.lyricsViewnormal.loadLrc("")
        lyricsView.loadLrc("")
        lesson?.let { lessons ->
            val skill = lessons.firstOrNull {
                it?.audioPath == mainActivityViewModel.mediaUrl
            } ?: return
            Log.e("Jordan captions", "loadCaptions: " + skill.title)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                loadCaptionsFor(skill)
            }
        }
    }

    // Downloads the caption file, trying up to three times.
    fun downloadCaptionsWithRetry(urlPath: String): StringBuilder? {
        // Each attempt closes the connection left by the previous one before opening a new one,
        // and returns on the first full read. After an IOException it sleeps one second, except
        // after the third attempt. Example: two failures and then a success take about two extra
        // seconds. Because it blocks with network I/O and Thread.sleep, it has to run off the main
        // thread. An interrupt during the sleep ends the retries early, and the method returns
        // null.
        for (attempt in 1..3) {
            try {
                previousConnection?.disconnect()
                val url = URL(urlPath)
                val connection = url.openConnection() as HttpURLConnection
                previousConnection = connection
                val lrcContent = StringBuilder()

                // Every line is trimmed and followed by a newline; use closes the reader even when
                // reading throws.
                BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                    reader.forEachLine {
                        lrcContent.append("${it.trim()}\n")
                    }
                }

                return lrcContent
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("Captions Exception", "downloadCaptionsWithRetry: ${e.localizedMessage}")
                if (attempt < 3) {
                    // Wait before retrying
                    try {
                        Thread.sleep(1000)
                    } catch (e2: InterruptedException) {
                        e2.printStackTrace()
                        break
                    }
                }
            }
        }

        println("Failed after 3 retries.")
        return null
    }


    /**
     * A true argument locks the lesson: the four blur views show, the action layout dims to 0.38
     * alpha, and the controls stop taking clicks and focus. The helpers below receive the negated
     * value, so inside them true makes a view clickable.
     */
    private fun enableDisableLesson(disables: Boolean) {
        view?.let {
            blurView.visibility = if (disables) View.VISIBLE else View.GONE
            tutorBlurView.visibility = if (disables) View.VISIBLE else View.GONE
            recyclerBlurView.visibility = if (disables) View.VISIBLE else View.GONE
            flashCardBlurView.visibility = if (!disables) View.GONE else View.VISIBLE

        }
        val actionLayout = view?.findViewById<FrameLayout>(R.id.fragment_lesson_detail_action_item_layout)
        if (!disables) {
            actionLayout?.alpha = 1f
        } else {
            actionLayout?.alpha = 0.38f
        }

        enableDisableButtonClickable(chatNow, !disables)

        enableDisableImageClickable(downloadImageView, !disables)
        enableDisableImageClickable(shareImageView, !disables)
        enableDisableImageClickable(lessonPreviousImageView, !disables)
        enableDisableImageClickable(lessonForwardTenImageView, !disables)
        enableDisableImageClickable(replayTenImageView, !disables)
        enableDisableImageClickable(replayForwardTenImageView, !disables)
        enableDisableMaximizeIcon(expandImageView, !disables)
        audioSlider.isEnabled = !disables
        enableDisableImageClickable(playPauseView, !disables)
        enableDisableFrame(flashCards, !disables)
        enableDisableFrame(quickMatch, !disables)
        enableDisableFrame(soundTable, !disables)
    }

    /**
     * These helpers set clickable and focusable together from one flag, so a locked control takes
     * neither taps nor focus.
     */
    private fun enableDisableFrame(flashCard: FrameLayout, disables: Boolean) {
        flashCard.isClickable = disables
        flashCard.isFocusable = disables
    }

    /**
     * Also swaps the expand icon to its disabled drawable when the flag is false.
     */
    private fun enableDisableMaximizeIcon(expandImageView: ImageView, disables: Boolean) {
        expandImageView.setImageResource(if (disables) R.drawable.maximize_icon else R.drawable.maximize_icon_disable)
        expandImageView.isClickable = disables
        expandImageView.isFocusable = disables
    }

    private fun enableDisableButtonClickable(chatNow: Button, disables: Boolean) {
        chatNow.isClickable = disables
        chatNow.isFocusable = disables
    }

    private fun enableDisableImageClickable(downloadImageView: ImageView, disables: Boolean) {
        downloadImageView.isClickable = disables
        downloadImageView.isFocusable = disables
    }

    /**
     * The flash-card tap asks the detail view model for cards; the flashCardsDone observer then
     * navigates. The quick-match card pauses playback and opens the lesson-skills screen with the
     * skills encoded as JSON. viewModelDetail is never null at tap time, because setLessonData
     * creates it before calling this method.
     */
    private fun setPracticeData() {
        view?.findViewById<FrameLayout>(R.id.fragment_lesson_detail_flash_card_layout)?.let {
            it.setOnClickListener {
                viewModelDetail?.requestFlashCards(viewModelDetail?.lesson?.id)
            }
        }
        view?.findViewById<FrameLayout>(R.id.fragment_lesson_detail_classic_model_quick_march_card)
            ?.let {
                it.setOnClickListener { v ->
                    viewModelDetail!!.let {
                        val lesson = it.lesson
                        if (mainActivityViewModel.isPlaying()) {
                            mainActivityViewModel.handlePlayPauseButton()
                        }
                        navigate(
                            MainFragmentDirections.toLessonSkills(
                                lesson!!.id.toString(),
                                lesson.title,
                                Json.encodeToString(ListSerializer(Skill.serializer()), lesson.skills)
                            )
                        )

                    }
                }
            }

        // The sound-table card runs navigateToSoundTable in a lifecycleScope coroutine.
        view?.findViewById<FrameLayout>(R.id.fragment_lesson_detail_classic_model_sound_table_card)
            ?.let { it.setOnClickListener { lifecycleScope.launch { navigateToSoundTable() } } }
    }

    /**
     * Registers all detail-view-model observers once. Each observer ignores null values and reads
     * the view model's current lesson, so they stay correct after setLessonData swaps the lesson.
     */
    private fun setViewModelDetailObserver() {
        if (!isObserverSet) {
            observe(viewModelDetail!!.flashCardsDone) {
                if (it == null) return@observe
                if (mainActivityViewModel.isPlaying()) {
                    mainActivityViewModel.handlePlayPauseButton()
                }
                // Navigation is first tried with MainFragmentDirections. findNavController throws
                // IllegalStateException when no NavController is found, and if that call or the
                // navigate throws, the same destination is tried through
                // LessonDetailFragmentDirections.
                try {
                    findNavController().currentDestination
                    Log.d("Morgan", "FlashCard lesson detail only frag currentlessonId: ${viewModelDetail?.lesson?.id}")
                    navigate(MainFragmentDirections.toFlashCardChooser(viewModelDetail?.lesson?.id.toString()))
                } catch (e: Exception) {
                    e.printStackTrace()
                    navigate(LessonDetailFragmentDirections.toFlashCardChooser(viewModelDetail?.lesson?.id.toString()))
                }
            }
            // The pair holds the message and the skill to retry; the dialog's action requests
            // quick matches for that skill again.
            observe(viewModelDetail!!.error) {
                it?.let { error ->
                    dialogHelper.showSimpleTitleContentDialog(
                        callingClassContext = view?.context ?: requireContext(),
                        dialogContent = error.first,
                        { viewModelDetail?.requestQuickMatches(error.second) },
                    )
                } ?: return@observe
            }
            // The dialog's action requests the flash cards of the current lesson again.
            observe(viewModelDetail!!.showHideMaterialDialog) {
                it?.let { error ->
                    dialogHelper.showSimpleTitleContentDialog(
                        callingClassContext = view?.context ?: requireContext(),
                        dialogContent = error,
                        { viewModelDetail?.requestFlashCards(viewModelDetail?.lesson?.id) },
                    )
                } ?: return@observe
            }
            // Only an information dialog here; its callback does nothing.
            observe(viewModelDetail!!.onNoFlashCardFound) {
                it?.let { errorContent ->
                    dialogHelper.showSimpleTitleContentDialog(
                        callingClassContext = view?.context ?: requireContext(),
                        dialogContent = errorContent,
                        {},
                    )
                } ?: return@observe
            }
            observe(viewModelDetail!!.onNoQuickMatchFound) {
                it?.let { errorContent ->
                    dialogHelper.showSimpleTitleContentDialog(
                        callingClassContext = view?.context ?: requireContext(),
                        dialogContent = errorContent,
                        {},
                    )
                } ?: return@observe
            }
            // Playback is paused before opening the skill detail screen, which receives the
            // serialized skill and the current lesson id.
            observe(viewModelDetail!!.quickMatchDone) {
                it?.let {
                    if (mainActivityViewModel.isPlaying()) {
                        mainActivityViewModel.handlePlayPauseButton()
                    }
                    try {
                        findNavController().currentDestination
                        navigate(
                            MainFragmentDirections.toSkillDetail(
                                skill = it.toSerialize(),
                                lessonId = viewModelDetail!!.lesson!!.id.toString()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        navigate(
                            LessonDetailFragmentDirections.toSkillDetail(
                                skill = it.toSerialize(),
                                lessonId = viewModelDetail!!.lesson!!.id.toString()
                            )
                        )
                    }
                } ?: return@observe
            }

            isObserverSet = true
        }
    }

    /**
     * Stops any indicator animations still running from an earlier lesson, then fills the texts.
     * Each indicator starts at 0 and rises by one per 10 ms tick until it reaches its value, and
     * then cancels its own scope. Example: phrase 40 takes about 40 ticks, roughly 400 ms. The
     * percentage texts show the final value at once. The !! calls throw if the view is gone.
     */
    private fun setSummaryData(lesson: Lesson) {
        newWordsCoroutineScope.coroutineContext.cancelChildren()
        phrasesCoroutineScope.coroutineContext.cancelChildren()
        conceptsCoroutineScope.coroutineContext.cancelChildren()
        view?.findViewById<MaterialTextView>(R.id.lesson_lesson_text_view)?.text = requireActivity().getString(
            R.string.lesson_level_text_view,
            lesson.levelId.toString(),
            lesson.lessonNo.toString()
        )
        view?.findViewById<MaterialTextView>(R.id.summary_lesson_title_text_view)?.text =
            lesson.title
        view?.findViewById<MaterialTextView>(R.id.lesson_title_text_view)?.text = lesson.title
        view?.findViewById<MaterialTextView>(R.id.summary_lesson_description_text_view)?.text =
            lesson.description
        val phrase = lesson.phrase
        view?.findViewById<CircularProgressIndicator>(R.id.fragment_summary_lesson_phrases_progress_indicator)!!
            .let { indicator ->
                indicator.progress = 0
                tickerFlow(10.milliseconds)
                    .onEach {
                        if (indicator.progress < phrase) {
                            indicator.progress += 1
                        } else {
                            phrasesCoroutineScope.coroutineContext.cancelChildren()
                        }
                    }
                    .launchIn(phrasesCoroutineScope)
            }
        view?.findViewById<MaterialTextView>(R.id.fragment_summary_lesson_phrases_progress_text_view)?.text =
            "${phrase}%"

        view?.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_concepts_progress_indicator)!!
            .let { indicator ->
                indicator.progress = 0
                tickerFlow(10.milliseconds)
                    .onEach {
                        if (indicator.progress < lesson.concept) {
                            indicator.progress += 1
                        } else {
                            conceptsCoroutineScope.coroutineContext.cancelChildren()
                        }
                    }
                    .launchIn(conceptsCoroutineScope)
            }
        view?.findViewById<MaterialTextView>(R.id.fragment_lesson_concepts_progress_text_view)?.text =
            "${lesson.concept}%"
        val words = lesson.words
        view?.findViewById<CircularProgressIndicator>(R.id.fragment_summary_lesson_new_words_progress_indicator)!!
            .let { indicator ->
                indicator.progress = 0
                tickerFlow(10.milliseconds)
                    .onEach {
                        if (indicator.progress < words) {
                            indicator.progress += 1
                        } else {
                            newWordsCoroutineScope.coroutineContext.cancelChildren()
                        }
                    }
                    .launchIn(newWordsCoroutineScope)
            }
        view?.findViewById<MaterialTextView>(R.id.fragment_summary_lesson_new_words_progress_text_view)?.text =
            "$words%"
    }

    /**
     * RenderEffect blurring exists only from API 31, so older devices fall back to RenderScript,
     * which needs a context.
     */
    private fun getBlurAlgorithm(): BlurAlgorithm {
        return if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(requireContext())
        }
    }

    /**
     * Autoplay is cleared on every pause, so the autoPlay observer cannot start playback on its
     * own after the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        mainActivityViewModel.resetAutoPlayValue(false)
    }

    /**
     * Raised by onScrolled and consumed by the next idle scroll state, so only real scrolls
     * trigger setLessonData.
     */
    private var isScrollStarted: Boolean = false
    /**
     * The last connection opened by downloadCaptionsWithRetry; the next attempt disconnects it
     * before opening a new one.
     */
    private var previousConnection: HttpURLConnection? = null

}
