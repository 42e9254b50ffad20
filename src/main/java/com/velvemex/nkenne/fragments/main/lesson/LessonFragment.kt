/*
 * Hosts the lessons tab inside MainFragment and switches between an all-lessons child and an
 * offline-lessons child in one container. It shares MainFragmentViewModel with the parent fragment
 * and MainActivityViewModel with the activity. Setup runs in two steps: inOnCreateView shows the
 * all-lessons child, loads lessons for the selected language and wires the observers.
 * onViewCreated then wires the mode toggle, the settings, share and list/pager buttons, and the
 * timed discount popup.
 */
package com.velvemex.nkenne.fragments.main.lesson

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.getScreenWidthAndHeight
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.lesson.all.AllLessonFragment
import com.velvemex.nkenne.fragments.main.lesson.offline.OfflineLessonFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.discountDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LessonFragment : BaseFragment() {

    /**
     * Looked up from the parent fragment's scope on first use, so this fragment and MainFragment
     * read and write the same instance.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<MainFragmentViewModel>() }
    private val dialogHelper by inject<MaterialDialogHelper>()
    private val bottomSheetHelper by inject<BottomSheetHelper>()
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()
    private val picasso by inject<Picasso>()
    /**
     * Index 0 is always AllLessonFragment and index 1 OfflineLessonFragment. Each child is built
     * on its first .value and the same instance is reused after that.
     */
    private val fragments = listOf<Lazy<BaseFragment>>(lazy { AllLessonFragment() }, lazy { OfflineLessonFragment() })
    private companion object {
        // In each hideAndShowFragment call, the first tag is paired with the fragment being shown
        // and the second with the other mode.
        private const val ALL_LESSON_MODE_TAG = 1
        private const val OFFLINE_LESSON_MODE_TAG = 2
        private val FRAGMENT_CONTAINER_ID = R.id.fragment_lesson_fragment_container_view
    }

    override fun getLayoutResId() = R.layout.fragment_lesson
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_lesson_settings_image_view).setOnClickListener {
            // Any exception from this navigate call is caught and dropped, so a failed navigation
            // leaves the screen as it is.
            runCatching { navigate(MainFragmentDirections.toSettings()) }
        }
        val allLessonMode = view.findViewById<MaterialTextView>(R.id.fragment_lesson_all_lessons_mode_text_view)
        val offlineLessonMode = view.findViewById<MaterialTextView>(R.id.fragment_lesson_offline_lessons_mode_text_view)
        val currentLessonModeLayout = view.findViewById<LinearLayout>(R.id.fragment_lesson_all_offline_layout)
        allLessonMode.setOnClickListener {
            // The layout's tag stores the active mode's label. A tap on the mode already active
            // returns early, with no haptic feedback and no fragment transaction. Before any tap
            // the tag is not set by this code, so the first tap on "all" still runs even though
            // inOnCreateView already shows that child.
            if (currentLessonModeLayout.tag as? String == getString(R.string.all_lessons)) return@setOnClickListener
            requireContext().triggerCustomHapticFeedback()
            allLessonMode.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            offlineLessonMode.background = null
            // fragments[0].value creates AllLessonFragment if it does not exist yet, then hands it
            // to the extension with its tag and the offline tag.
            childFragmentManager.hideAndShowFragment(fragments[0].value, FRAGMENT_CONTAINER_ID, ALL_LESSON_MODE_TAG, OFFLINE_LESSON_MODE_TAG)
            currentLessonModeLayout.tag = getString(R.string.all_lessons)
        }
        offlineLessonMode.setOnClickListener {
            if (currentLessonModeLayout.tag as? String == getString(R.string.offline_lessons)) return@setOnClickListener
            requireContext().triggerCustomHapticFeedback()
            offlineLessonMode.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            allLessonMode.background = null
            // Mirrors the all-lessons branch; the first tap here is what creates
            // OfflineLessonFragment.
            childFragmentManager.hideAndShowFragment(fragments[1].value, FRAGMENT_CONTAINER_ID, OFFLINE_LESSON_MODE_TAG, ALL_LESSON_MODE_TAG)
            currentLessonModeLayout.tag = getString(R.string.offline_lessons)
        }
        view.findViewById<ImageView>(R.id.fragment_lesson_navigation_change_list_image_view).setOnClickListener {
            // The root view's tag keeps the current state of this toggle
            val showingLessonInViewPager = (view.tag as? Boolean) ?: false
            (it as ImageView).setImageResource(if (!showingLessonInViewPager) R.drawable.icon_list else R.drawable.sort_list_icon)
            // The view model gets the value from before the flip. With no tag (false), the icon
            // becomes icon_list, false is stored and the tag becomes true. On the next tap the
            // icon becomes sort_list_icon, true is stored and the tag goes back to false.
            viewModel.updateLessonViewPagerShowing = showingLessonInViewPager
            view.tag = !showingLessonInViewPager
        }
        view.findViewById<MaterialButton>(R.id.fragment_lesson_share_button).setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toShareLink())
        }
        // Users who have not seen the tutor layout wait for a non-null tutorDialogueShown value
        // before the discount check. All other users check each time subscriptionOfferDetails
        // emits.
        if (viewModel.sharedPrefHelper.isUserHaveNotSeenTutorLayout()) {
            activityViewModel.tutorDialogueShown.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                lifecycleScope.launch {
                    // Both the popup-eligibility check and loaded offer details are required; if
                    // either fails, nothing is shown and no flag is changed.
                    if (!activityViewModel.shouldShowDiscountPopup() || activityViewModel.subscriptionOfferDetails.value == null)
                        return@launch
                    // The popup is shown 2500 ms later, and the show time is saved just before the
                    // dialog opens.
                    delay(2500)
                    viewModel.sharedPrefHelper.setTimeToShowDiscountPopup()
                    // discountDetails!! throws if the helper's value is null when the dialog
                    // opens. Confirming the dialog opens the trial screen with true.
                    dialogHelper.showDiscountDialog(discountDetails!!, requireActivity()) {
                        navigate(MainFragmentDirections.toTrailFragment(true))
                    }
                }
            }
        }
        else {
            // Each emission launches its own coroutine, so several emissions can each schedule a
            // popup.
            activityViewModel.subscriptionOfferDetails.observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    if (!activityViewModel.shouldShowDiscountPopup()) {
                        // The flag is cleared on both paths, whether or not the popup is shown.
                        viewModel.sharedPrefHelper.disableUserComingAfterFirstAppLaunch()
                        return@launch
                    }
                    delay(2500)
                    viewModel.sharedPrefHelper.setTimeToShowDiscountPopup()
                    dialogHelper.showDiscountDialog(discountDetails!!, requireActivity()) {
                        navigate(MainFragmentDirections.toTrailFragment(true))
                    }
                    viewModel.sharedPrefHelper.disableUserComingAfterFirstAppLaunch()
                }
            }
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The all-lessons child is shown by default, before any mode tap.
        childFragmentManager.hideAndShowFragment(fragments[0].value, FRAGMENT_CONTAINER_ID, ALL_LESSON_MODE_TAG)
        lifecycleScope.launch {
            // Two separate coroutines each fetch the selected language, one to request lessons and
            // one to fill the header. Both stop quietly if it is null.
            val checkedLanguage = activityViewModel.selectedLanguage() ?: return@launch
            viewModel.requestLesson(checkedLanguage)
        }
        val imageView = mRootView.findViewById<ImageView>(R.id.fragment_lesson_selected_language_image_view)
        lifecycleScope.launch {
            val checkedLanguage = activityViewModel.selectedLanguage() ?: return@launch
            picasso.load(checkedLanguage.path).fit().into(imageView)
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_selected_language_text_view).text =
                if (checkedLanguage.name?.contains(" ") == true)
                    checkedLanguage.name.replace(" ", "\n")
                else checkedLanguage.name
        }
        mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_selected_language_text_view).setOnClickListener {
            // The label forwards taps to the image. The image only has a listener once a non-null
            // language list has arrived.
            imageView.performClick()
        }
        observe(activityViewModel.languages) { languageList ->
            if (languageList == null) return@observe
            // The listener is replaced on every non-null emission, so the sheet always lists the
            // latest languages.
            val imageView = mRootView.findViewById<View>(R.id.fragment_lesson_selected_language_image_view)
            imageView.setOnClickListener {
                // Taps are ignored while isRealProgressShowing is true.
                if (viewModel.isRealProgressShowing) return@setOnClickListener
                requireContext().triggerCustomHapticFeedback()
                lifecycleScope.launch {
                    val currentSelectedLanguage = activityViewModel.selectedLanguage() ?: return@launch
                    // Falls back to 0 when the fragment has no activity.
                    val deviceHeight = activity?.getScreenWidthAndHeight()?.second ?: 0
                    bottomSheetHelper.showSwitchLanguageSheet(mRootView.context, currentSelectedLanguage, languageList, deviceHeight, picasso) {
                        lifecycleScope.launch {
                            // Waits 450 ms before resetting state. The value given to this
                            // callback is the language later passed to requestLesson.
                            customDelay(450)
                            (fragments[0].value as AllLessonFragment).allLesson = arrayListOf()
                            // Both the lesson player and the afro-beat player are paused if
                            // playing, and their notifications are cancelled.
                            if (activityViewModel.isPlaying()) {
                                activityViewModel.handlePlayPauseButton()
                                activityViewModel.cancelAllNotification()
                            }
                            if (activityViewModel.isAfroBeatPlaying()) {
                                activityViewModel.handlePlayPauseAfroBeatButton()
                                activityViewModel.cancelAllNotification()
                            }
                            (parentFragment as? MainFragment)?.closeBottomSheet()
                            // These containers are static on MainFragment; the safe calls skip
                            // them while they are null.
                            MainFragment.afroDetailSoundOnlyFragmentContainer?.visibility = View.GONE
                            MainFragment.lessonDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE
                            viewModel.requestLesson(it)
                        }
                    }
                }
            }
        }

        // The pair's second value is the dialog message, and its first value is the language that
        // the retry action requests again.
        observe(viewModel.lessonDownloadErrorDialog) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it.second, {
                viewModel.requestLesson(it.first)
            })
        }
        observe(viewModel.revertToPreviousLanguage) {
            if (it == null) return@observe
            // Restores the previous language in the header, using the image view found above.
            picasso.load(it.path).fit().into(imageView)
            mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_selected_language_text_view).text =
                if (it.name?.contains(" ") == true)
                    it.name.replace(" ", "\n")
                else it.name
        }
        val shimmerLayout = mRootView.findViewById<ShimmerFrameLayout>(R.id.fragment_lesson_shimmer_layout)
        val fragmentContainerView = mRootView.findViewById<FragmentContainerView>(R.id.fragment_lesson_fragment_container_view)
        // While loading, the shimmer replaces the lesson container, and any open bottom sheet in
        // MainFragment is closed.
        observe(viewModel.showHideProgressBar) {
            shimmerLayout.visible(it)
            fragmentContainerView.visible(!it)
            if (it) (parentFragment as? MainFragment)?.closeBottomSheet()
        }
    }
}
