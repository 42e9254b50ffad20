/*
 * Hosts the app's main screen: a five-tab bar that swaps child fragments in one container, plus a
 * bottom sheet holding a mini player and full lesson and afro-beat player fragments. Tab clicks
 * and the view-model LiveData events that trigger them all go through hideAndShowFragment, using
 * lastItemId as the previous tab. The bottom sheet's state and peek height drive the mini player
 * fade and the bottom padding and margins of layouts inside the tabs. Lesson completion arrives
 * three ways: a saved-state key, an activity LiveData, and a broadcast; each ends in
 * viewModel.handleLessonCompletion with the player's current media URL. The fragment also asks for
 * notification permission, pushes the Firebase token, shows the tutor or trial screens after
 * sign-up, and launches the in-app review flow.
 */
package com.velvemex.nkenne.fragments.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.messaging.FirebaseMessaging
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.broadcasts.LessonCompleteBroadcast
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.AfrobeatsDetailFragment
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.fragments.lessonDetail.LessonDetailSoundOnlyFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.helper.toPx
import com.velvemex.nkenne.koinDI.mainFragmentModule
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Main tab-host fragment; its view model class is passed to the base class, and registerModule
 * supplies the Koin module it uses.
 */
class MainFragment :
    MainMVVMNavigationFragment<MainFragmentViewModel>(MainFragmentViewModel::class) {

    /**
     * Assigned in setupBottomSheet from the slidingPanel view; every method that reads it needs
     * onViewCreated to have run first.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Peek height in pixels for the mini player, set in onViewCreated as the theme's actionBarSize
     * plus the mini_player_size dimension.
     */
    var heightOfBarWithTabs = 0
    /**
     * Assigned in inOnCreateView and unregistered in onDestroy.
     */
    private lateinit var lessonCompleteBroadcast: LessonCompleteBroadcast

    private val dialogHelper: MaterialDialogHelper by inject()

    /**
     * Navigation arguments; only isFromSignUp is read, to pick the tutor or trial flow.
     */
    private val args: MainFragmentArgs by navArgs()

    companion object {

        // Static, so shared by every MainFragment instance; onViewCreated reassigns these four
        // each time the view is created, and setupLessonFragment and the completion handlers read
        // them.
        var lessonDetailSoundOnlyFragmentContainer: FragmentContainerView? = null
        var afroDetailSoundOnlyFragmentContainer: FragmentContainerView? = null
        var lessonDetailSoundOnlyFragment: LessonDetailSoundOnlyFragment? = null
        var afroDetailSoundOnlyFragment: AfrobeatsDetailFragment? = null

        // Tab tags passed to hideAndShowFragment; each string matches the tab's index in the
        // fragments list.
        private const val LESSON_ITEM_ID = "0"
        private const val COMMUNITY_ITEM_ID = "1"
        private const val PRACTICE_ITEM_ID = "2"
        private const val CHAT_ITEM_ID = "3"
        private const val PROFILE_ITEM_ID = "4"
        // Container view that all five tab fragments are placed in.
        private val FRAGMENT_CONTAINER = R.id.fragment_other_main_container_view
        private const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
        private const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
    }

    internal val activityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Tag of the tab now shown; each tab switch passes it as the previous id and then overwrites
     * it.
     */
    private var lastItemId = LESSON_ITEM_ID

    /**
     * Each tab fragment is built only on first .value access and that same instance is reused on
     * every later switch; order must match the *_ITEM_ID constants.
     */
    private val fragments: List<Lazy<BaseFragment>> = listOf(
        lazy { LessonFragmentFactory() },
        lazy { CommunityFragmentFactory() },
        lazy { MediaFragmentFactory() },
        lazy { ChatRoomFragmentFactory() },
        lazy { ProfileFragmentFactory() }
    )

    override fun getLayoutResId(): Int {
        return R.layout.fragment_other_main
    }

    override fun registerModule(): Module {
        return mainFragmentModule
    }

    /**
     * Reused as the output argument of resolveAttribute when reading actionBarSize.
     */
    val tv = TypedValue()

    private var miniPlayerFragment: MiniplayerFragment? = null
    /**
     * Registered as a field initializer because Activity Result launchers must be registered while
     * the fragment is being created, not later in the view lifecycle.
     */
    private val requestNotificationPermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The token update runs only when the user grants the permission; a denial does
                // nothing.
                activityViewModel.updateFirebaseToken()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val lessonsBorderImageView =
            view.findViewById<ImageView>(R.id.fragment_main_lessons_border_image_view)
        val communityBorderImageView =
            view.findViewById<ImageView>(R.id.fragment_main_community_border_image_view)
        val practiceBorderImageView =
            view.findViewById<ImageView>(R.id.fragment_main_practice_border_image_view)
        val profileBorderImageView =
            view.findViewById<ImageView>(R.id.fragment_main_profile_border_image_view)
        val chatBorderImageView =
            view.findViewById<ImageView>(R.id.fragment_main_message_border_image_view)

        val lessonsTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_main_lessons_text_view)
        val communityTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_main_community_text_view)
        val practiceTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_main_practice_text_view)
        val chatTextView = view.findViewById<MaterialTextView>(R.id.fragment_main_message_text_view)
        val profileTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_main_profile_text_view)

        // Stays 0 if the theme has no actionBarSize or resolving it throws, so the peek height is
        // then just the mini player size.
        var actionBarHeight = 0


        try {
            if (requireActivity().theme.resolveAttribute(
                    R.attr.actionBarSize, tv, true
                )
            ) {
                actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Example: a 168 px action bar plus a 150 px mini_player_size dimension gives a 318 px
        // peek height.
        heightOfBarWithTabs =
            actionBarHeight + resources.getDimensionPixelSize(R.dimen.mini_player_size)

        // These non-null casts throw if the container holds no fragment of that type, so the
        // layout must declare all three player fragments.
        miniPlayerFragment = childFragmentManager.findFragmentById(
            R.id.miniPlayerFragment
        ) as MiniplayerFragment
        lessonDetailSoundOnlyFragment = childFragmentManager.findFragmentById(
            R.id.playerFragmentContainer
        ) as
                LessonDetailSoundOnlyFragment
        afroDetailSoundOnlyFragment = childFragmentManager.findFragmentById(
            R.id.playerFragmentContainerAfro
        ) as
                AfrobeatsDetailFragment


        // Stores the container views as well, so setupLessonFragment can switch which player is
        // visible.
        lessonDetailSoundOnlyFragmentContainer =
            view.findViewById(R.id.playerFragmentContainer)
        afroDetailSoundOnlyFragmentContainer =
            view.findViewById(R.id.playerFragmentContainerAfro)


        // Tab pattern shared by all five buttons: haptic feedback, hide the keyboard, ignore a tap
        // on the tab already shown, show only this tab's border and label, record the tab in the
        // root view's tag, swap fragments, update lastItemId.
        view.findViewById<FrameLayout>(R.id.fragment_main_lessons_layout).setOnClickListener {

            hideKeyboard()
            requireContext().triggerCustomHapticFeedback()

            // `view` here is the fragment's root view, not the clicked button, so its tag holds
            // the label of the selected tab. inOnCreateView shows the lessons tab without setting
            // the tag, so the first tap on lessons still runs the full switch.
            if (view.tag == getString(R.string.lessons)) {
                return@setOnClickListener
            }

            lessonsBorderImageView.visible()
            lessonsTextView.visible()
            communityBorderImageView.gone()
            communityTextView.gone()
            practiceBorderImageView.gone()
            practiceTextView.gone()
            chatBorderImageView.gone()
            chatTextView.gone()
            profileBorderImageView.gone()
            profileTextView.gone()

            view.tag = getString(R.string.lessons)

            // The previous tab id goes in so the helper can act on the outgoing fragment as well
            // as the incoming one.
            childFragmentManager.hideAndShowFragment(
                fragments[0].value,
                FRAGMENT_CONTAINER,
                LESSON_ITEM_ID,
                lastItemId
            )
            lastItemId = LESSON_ITEM_ID
        }

        activityViewModel.getMissedReminderData()
        // LiveData delivers to viewLifecycleOwner observers only once the view is started, so this
        // callback runs after setupBottomSheet below has set bottomSheetBehavior.
        activityViewModel.showMiniPlayer.observe(viewLifecycleOwner) {
            if (it) {
                showMiniPlayer()
            }
        }
        // Every emission, null included, goes to setMiniPlayerData, which marks the mini player as
        // afro-beat even when no music is passed.
        activityViewModel.afroBeatPlayingMusic.observe(viewLifecycleOwner) {
            setMiniPlayerData(it)
        }

        // Unregistered in onDestroy together with the lesson-complete receiver.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(mMessageReceiver, IntentFilter("notification_received"))

        NotificationHelper.nextNotificationId()

        // The sliding panel listener only fires after the next layout pass, by which time
        // setupBottomSheet has set bottomSheetBehavior for panelState to read.
        setupSlidingUpPanel()
        setupBottomSheet()

        val communityBtn = view.findViewById<FrameLayout>(R.id.fragment_main_community_layout)
        communityBtn.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            hideKeyboard()

            // Unlike the other tabs, tapping the community tab again scrolls its content to the
            // top instead of doing nothing.
            if (view.tag == getString(R.string.triibe)) {
                viewModel.scrollCommunityToTop()
                return@setOnClickListener
            }

            communityBorderImageView.visible()
            communityTextView.visible()
            lessonsBorderImageView.gone()
            lessonsTextView.gone()
            practiceBorderImageView.gone()
            practiceTextView.gone()
            chatBorderImageView.gone()
            chatTextView.gone()
            profileBorderImageView.gone()
            profileTextView.gone()

            view.tag = getString(R.string.triibe)

            childFragmentManager.hideAndShowFragment(
                fragments[1].value,
                FRAGMENT_CONTAINER,
                COMMUNITY_ITEM_ID,
                lastItemId
            )

            lastItemId = COMMUNITY_ITEM_ID
        }

        val practiceBtn = view.findViewById<FrameLayout>(R.id.fragment_main_practice_layout)
        practiceBtn.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            hideKeyboard()

            if (view.tag == getString(R.string.practice)) {
                return@setOnClickListener
            }

            practiceBorderImageView.visible()
            practiceTextView.visible()
            communityBorderImageView.gone()
            communityTextView.gone()
            lessonsBorderImageView.gone()
            lessonsTextView.gone()
            chatBorderImageView.gone()
            chatTextView.gone()
            profileBorderImageView.gone()
            profileTextView.gone()

            view.tag = getString(R.string.practice)

            childFragmentManager.hideAndShowFragment(
                fragments[2].value,
                FRAGMENT_CONTAINER,
                PRACTICE_ITEM_ID,
                lastItemId
            )

            lastItemId = PRACTICE_ITEM_ID
        }

        val chatBtn = view.findViewById<FrameLayout>(R.id.fragment_main_message_layout)
        chatBtn.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            hideKeyboard()

            if (view.tag == getString(R.string.chats)) {
                return@setOnClickListener
            }

            chatBorderImageView.visible()
            chatTextView.visible()
            practiceBorderImageView.gone()
            practiceTextView.gone()
            communityBorderImageView.gone()
            communityTextView.gone()
            lessonsBorderImageView.gone()
            lessonsTextView.gone()
            profileBorderImageView.gone()
            profileTextView.gone()

            view.tag = getString(R.string.chats)

            childFragmentManager.hideAndShowFragment(
                fragments[3].value,
                FRAGMENT_CONTAINER,
                CHAT_ITEM_ID,
                lastItemId
            )
            lastItemId = CHAT_ITEM_ID
        }

        val profileBtn = view.findViewById<FrameLayout>(R.id.fragment_main_profile_layout)
        profileBtn.setOnClickListener {
            requireContext().triggerCustomHapticFeedback()
            hideKeyboard()

            if (view.tag == getString(R.string.profile)) {
                return@setOnClickListener
            }
            profileBorderImageView.visible()
            profileTextView.visible()
            chatBorderImageView.gone()
            chatTextView.gone()
            practiceBorderImageView.gone()
            practiceTextView.gone()
            communityBorderImageView.gone()
            communityTextView.gone()
            lessonsBorderImageView.gone()
            lessonsTextView.gone()

            view.tag = getString(R.string.profile)

            childFragmentManager.hideAndShowFragment(
                fragments[4].value,
                FRAGMENT_CONTAINER,
                PROFILE_ITEM_ID,
                lastItemId
            )

            // Runs only when the tab changes; a repeat tap on profile returns before this.
            activityViewModel.requestProfile()
            lastItemId = PROFILE_ITEM_ID
        }

        // Other destinations hand results back through this entry's saved state; each observer
        // removes its key after handling, so the result is not delivered again when the fragment's
        // view is rebuilt.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("show").observe(viewLifecycleOwner) {
                if (it) {
                    // A null lastLesson is treated as empty, and then no navigation happens.
                    val lastLesson = viewModel.lastLesson ?: emptyList()

                    if (lastLesson.isNotEmpty()) {
                        // The Json instance comes from Koin if one is registered; a missing
                        // instance or an encoding exception both give an empty string, and then no
                        // navigation happens.
                        val lessons = runCatching {
                            getKoin().getOrNull<Json>()
                                ?.encodeToString(
                                    ListSerializer(Lesson.serializer()),
                                    lastLesson
                                )
                        }.getOrNull() ?: ""
                        if (lessons.isNotEmpty()) {
                            navigate(MainFragmentDirections.toPractice(lessons))
                        }
                    }
                }
                // Removed whatever the value was, so a false result is consumed too.
                handle.remove<Boolean>("show")
            }

            // The Triple's three parts are passed in order as the first three arguments of
            // handleLessonCompletion; a null value is ignored and the key is left in place.
            handle.getLiveData<Triple<Long, Boolean, Long>>("seek_value")
                .observe(viewLifecycleOwner) {
                    val seek = it ?: return@observe

                    // An empty string is used if the player fragment, its view model or its URL is
                    // null.
                    val mediaUrl = lessonDetailSoundOnlyFragment?.mainActivityViewModel?.mediaUrl.orEmpty()

                    viewModel.handleLessonCompletion(
                        seek.first,
                        seek.second,
                        seek.third,
                        mediaUrl
                    )

                    handle.remove<Triple<Long, Boolean, Long>>("seek_value")
                }

            // The key is removed only after a true value; a false one stays in the handle.
            handle.getLiveData<Boolean>("subscription_buy").observe(viewLifecycleOwner) {
                if (it == true) {
                    viewModel.handleUserSubscriptionBuy()
                    handle.remove<Boolean>("subscription_buy")
                }
            }

            handle.getLiveData<Boolean>("showProfile").observe(
                viewLifecycleOwner, Observer(ShowProfileObserver(profileBtn, handle))
            )

            handle.getLiveData<Boolean>("showCommunity").observe(
                viewLifecycleOwner, Observer(ShowCommunityObserver(communityBtn, handle))
            )

            handle.getLiveData<Boolean>("showProfile1").observe(
                viewLifecycleOwner
            ) {
                if (it == true) {
                    activityViewModel.requestProfile()
                }
                // As with "show", the key is removed on both true and false.
                handle.remove<Boolean>("showProfile1")

            }
            handle.getLiveData<Boolean>("openProfileLanguage").observe(
                viewLifecycleOwner
            ) {
                if (it == true) {
                    // Each of these profile sub-screen actions runs in a coroutine tied to the
                    // fragment lifecycle, with the profile button passed in.
                    lifecycleScope.launch {
                        OpenProfileLanguageAction(profileBtn, this@MainFragment)()
                    }
                }
                handle.remove<Boolean>("openProfileLanguage")
            }

            handle.getLiveData<Boolean>("openProfileLanguageSkills").observe(
                viewLifecycleOwner
            ) {
                if (it == true) {
                    lifecycleScope.launch {
                        OpenProfileLanguageSkillsAction(profileBtn, this@MainFragment)()
                    }
                }
                handle.remove<Boolean>("openProfileLanguageSkills")
            }
            handle.getLiveData<Boolean>("openProfileInterestedIn").observe(
                viewLifecycleOwner
            ) {
                if (it == true) {
                    lifecycleScope.launch {
                        OpenProfileInterestsAction(profileBtn, this@MainFragment)()
                    }
                }
                handle.remove<Boolean>("openProfileInterestedIn")
            }

            handle.getLiveData<Boolean>("openSettingGoalsAndReminder").observe(
                viewLifecycleOwner
            ) {
                if (it == true) {
                    lifecycleScope.launch {
                        OpenProfileInterestsSecondAction(profileBtn, this@MainFragment)()
                    }
                }
                handle.remove<Boolean>("openSettingGoalsAndReminder")
            }

        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            // for hide bottom sheet
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapsePanel()
            } else {
                // Any state other than fully expanded, including collapsed, dragging or settling,
                // sends the whole task to the background instead of popping this screen.
                activity?.moveTaskToBack(true)
            }
        }

        // The safe cast and runCatching turn a missing, non-Boolean or failing value into false or
        // null; only an exact true continues.
        val isNeedToNavigateCurrentProfile =
            runCatching {
                Constants.get<Any>("is_need_to_navigate_current_profile") as? Boolean == true
            }.getOrNull()

        // customDelay runs before the click so the profile tab switch happens after the first
        // layout.
        if (isNeedToNavigateCurrentProfile == true) {
            lifecycleScope.launch {
                customDelay(200)
                profileBtn.performClick()
            }
        }

        // Takes EmptyInsertFormsCheck out of the Koin-held OtherPostCollection if one is
        // registered.
        lifecycleScope.launch {
            val otherPostCollection = getKoin().getOrNull<OtherPostCollection>()
            otherPostCollection?.remove(EmptyInsertFormsCheck)
        }

    }

    /**
     * Sets up the parts that do not depend on the view lookups done in onViewCreated: the first
     * tab, view-model navigation events, receivers, notification setup, the tutor flow and the
     * review prompt.
     */
    override fun inOnCreateView(
        mRootView: ViewGroup, savedInstanceState: Bundle?
    ) {
        // Three-argument form with no previous tab: the lessons tab is the one shown at start,
        // matching lastItemId's first value.
        childFragmentManager.hideAndShowFragment(
            fragments[0].value, FRAGMENT_CONTAINER, LESSON_ITEM_ID
        )

        // Navigation events from the view models are turned into clicks on the matching tab by
        // these observer classes, built with the root view.
        observe(viewModel.navigateToChatRoom, MessageLayoutClick(mRootView))
        observe(activityViewModel.navigateToProfile, ProfileLayoutClick(mRootView))
        observe(activityViewModel.navigateToCommunity, CommunityLayoutClick(mRootView))

        // Runs in the activity's scope, not the fragment's, so the seek updater restarts each time
        // the activity is started and is cancelled only when the activity's lifecycle ends.
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LessonSeekUpdater(this@MainFragment)()
            }
        }

        activityViewModel.showMissedPop.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                dialogHelper.showGoalCompleteDialog(
                    requireContext(),
                    R.layout.goal_missed_dialog
                )
            }
        }

        // A null value is ignored; any other value becomes the third argument, with a seek of 0L
        // and true as the flag.
        activityViewModel.isLessonComplete.observe(viewLifecycleOwner) {
            if (it != null) {
                val mediaUrl = lessonDetailSoundOnlyFragment?.mainActivityViewModel?.mediaUrl.orEmpty()

                viewModel.handleLessonCompletion(
                    0L, true,
                    it,
                    mediaUrl
                )
            }
        }


        lessonCompleteBroadcast = LessonCompleteBroadcast {
            // -1L is ignored; any other id is handled the same way as the isLessonComplete
            // LiveData above.
            if (it == -1L) return@LessonCompleteBroadcast

            val mediaUrl = lessonDetailSoundOnlyFragment?.mainActivityViewModel?.mediaUrl.orEmpty()

            viewModel.handleLessonCompletion(
                0L, true,
                it,
                mediaUrl
            )


        }

        val filter = IntentFilter("com.velvemex.nkenne.lesson_completed")
        // From API 26 the flag keeps broadcasts from other apps from reaching this receiver; older
        // versions use the plain two-argument form.
        if (Build.VERSION.SDK_INT >= 26)
            requireContext().registerReceiver(lessonCompleteBroadcast, filter, Context.RECEIVER_NOT_EXPORTED)
        else requireContext().registerReceiver(lessonCompleteBroadcast, filter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If view is still null here the check is not true, so the request path runs.
            if (view?.context?.isHasPermission(NOTIFICATION_PERMISSION) == true) {
                activityViewModel.updateFirebaseToken()
            } else {
                // The permission prompt is delayed by customDelay(2000L) instead of appearing the
                // moment the screen opens.
                lifecycleScope.launch {
                    customDelay(2000L)
                    requestNotificationPermissionContract.launch(
                        NOTIFICATION_PERMISSION
                    )
                }
            }
        } else {
            // Below API 33 no runtime permission is needed; the fetched token is not read here,
            // and the view model update runs only after the fetch succeeds.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (!it.isSuccessful) {
                    Log.w(
                        "Firebase",
                        "Fetching FCM registration token failed",
                        it.exception
                    )
                    return@addOnCompleteListener
                }

                activityViewModel.updateFirebaseToken()
                Log.d("Firebase", "FCM Token received")

            }
        }

        // Trace from sign-up: if isUserHaveNotSeenTutorLayout is false, or the stored user is null
        // or a support account, go to the trial fragment; user 70 also gets the trial fragment;
        // anyone else is marked as having seen the tutor and gets the tutor dialog. Otherwise the
        // same checks end the coroutine with no navigation, and the tutor dialog comes only after
        // a further customDelay(4000).
        lifecycleScope.launch {
            customDelay(1000)
            val response = if (args.isFromSignUp) {
                if (!viewModel.sharedPrefHelper.isUserHaveNotSeenTutorLayout()) {
                    navigate(MainFragmentDirections.toTrailFragment(true))
                    return@launch
                }
                val tutorAgainstUser = viewModel.sharedPrefHelper.user()
                if (tutorAgainstUser == null || tutorAgainstUser.isSupport) {
                    navigate(MainFragmentDirections.toTrailFragment(true))
                    return@launch
                }
                // User 70 skips the tutor dialog
                val response = when (viewModel.sharedPrefHelper.user()?.id) {
                    70L -> {
                        MainFragmentDirections.toTrailFragment(true)
                    }
                    else -> {
                        viewModel.sharedPrefHelper.userHaveSeenTutorLayout()
                        MainFragmentDirections.toTutorLearnDialog()
                    }
                }
                response
            } else {
                if (!viewModel.sharedPrefHelper.isUserHaveNotSeenTutorLayout()) {
                    return@launch
                }
                val tutorAgainstUser = viewModel.sharedPrefHelper.user()
                if (tutorAgainstUser == null || tutorAgainstUser.isSupport) {
                    return@launch
                }
                // User 70 skips the tutor dialog
                val response = if (viewModel.sharedPrefHelper.user()?.id == 70L) {
                    return@launch
                } else {
                    // The seen flag is written just before navigating, so the dialog is not shown
                    // on later launches.
                    customDelay(4000)
                    viewModel.sharedPrefHelper.userHaveSeenTutorLayout()
                    MainFragmentDirections.toTutorLearnDialog()
                }
                response
            }
            // Reached only when neither branch returned early.
            navigate(response)
        }

        // A null ReviewInfo is skipped; otherwise the Play in-app review flow is started on the
        // activity, and both outcomes are only logged.
        observe(viewModel.reviewInfo) {
            it ?: return@observe
            val flow: Task<Void> =
                viewModel.reviewManager.launchReviewFlow(requireActivity(), it)
            flow.addOnCompleteListener {
                Timber.e("Review given....")
            }.addOnCanceledListener {
                Timber.e("Review cancelled....")
            }
        }
    }

    /**
     * Reads bottomSheetBehavior directly, so it throws before setupBottomSheet has run.
     */
    val panelState: Int
        get() {
            return bottomSheetBehavior.state
        }

    /**
     * Expands the sliding panel completely.
     */
    fun expandPanel() {
        Log.d("Kodesinc", "Expand Panel")
        requireContext().triggerCustomHapticFeedback()

        // Expanding moves createBtn to margins of scale(20), 0, scale(20), scale(63), the same
        // values onResume and setupLessonFragment use.
        bottomSheetBehavior.state = STATE_EXPANDED

        val scale = ExpandPanelDpToPx(requireContext())

        val mPlayer = view?.findViewById<ImageView>(R.id.createBtn)

        val layoutIparam = mPlayer?.layoutParams as? MarginLayoutParams
        layoutIparam?.setMargins(
            scale(20),
            0,
            scale(20),
            scale(63)
        )
        mPlayer?.layoutParams = layoutIparam

    }

    /**
     * Collapses the sliding panel to its collapsed state.
     */
    @Suppress("SameParameterValue")
    fun collapsePanel(isVibrate: Boolean = true) {
        Log.d("Kodesinc", "callapse panel")
        if (isVibrate) {
            requireContext().triggerCustomHapticFeedback()
        }
        // Collapsing also sets the free-trial layout's bottom padding to toPx(60) so its content
        // clears the mini player.
        bottomSheetBehavior.state = STATE_COLLAPSED

        // Padding For Free Trail

        val getUnLockLayOut = view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
        getUnLockLayOut?.setPadding(
            getUnLockLayOut.paddingLeft,
            getUnLockLayOut.paddingTop,
            getUnLockLayOut.paddingRight,
            requireContext().toPx(60)
        )

        //for offline

        val getUnLockDownloadLayOut =
            view?.findViewById<LinearLayout>(R.id.fragment_offline_lesson_total_storage_layout)

        val layoutDownloadParams = getUnLockDownloadLayOut?.layoutParams as? MarginLayoutParams

        // These margins are raw pixels passed straight to setMargins, not run through a density
        // conversion as the createBtn margins are.
        layoutDownloadParams?.setMargins(16,16,16,250)
        getUnLockDownloadLayOut?.layoutParams = layoutDownloadParams
        val scale = CollapsePanelDpToPx(requireContext())
        val layoutParams = view?.findViewById<ImageView>(R.id.createBtn)?.layoutParams as? MarginLayoutParams
        layoutParams?.setMargins(scale(20),0,scale(20),scale(63))
        val mPlayer = view?.findViewById<ImageView>(R.id.createBtn)
        mPlayer?.layoutParams = layoutParams
    }

    private fun setupSlidingUpPanel() {

        // A missing slidingPanel skips the setup without error.
        val slidingPanel = view?.findViewById<FrameLayout>(R.id.slidingPanel)

        slidingPanel?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the body runs only once, after the
                    // first layout.
                    view?.findViewById<FrameLayout>(R.id.slidingPanel)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                    view?.findViewById<FrameLayout>(R.id.slidingPanel)?.let {
                        val panelParams = it.layoutParams
                        // Forces the panel to fill its parent once it has been laid out.
                        panelParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                        it.layoutParams = panelParams
                    }

                    // Brings the mini player fade in line with whatever state the sheet is in
                    // after layout; intermediate states change nothing.
                    when (panelState) {
                        STATE_EXPANDED -> {
                            onPanelExpanded()
                        }

                        STATE_COLLAPSED -> {
                            onPanelCollapsed()
                        }

                        else -> {}
                    }
                }
            })
        }

    }

    /**
     * Shows the mini player by giving the sliding panel a peek height.
     **/
    fun showMiniPlayer() {
        // A non-zero peek height makes the collapsed sheet show the mini player, and turning off
        // hideable stops it from being swiped away.
        bottomSheetBehavior.setPeekHeight(heightOfBarWithTabs)
        bottomSheetBehavior.setHideable(false)
    }

    override fun onResume() {
        super.onResume()

        // Restores the mini player peek and the free-trial padding only when the activity reports
        // a valid player.
        if (activityViewModel.isValidExoPlayer()) {
            bottomSheetBehavior.setPeekHeight(heightOfBarWithTabs)
            bottomSheetBehavior.setHideable(false)

            // Padding For Minimal Player
            val getUnLockLayOut = view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
            getUnLockLayOut?.setPadding(
                getUnLockLayOut.paddingLeft,
                getUnLockLayOut.paddingTop,
                getUnLockLayOut.paddingRight,
                requireContext().toPx(60)
            )
        }

        // The createBtn margins are reset on every resume, whether or not a player is active.
        val scale = OnResumeDpToPx(requireContext())
        val mPlayer = view?.findViewById<ImageView>(R.id.createBtn)
        val layoutParams = mPlayer?.layoutParams as? MarginLayoutParams
        layoutParams?.setMargins(
            scale(20),
            0,
            scale(20),
            scale(63)
        )
        mPlayer?.layoutParams = layoutParams
    }

    /**
     * Callback called when the panel is once again collapsed.
     */
    internal fun onPanelCollapsed() {
        setMiniPlayerAlphaProgress(0F)
    }

    /**
     * Callback called when the panel is once again expanded.
     */
    fun onPanelExpanded() {
        setMiniPlayerAlphaProgress(1F)
    }

    private fun setupBottomSheet() {
        // The !! throws if slidingPanel is missing, and BottomSheetBehavior.from throws if the
        // view has no BottomSheetBehavior in its layout params.
        bottomSheetBehavior =
            view?.findViewById<FrameLayout>(R.id.slidingPanel)?.let { BottomSheetBehavior.from(it) }!!
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallbackList)
        // Starts hideable with no peek until showMiniPlayer or onResume sets one.
        bottomSheetBehavior.isHideable = true
        setMiniPlayerAlphaProgress(0F)
    }

    /**
     * Updates the mini player and the player container from the panel slide progress.
     *
     * @param progress The slide progress of the panel
     */
    internal fun setMiniPlayerAlphaProgress(progress: Float) {
        // Negative slide offsets, such as while the sheet is being hidden, leave the views
        // unchanged.
        if (progress < 0) return
        // The mini player fades over the first 0.2 of progress: 0 gives alpha 1, 0.1 gives 0.5,
        // 0.2 gives 0.
        miniPlayerFragment?.view?.alpha = 1 - progress / 0.2f
        // Hidden only at exactly 1; any smaller progress keeps it visible.
        miniPlayerFragment?.view?.visibility = if ((1 - progress) == 0f) View.GONE else View.VISIBLE
        // The player container fades in from progress 0.2 to 0.4: 0.3 gives alpha 0.5, 0.4 gives
        // 1.
        view?.findViewById<FrameLayout>(R.id.playerFragmentContainer)?.alpha =
            (progress - 0.2f) / 0.2f
    }

    //BottomSheetCallback for slidingPanel
    private val bottomSheetCallbackList by lazy {
        // Lazy so the callback, which holds this fragment, is created only when setupBottomSheet
        // first reads it.
        MainFragmentBottomSheetCallback(this)
    }

    /**
     * Receiver for the local "notification_received" broadcast registered in onViewCreated.
     */
    private val mMessageReceiver: BroadcastReceiver = MessageReceiver()

    override fun onStop() {
        super.onStop()

        // Drops the peek height to 0 and resets the bottom spacing while the screen is not
        // visible.
        closeBottomSheet()
        // Setting this to true makes the showMiniPlayer observer restore the peek height once the
        // view is started again.
        activityViewModel.setShowMiniPlayer(true)
    }

    fun setupLessonFragment(
        currentPosition: Int,
        soundTables: String,
        isExpandPanel: Boolean = true,
        lesson: Lesson? = null
    ) {
        // Only one player container is shown at a time; the lesson player takes over from the
        // afro-beat one here.
        afroDetailSoundOnlyFragmentContainer?.visibility = View.GONE
        lessonDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE

        // Position of the given lesson in the player's lesson list, if it is there
        val resolvedPosition = lesson?.let { currentLesson ->
            lessonDetailSoundOnlyFragment?.lesson?.let { lessons ->
                lessons.indexOfFirst { it?.id == currentLesson.id }.takeIf { it != -1 }
                    ?: currentPosition
            }
        } ?: currentPosition

        Log.d(
            "Kodesinc Arsalan",
            "Setup lesson fragment $resolvedPosition "
        )

        // Example: if the player's lessons have ids 5, 9 and 12 and lesson has id 9, position 1
        // opens whatever currentPosition was; an id not in the list, or no lesson at all, falls
        // back to currentPosition.
        lessonDetailSoundOnlyFragment?.openCurrentPosition(resolvedPosition, soundTables)
        // Same expanded state and createBtn margins as expandPanel, but without the haptic
        // feedback.
        if (isExpandPanel) {
            Log.d("Kodesinc", "Setup lesson fragment (if expand panel)")
            bottomSheetBehavior.state = STATE_EXPANDED

            val scale = SetupLessonDpToPx(requireContext())
            val mPlayer = view?.findViewById<ImageView>(R.id.createBtn)

            val layoutIparam = mPlayer?.layoutParams as? MarginLayoutParams
            layoutIparam?.setMargins(
                scale(20),
                0,
                scale(20),
                scale(63)
            )
            mPlayer?.layoutParams = layoutIparam
        }
    }

    fun setMiniPlayerData(musicPlay: Music?) {
        // Set before the null check, so a null Music still marks the mini player as afro-beat.
        activityViewModel.setIsAfroBeatMiniPlayer(true)
        Log.d("Kodesinc", "Into set Miniplayer data in Main Fragemnt")
        if (musicPlay != null) {
            miniPlayerFragment?.setAfroBeatImageAndTitle(musicPlay)
        }

    }

    fun closeBottomSheet() {
        Log.d("Kodesinc", "Into Close Bottom Sheet")
        // A peek height of 0 hides the collapsed sheet completely.
        bottomSheetBehavior.setPeekHeight(0)

        // Bottom Padding For FreeTrail
        val getUnLockLayOut = view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
        getUnLockLayOut?.setPadding(
            getUnLockLayOut.paddingLeft,
            getUnLockLayOut.paddingTop,
            getUnLockLayOut.paddingRight,
            0
        )

        // Bottom Padding for Offline
        val getUnLockDownloadLayOut =
            view?.findViewById<LinearLayout>(R.id.fragment_offline_lesson_total_storage_layout)

        val layoutDownloadParams = getUnLockDownloadLayOut?.layoutParams as? MarginLayoutParams
       // Raw-pixel margins again, with a bottom of 64 compared with 250 in collapsePanel.
       layoutDownloadParams?.setMargins(16,16,16,64)
        getUnLockDownloadLayOut?.layoutParams = layoutDownloadParams

        val scale = CloseBottomSheetDpToPx(requireContext())
        val layoutIParam = view?.findViewById<ImageView>(R.id.createBtn)?.layoutParams as? MarginLayoutParams
        // With no sheet showing, createBtn sits scale(12) from the bottom instead of scale(63).
        layoutIParam?.setMargins(scale(20),0,scale(20),scale(12))

        val mPlayer = view?.findViewById<ImageView>(R.id.createBtn)
        mPlayer?.layoutParams = layoutIParam

    }

    override fun onDetach() {
        super.onDetach()


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        // Both receivers are unregistered before super.onDestroy while the context is still
        // reachable; requireContext throws if the fragment is already detached.
        requireContext().unregisterReceiver(lessonCompleteBroadcast)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }
}
