/*
 * Shows one lesson, which arrives as a JSON navigation argument and is decoded in inOnCreateView
 * to build the view model. View model events then drive navigation, info dialogs, the share popup
 * and the share sheet. The classic and driving mode fragments are held lazily in a list and
 * swapped into one container by the two mode buttons. The layout's tag records the current mode,
 * so tapping the active mode again does nothing. Four coroutines collect download state while the
 * activity is at least STARTED and update a progress indicator and the download icon. viewModel is
 * lateinit and only assigned in inOnCreateView, so anything that reads it must run after that
 * call.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.lessonDetailFragmentModule
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class LessonDetailFragment : BaseFragment() {

    //The int tags used to identify the mode fragments shown in the fragment container
    companion object {
        /**
         * Passed to hideAndShowFragment with the shown fragment's tag first and the other mode's
         * tag after it; the button handlers swap that order.
         */
        private const val CLASSIC_MODE_TAG = 1
        private const val DRIVING_COMMUNITY_TAG = 2
        private val FRAGMENT_CONTAINER_Id = R.id.fragment_lesson_detail_fragment_container
    }

    //Whether the lesson is already downloaded, so the download is not started again
    internal var isLessonDownloaded = false


    //The view model used by our fragment
    internal lateinit var viewModel: LessonDetailFragmentViewModel

    //The shared view model of our activity, needed to pause the audio before navigating away
    internal val mainActivityViewModel: MainActivityViewModel by sharedViewModel()


    /**
     * Used for the progress dialog, both not-found dialogs and the share popup.
     */
    internal val dialogHelper: MaterialDialogHelper by inject()

    /**
     * Handed to the driving mode fragment's constructor when that fragment is first created.
     */
    private val picasso: Picasso by inject()

    /**
     * Carries the lesson as a JSON string rather than an object, which is why inOnCreateView
     * decodes it.
     */
    internal val args: LessonDetailFragmentArgs by navArgs()


    //The list of fragments we will conditionally set visibility to, depending on the mode it is in
    private val fragments: List<Lazy<BaseFragment>> = listOf(
        lazy { ClassicModeFragmentFactory() },
        lazy { LessonDetailDrivingModeFragment(picasso) })


    override fun getLayoutResId(): Int = R.layout.fragment_lesson_detail

    override fun registerModule(): Module = lessonDetailFragmentModule

    /**
     * Wires the back, mode, download, share and back-press handlers on the views of the inflated
     * layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backImageView =
            view.findViewById<ImageView>(R.id.fragment_lesson_detail_back_image_view)
        backImageView.setOnClickListener {
            findNavController().navigateUp()
        }

        val classicAndDrivingLayout =
            view.findViewById<LinearLayout>(R.id.fragment_lesson_detail_classic_diving_layout)
        val classicModeTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_classic_mode_text_view)
        val drivingModeTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_driving_mode_text_view)

        classicModeTextView.setOnClickListener {
            //if it is already in classic mode don't navigate to same place again
            if (classicAndDrivingLayout.tag == getString(R.string.classic_mode)) return@setOnClickListener

            //we remove the background on the driving mode layout and insert it in the classic mode layout to show that we are currently on the classic mode
            classicModeTextView.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            drivingModeTextView.background = null

            // Reading fragments[0].value creates the classic fragment only on first use; later
            // taps get the same instance.
            childFragmentManager.hideAndShowFragment(
                fragments[0].value,
                FRAGMENT_CONTAINER_Id,
                CLASSIC_MODE_TAG,
                DRIVING_COMMUNITY_TAG
            )

            // The tag starts with no value, so the first tap on classic still runs the swap even
            // though inOnCreateView already shows classic mode.
            classicAndDrivingLayout.tag = getString(R.string.classic_mode)
        }

        drivingModeTextView.setOnClickListener {
            //if it is already in driving mode don't navigate to same again
            if (classicAndDrivingLayout.tag == getString(R.string.driving_mode)) return@setOnClickListener
            //we remove the background on the classic mode layout and insert it in the driving mode layout to show that we are currently on the driving mode
            drivingModeTextView.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            classicModeTextView.background = null

            childFragmentManager.hideAndShowFragment(
                fragments[1].value,
                FRAGMENT_CONTAINER_Id,
                DRIVING_COMMUNITY_TAG,
                CLASSIC_MODE_TAG
            )

            // Setting the tag after the swap is what makes a second tap on driving mode return
            // early.
            classicAndDrivingLayout.tag = getString(R.string.driving_mode)
        }

        activity?.apply {
            // The callback sits on the activity's dispatcher tied to the view's lifecycle, and
            // removes itself after the first back press to handle only that one.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
                remove()
            }
        }

        val downloadImageView =
            view.findViewById<ImageView>(R.id.fragment_lesson_detail_download_image_view)
        downloadImageView.setOnClickListener {
            // Once isLessonDownloaded is true, taps on the icon start nothing.
            if (isLessonDownloaded) return@setOnClickListener

            // Runs in the fragment's lifecycleScope, so the download call is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                downloadLessonIfSubscribed()
            }
        }

        val shareImageView =
            view.findViewById<ImageView>(R.id.fragment_lesson_detail_share_lesson_image_view)
        shareImageView.setOnClickListener {

            lifecycleScope.launch {
                shareLesson()
            }

        }
    }

    /**
     * Decodes the lesson and passes it to Koin as the view model's construction parameter, then
     * registers every observer and collector on the root view.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val json = args.lesson
        // A malformed or non-matching string makes decodeFromString throw, so the argument must be
        // the JSON form of a Lesson.
        val lesson = Json.decodeFromString<Lesson>(json)
        viewModel = getViewModel { parametersOf(lesson) }

        // Builds the title by plain concatenation, so a lessonNo of 3 shows as "Lesson 3".
        mRootView.findViewById<MaterialTextView>(R.id.fragment_lesson_detail_title_text_view).text =
            "Lesson "+lesson.lessonNo

        // Shows classic mode at start, passing only its own tag because no other mode fragment has
        // been added yet.
        childFragmentManager.hideAndShowFragment(
            fragments[0].value,
            FRAGMENT_CONTAINER_Id,
            CLASSIC_MODE_TAG
        )

        // Shows or hides the progress dialog as the view model's flag changes.
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        observe(viewModel.flashCardsDone) {
            // A null value means there is no event to act on, so nothing happens.
            if (it == null) return@observe
            // The flash card chooser receives the lesson id as a string, since the directions take
            // a string argument.
            navigate(
                LessonDetailFragmentDirections.toFlashCardChooser(viewModel.lesson.id.toString())
            )
        }

        observe(viewModel.quickMatchDone) {
            if (it == null) return@observe
            // Only the quick match path pauses playing audio before leaving; handlePlayPauseButton
            // toggles, so it is called only while audio is playing.
            if (mainActivityViewModel.isPlaying()) mainActivityViewModel.handlePlayPauseButton()
            val skill = it.toSerialize()
            navigate(
                LessonDetailFragmentDirections.toSkillDetail(
                    skill = skill,
                    lessonId = viewModel.lesson.id.toString()
                )
            )
        }

        observe(viewModel.onNoFlashCardFound) {
            if (it == null) return@observe

            // Both not-found events use the same dialog, and the empty lambda means dismissing it
            // triggers nothing further.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                {}
            )
        }

        observe(viewModel.onNoQuickMatchFound) {
            if (it == null) return@observe

            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                {}
            )
        }

        observe(viewModel.showShareAppPopup) {
            if (it == null) return@observe

            // The confirm action passes the popup's value on to CreateDynamicLinkAction.
            dialogHelper.showShareAppDialog(mRootView.context) {
                CreateDynamicLinkAction(this@LessonDetailFragment, it)()
            }
        }

        observe(viewModel.shareableLink) {
            if (it == null) return@observe

            // When the fragment has no context, the link is dropped without sharing.
            context?.apply {
                shareApp(it.toString())
            }
        }

        val downloadProgressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_lesson_detail_download_lesson_progress_bar)
        val downloadImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_lesson_detail_download_image_view)

        // These collectors run on the activity's lifecycleScope, so each collect is cancelled when
        // the activity drops below STARTED and restarted when it returns, following the activity
        // rather than this fragment's view.
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Receives the progress bar and download icon, which are looked up once from
                // mRootView and shared by all four collectors.
                collectLessonDownloadStarted(downloadProgressBar,downloadImageView)
            }
        }

        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLessonDownloadProgress(downloadProgressBar)
            }
        }

        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This collector and the reset collector also receive mRootView along with the two
                // views.
                collectLessonDownloadDone(downloadProgressBar,downloadImageView,mRootView)
            }
        }

        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectResetLessonDownloadButton(downloadImageView,downloadProgressBar,mRootView)
            }
        }

        // Opening the sound table runs in a coroutine on the fragment's lifecycleScope, like
        // download and share.
        val soundIconImageView = mRootView.findViewById<ImageView>(R.id.fragment_lesson_sound_icon_image_view)
        soundIconImageView.setOnClickListener {
            lifecycleScope.launch {
                navigateToSoundTable()
            }

        }
    }
}
