/*
 * Shows a language's lessons either as a vertical list or as a pager of per-lesson fragments with
 * a progress slider, and sends lesson taps to the player hosted by the enclosing MainFragment. The
 * lateinit views must be bound by initializeView before inOnCreateView or onViewCreated use them.
 * inOnCreateView then attaches observers to the grandparent's MainFragmentViewModel: lesson lists
 * rebuild both the list adapter and the pager adapter, premium updates refresh them, and other
 * flows toggle the offline, tutor and unlock layouts. setData restores the last played lesson from
 * shared preferences into the player, or closes the bottom sheet when there is none.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.lesson.LessonFragment
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.InnerLessonAdapter
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.InnerLessonAdapterActionHandler
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.SingleInnerLessonFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.helper.toPx
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AllLessonFragment : BaseFragment() {
    private lateinit var lessonRecyclerView: RecyclerView
    private lateinit var lessonViewPager: ViewPager2
    private lateinit var lessonSlider: Slider
    private lateinit var lessonUntilNextLevelTextView: MaterialTextView
    private lateinit var noInternetConnectionLayout: LinearLayout
    private lateinit var offlineLessonLayout: LinearLayout

    /**
     * Last non-null tutor received from the view model; it keeps its previous value when the flow
     * emits null.
     */
    var tutor: Pair<User, Language>? = null

    val sharedPrefHelper by lazy {
        SharedPreferenceHelper.instance(requireContext())
    }
    val activityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Resolved lazily because the parent chain exists only once the fragment is attached.
     * requireParentFragment throws if either parent is missing, so this expects nesting inside
     * LessonFragment inside MainFragment, as the casts elsewhere also assume.
     */
    val viewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<MainFragmentViewModel>()
    }
    /**
     * Lessons last accepted from viewModel.lessons. While it is empty, the next list goes through
     * setData to restore playback; once it holds lessons, later lists only refresh the sound-only
     * fragment.
     */
    var allLesson: ArrayList<Lesson> = ArrayList()
    private val dialogHelper: MaterialDialogHelper by inject()
    val picasso: Picasso by inject()
    /**
     * Built during field initialization, so picasso must be declared above it: properties
     * initialize in order, and the injected delegate has to exist when its value is read here.
     */
    private val verticalInnerLessonAdapter = InnerLessonAdapter(
        object : InnerLessonAdapterActionHandler {

            override fun onItemClick(t: Lesson) {
                // Premium lessons, unplayable lessons and lessons without a playTime are ignored
                // silently; only the remaining free, playable lessons open the player.
                if (!t.isPremium && t.isLessonPlayable && t.playTime != null) {
                    val soundTables =
                        viewModel.soundTables(t.languageId)
                    val mainFragment = (parentFragment as LessonFragment).parentFragment as MainFragment
                    // Saving runs in its own coroutine and is not awaited, so the player below is
                    // set up without waiting for it.
                    lifecycleScope.launch {
                        saveLessonPlayback(t)
                    }
                    // The position is looked up in allLesson, so a lesson missing from it yields
                    // -1.
                    mainFragment.setupLessonFragment(allLesson.indexOf(t),
                        Json.encodeToString(soundTables)
                    )
                    activityViewModel.setIsAfroBeatMiniPlayer(false)

                    // When the sound-only fragment already holds lessons, its mini player is
                    // refreshed with the lesson at that fragment's own Position, which need not be
                    // the tapped one.
                    if (!MainFragment.lessonDetailSoundOnlyFragment?.lesson.isNullOrEmpty())
                        MainFragment.lessonDetailSoundOnlyFragment?.let { soundOnlyFragment ->
                            soundOnlyFragment.lesson?.get(soundOnlyFragment.Position)?.let { lesson ->
                                soundOnlyFragment.setMiniPlayerData(
                                    lesson
                                )
                            }
                        }
                }
            }

            override fun onSubscriptionButtonClick() {
                navigate(
                    MainFragmentDirections.toTrailFragment()
                )
            }

            override fun onLessonDelete(t: Lesson) {
            }

        }, picasso
    )
    /**
     * Keeps the slider and counter in step with the pager: page index 2 with valueTo 10 sets the
     * slider to 3 and shows 7 lessons left (10 - 3).
     */
    private val lessonViewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val current = position + 1f
            val willSpentToNextLevel = lessonSlider.valueTo - current
            lessonUntilNextLevelTextView.text =
                getString(R.string.lesson_until_next_level, willSpentToNextLevel.toInt().toString())
            lessonSlider.value = position + 1f
        }
    }
    override fun getLayoutResId(): Int
        = R.layout.fragment_all_lesson

    /**
     * Only click handlers are set here; the adapters and observers are set up in inOnCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noInternetConnectionLayout.findViewById<MaterialTextView>(R.id.fragment_all_lessons_try_again_text_view)
            .setOnClickListener {
                Timber.e("Inajshkahskas")
                // Retry reloads the lessons in a coroutine tied to the fragment's lifecycle.
                lifecycleScope.launch {
                    loadLanguageLessons()
                }
            }
        view.findViewById<ImageView>(R.id.fragment_all_lesson_clear_image_view).setOnClickListener {
            // Dismisses only the offline notice; the no-connection layout stays as the network
            // flow left it.
            offlineLessonLayout.gone()
        }

        view.findViewById<MaterialTextView>(R.id.fragment_all_lesson_unlock_language_name).setOnClickListener {
            val context = requireContext()
            // Same haptic-then-navigate behaviour as the unlock layout click set in
            // inOnCreateView.
            context.triggerCustomHapticFeedback(
                true,
                false
            )
            navigate(
                navDirections = MainFragmentDirections.toTrailFragment()
            )
        }
    }

    /**
     * Reads the lateinit views, so initializeView must have run first; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val spaceInPx = resources.getDimensionPixelSize(R.dimen.margin_normal)

        // No top spacing is given, so items are separated by the bottom margin alone.
        lessonRecyclerView.addItemDecoration(
            SpaceDecoration(
                left = spaceInPx,
                right = spaceInPx,
                bottom = spaceInPx,
            )
        )
        lessonRecyclerView.adapter = verticalInnerLessonAdapter

        val unlockLanguageLayout = mRootView.findViewById<LinearLayout>(R.id.fragment_all_lesson_unlock_layout)
        unlockLanguageLayout.setOnClickListener {
            val context = requireContext()
            context.triggerCustomHapticFeedback(true, false)
            val directions = MainFragmentDirections.toTrailFragment()
                navigate(navDirections = directions)
            }

        val tutorLayout = mRootView.findViewById<LinearLayout>(R.id.fragment_all_lesson_tutor_layout)

        val tutorAccessButton = mRootView.findViewById<MaterialButton>(R.id.fragment_all_lesson_tutor_chat_now_button)

        // The tutor row's visibility is updated for every emission, including null. Null then
        // returns early and leaves the previous tutor and click handler in place.
        observe(viewModel.tutor) { tutor ->
            lifecycleScope.launch {
                updateTutorLanguageVisibility(this@AllLessonFragment, tutorLayout, tutor)
            }
            tutor ?: return@observe

            activityViewModel.setTutor(tutor)
            this@AllLessonFragment.tutor = tutor

            val languageTutor = mRootView.findViewById<MaterialTextView>(R.id.fragment_all_lesson_tutor_language_text_view)
            languageTutor.text = getString(R.string.language_tutor, tutor.second.name)



            // The listener captures this emission's tutor and is replaced on each non-null
            // emission.
            tutorAccessButton.setOnClickListener {
                lifecycleScope.launch {
                    navigateAfterSubscriptionCheck(this@AllLessonFragment, tutor)
                }
            }
        }

        observe(viewModel.lessons) { lessons ->
            lessons ?: return@observe
            // List equality compares element by element, so an identical re-emission leaves the
            // adapters, pager and player untouched.
            if (verticalInnerLessonAdapter.items == lessons)
                return@observe

            val currentAvailableLessonSize = lessons.size
            // valueTo is raised only when the size exceeds valueFrom, so an empty list keeps the
            // slider's previous range.
            if (currentAvailableLessonSize > lessonSlider.valueFrom) lessonSlider.valueTo = currentAvailableLessonSize.toFloat()
            // Matches what the page callback shows for page 0: size 5 gives 4, and no lessons give 0.
            lessonUntilNextLevelTextView.text =
                getString(R.string.lesson_until_next_level, (currentAvailableLessonSize - 1).coerceAtLeast(0).toString())

            // Each fragment is wrapped in Lazy, so a page is built only when the pager first asks
            // for it.
            val innerLessonFragments: List<Lazy<SingleInnerLessonFragment>> = lessons.mapIndexed { index, lesson ->
                    lazy(
                        lessonFragmentProvider(
                            lesson = lesson,
                            index = index,
                            size = currentAvailableLessonSize,
                            fragment = this@AllLessonFragment
                        )
                    )
                }

            if (lessons.isEmpty()) {
                // With no lessons, the pager gets an empty adapter, and neither the page callback
                // nor the offscreen limit is changed.
                val fragmentAdapter = InnerLessonFragmentAdapter(emptyList())
                lessonViewPager.adapter = fragmentAdapter
            } else {
                lessonViewPager.run {
                    // The visible page is read before the adapter swap and restored afterwards, so
                    // a refresh does not jump back to the first lesson.
                    val currentVisibleItem = currentItem
                    registerOnPageChangeCallback(lessonViewPagerCallback)
                    // Keeps every page alive off screen, one per lesson.
                    offscreenPageLimit = currentAvailableLessonSize
                    // ViewPager2 then neither saves nor restores its state, including the
                    // adapter's fragments, so pages always come from the current list.
                    isSaveEnabled = false
                    val fragmentAdapter = InnerLessonFragmentAdapter(lessons = innerLessonFragments)
                    adapter = fragmentAdapter
                    currentItem = currentVisibleItem
                }
            }

            verticalInnerLessonAdapter.items = lessons.toMutableList()

            (parentFragment as LessonFragment).parentFragment as MainFragment

            // The first non-empty list triggers setData; later lists only update the sound-only
            // fragment's lessons.
            if (allLesson.size > 0) {
                allLesson = lessons as ArrayList<Lesson>
                MainFragment.lessonDetailSoundOnlyFragment?.lesson = allLesson
                MainFragment.lessonDetailSoundOnlyFragment?.updateLessonsData(lessons)
            } else {
                allLesson = lessons as ArrayList<Lesson>
                setData(allLesson)
            }

        }

        // Handles lists after premium status changes. Unlike the viewModel.lessons observer, there
        // is no equality skip, and the list adapter is redrawn with its existing items instead of
        // being given new ones.
        observe(viewModel.justNotifyPremiumLessons) { lessons ->
            lessons ?: return@observe

            verticalInnerLessonAdapter.notifyDataSetChanged()

            val currentAvailableLessonSize = lessons.size
            if (currentAvailableLessonSize > lessonSlider.valueFrom) lessonSlider.valueTo = currentAvailableLessonSize.toFloat()
            lessonUntilNextLevelTextView.text =
                getString(R.string.lesson_until_next_level, (currentAvailableLessonSize - 1).coerceAtLeast(0).toString())
            val innerLessonFragments: List<Lazy<SingleInnerLessonFragment>> = lessons.mapIndexed { index, lesson ->
                    lazy(
                        lessonFragmentProviderAlt(
                            lesson = lesson,
                            index = index,
                            fragment = this@AllLessonFragment,
                            size = currentAvailableLessonSize,
                        )
                    )
                }

            lessonViewPager.run {
                val currentVisibleItem = currentItem
                registerOnPageChangeCallback(lessonViewPagerCallback)
                // The guard avoids a zero limit, which ViewPager2 rejects with
                // IllegalArgumentException.
                if (currentAvailableLessonSize > 0) offscreenPageLimit = currentAvailableLessonSize
                isSaveEnabled = false
                val fragmentAdapter = InnerLessonFragmentAdapter(innerLessonFragments)
                adapter = fragmentAdapter
                currentItem = currentVisibleItem
            }

            lifecycleScope.launch {
                handleUnlockAllLessonLogic(mRootView, this@AllLessonFragment, unlockLanguageLayout)
            }
            // Unlike the lessons observer, this runs setData on every premium update, with the
            // lessons passed here.
            setData(lessons)

        }

        setupProgressDialog(
            progressFlow = viewModel.showHideProgressDialog,
            dialogHelper = dialogHelper
        )

        // Any non-null value shows both the no-connection layout and the offline layout; null
        // hides them.
        observe(viewModel.showHideNoNetworkConnection) { value ->
            noInternetConnectionLayout.visible(value != null)
            offlineLessonLayout.visible(value != null)

            value ?: return@observe
            // The offline flow is collected in lifecycleScope. onStart hands the collector to
            // noopLessonCollector before the first item, and each emitted value goes to
            // collectAllLessons.
            viewModel.offlineLessons.onStart {
                noopLessonCollector(this)
                }.onEach { collectAllLessons(this@AllLessonFragment, it) }.launchIn(lifecycleScope)
        }

        observe(viewModel.isLessonViewPagerShowing) { isLessonViewPagerShowing ->
            isLessonViewPagerShowing ?: return@observe

            lessonViewPager.visible(isLessonViewPagerShowing)
            lessonRecyclerView.visible(!isLessonViewPagerShowing)
            // The counter appears only in pager mode, and only when the list adapter has items.
            lessonUntilNextLevelTextView.visible(
                isLessonViewPagerShowing && verticalInnerLessonAdapter.itemCount != 0
            )
            lifecycleScope.launch {
                // Passing the pager flag hides the unlock banner in list mode, even for users
                // without a subscription.
                handleUnlockAllLessonLogic(
                    mRootView,
                    this@AllLessonFragment,
                    unlockLanguageLayout,
                    isLessonViewPagerShowing
                )
            }
        }

        // A second observer on the same flow rechecks the unlock banner even when the first
        // observer skips an unchanged list.
        observe(viewModel.lessons) { lessons ->
            lessons ?: return@observe
            lifecycleScope.launch {
                handleUnlockAllLessonLogic(mRootView, this@AllLessonFragment, unlockLanguageLayout)
            }
        }

        observe(viewModel.revertToPreviousLanguage) {
            it ?: return@observe
            lifecycleScope.launch { handleUnlockAllLessonLogic(mRootView, this@AllLessonFragment, unlockLanguageLayout) }
        }

        activityViewModel.updateActiveTime()
    }

    /**
     * Runs asynchronously: the coroutine collapses the panel, then picks where the player starts.
     * Example: with saved id 42 found at index 3 and the played flag set, the mini player shows
     * and the lesson fragment opens at index 3. With id -1 or no played flag, the first lesson's
     * id is handed over and the bottom sheet closes.
     */
    fun setData(allLesson: List<Lesson>) {
        var currentPlayingIndex = 0

        lifecycleScope.launch {

            val mainFragment =
                (this@AllLessonFragment.parentFragment as LessonFragment).parentFragment as MainFragment
            mainFragment.collapsePanel(isVibrate = false)
            val lastLessonPlayedId =
                sharedPrefHelper.currentLessonPlayingId()
            if (lastLessonPlayedId != -1L && sharedPrefHelper.isUserLessonPlayed()) {
                val lastLessonPlayed =
                    this@AllLessonFragment.allLesson.filter { it.id == lastLessonPlayedId }
                if (lastLessonPlayed.isNotEmpty()) {

                    // The saved lesson's id is passed only when the parameter list is non-empty;
                    // otherwise 0 is passed.
                    MainFragment.lessonDetailSoundOnlyFragment?.setWholeLessonData(
                        allLesson = allLesson, if (allLesson.isNotEmpty()) lastLessonPlayed[0].id.toInt() else 0
                    )
                    mainFragment.showMiniPlayer()

                    val unlockView =
                        this@AllLessonFragment.view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
                    // Once the mini player is shown, the unlock layout gets extra bottom padding
                    // from toPx(60).
                    unlockView?.setPadding(
                        unlockView.paddingLeft,
                        unlockView.paddingTop,
                        unlockView.paddingRight,
                        requireContext().toPx(60)
                    )

                    val soundTables =
                        viewModel.soundTables(lastLessonPlayed[0].languageId)
                    currentPlayingIndex = this@AllLessonFragment.allLesson.indexOf(lastLessonPlayed[0])
                    mainFragment.setupLessonFragment(
                        currentPlayingIndex, soundTables = Json.encodeToString(
                            ListSerializer(SoundTable.serializer()), soundTables
                        ), false
                    )
                } else {
                    MainFragment.lessonDetailSoundOnlyFragment?.setWholeLessonData(
                        allLesson = allLesson, if (allLesson.isNotEmpty()) allLesson[0].id.toInt() else 0
                    )
                    // Without a saved lesson in the list, the bottom sheet closes.
                    mainFragment.closeBottomSheet()
                }
            } else {
                // An empty list hands over id 0.
                MainFragment.lessonDetailSoundOnlyFragment?.setWholeLessonData(
                    allLesson = allLesson, if (allLesson.isNotEmpty()) allLesson[0].id.toInt() else 0

                )
                mainFragment.closeBottomSheet()
            }
        }
    }
    override fun initializeView(mRootView: View) {
        lessonRecyclerView = mRootView.findViewById(R.id.fragment_all_lesson_recycler_view)
        lessonViewPager = mRootView.findViewById(R.id.fragment_all_lesson_view_pager)
        lessonSlider = mRootView.findViewById(R.id.fragment_all_lesson_slider)
        lessonUntilNextLevelTextView =
            mRootView.findViewById(R.id.fragment_all_lesson_until_next_level_text_view)
        noInternetConnectionLayout =
            mRootView.findViewById(R.id.fragment_all_lessons_no_internet_connection_layout)

        offlineLessonLayout =
            mRootView.findViewById(R.id.fragment_all_lesson_offline_lesson_layout)
    }

    /**
     * Each page is a Lazy fragment built per lesson. createFragment forces the Lazy at that
     * position, so a given Lazy always yields the same instance.
     */
    inner class InnerLessonFragmentAdapter(
        private val lessons: List<Lazy<SingleInnerLessonFragment>>
    ) : FragmentStateAdapter(this@AllLessonFragment) {

        override fun getItemCount(): Int = lessons.size

        override fun createFragment(position: Int): Fragment = lessons[position].value
    }
}

// Shows the unlock banner only for users without a subscription
internal suspend fun handleUnlockAllLessonLogic(
    mRootView: ViewGroup,
    fragment: AllLessonFragment,
    unlockLanguageLayout: LinearLayout?,
    checkIfLessonIsEmptyToShowUnlockLayout: Boolean = true
) {

    val unlockLanguageTextView =
        mRootView.findViewById<MaterialTextView>(R.id.fragment_all_lesson_unlock_language_name)

    val selectedLanguage = fragment.activityViewModel.selectedLanguage()

    // The label changes only when a language is selected; otherwise it keeps its previous text.
    if (selectedLanguage != null) {
        unlockLanguageTextView.text = fragment.getString(R.string.unlock_all_courses, selectedLanguage.name)
    }

    // The banner shows only when the user has no subscription and the flag is true. The layout is
    // asserted non-null, and every caller in this file passes one.
    unlockLanguageLayout!!.visible(
        !fragment.activityViewModel.isUserHaveSubscription() && checkIfLessonIsEmptyToShowUnlockLayout
    )

}
