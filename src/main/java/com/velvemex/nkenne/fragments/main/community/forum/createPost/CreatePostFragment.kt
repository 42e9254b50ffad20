/*
 * Drives a screen for composing a new forum post or editing an existing one. The user picks a
 * topic, writes text, and may attach one kind of media at a time: up to five images, one recorded
 * audio clip, or, for admins, a poll with up to five options. initializeView binds the view fields
 * and inOnCreateView creates the view model and its observers, so both must run before the
 * listeners wired in onViewCreated. The current mode is read from UI state: the poll question
 * view's visibility, the recycler's layout manager, the image adapter's items and
 * _lastAudioRecordedFile. Changes that can affect validity call
 * handleEnableDisablePostButtonScenario, which records its verdict in the post button's tag. The
 * post handler then hands the data to the view model, whose observed results navigate back.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.createPostFragmentModule
import com.velvemex.nkenne.util.RealPathUtil
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Also acts as the poll-option remove callback: it implements (Int) -> Unit and passes itself to
 * CreatePostAdminPollOptionAdapter, which calls invoke with the position to drop.
 */
class CreatePostFragment :
    BaseFragment(), (Int) -> Unit {

    internal lateinit var pickSelectImageView: ImageView
    internal lateinit var pickAudioImageView: ImageView
    internal var toolTip: ImageView? = null
    internal lateinit var messageTypeLayout: LinearLayout
    internal lateinit var micRecordingLayout: LinearLayout
    lateinit var audioRecordingLayout: LinearLayout
    private lateinit var selectedAudioLayout: FrameLayout
    /**
     * Holds the recorded clip attached to the post. A non-null value means the post is in audio
     * mode, and the back, mode-switch, enable and post handlers all check it.
     */
    internal var _lastAudioRecordedFile: File? = null
    /**
     * Holds the total duration from totalDurationObserver as a string of its Long part, which is
     * passed to createPost alongside the audio file.
     */
    private var _lastAudioRecordedFileDuration = ""
    private val args: CreatePostFragmentArgs by navArgs()
    private lateinit var recordedAudioFileStartDurationTextView: MaterialTextView
    private lateinit var recordedAudioFileEndDurationTextView: MaterialTextView
    internal val bottomSheetHelper: BottomSheetHelper by inject()
    private val dialogHelper: MaterialDialogHelper by inject()
    private val picasso: Picasso by inject()
    internal lateinit var postButton: MaterialButton
    lateinit var whatsNewTextField: TextInputEditText
    lateinit var selectTopicTextView: MaterialTextView
    internal lateinit var selectTopicLayoutBg: LinearLayout
    private lateinit var selectTopicLayoutDropdownIcon: ImageView
    internal val activityViewModel: MainActivityViewModel by sharedViewModel()
    lateinit var imagePreviewAdapter: CreatePostImagePreviewAdapter
    /**
     * IDs of views that only belong to poll mode; the image picker result hides each of them when
     * the post switches to images.
     */
    internal val adminPollShowHideView = listOf(
        R.id.fragment_create_post_question_text_view,
        R.id.fragment_create_post_title_divider,
        R.id.fragment_create_post_add_options_text_view,
        R.id.fragment_create_post_add_five_options_text_view,
        R.id.fragment_create_post_add_poll_option_button,
        R.id.fragment_create_post_poll_end_time_text_view
    )
    lateinit var adminPollImageView: ImageView
    lateinit var adminPollOptionAdapter: CreatePostAdminPollOptionAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var questionTextCounterTextView: MaterialTextView
    lateinit var whatsNewTextCounterTextView: MaterialTextView

    /**
     * Registered as a property initializer because activity result launchers have to be registered
     * before the fragment is created. A granted storage permission opens the image picker straight
     * away.
     */
    internal val readWriteExternalStoragePermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                pickMediaContract.launch(pickImageDocumentPath)
            }
        }
    /**
     * Once recording is allowed, the media type row is swapped for the tap-to-record layout.
     * Re-evaluating then disables posting, because the enable check treats a visible mic layout as
     * unfinished.
     */
    internal val recordAudioPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                messageTypeLayout.gone()
                micRecordingLayout.visible()
                handleEnableDisablePostButtonScenario()
            }
        }
    /**
     * Created in inOnCreateView with the edit post id from the navigation args; isPostEdit on it
     * decides between create and edit behaviour throughout the screen.
     */
    internal lateinit var viewModel: CreatePostFragmentViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_create_post
    }

    override fun registerModule(): Module {
        return createPostFragmentModule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the discard confirmation so that back press and toolbar navigation share it. The
        // message depends on edit mode, and the positive button navigates up through
        // discardPostConfirmed.
        val showDiscardPostClosure = {
            dialogHelper.showSimpleTitleContentDialog(
                requireContext(),
                MaterialDialogContent(
                    R.string.discard,
                    if (viewModel.isPostEdit) R.string.are_you_sure_you_want_to_discard_this_update_post else R.string.are_you_sure_you_want_to_discard_this_post,
                    R.string.confirmation,
                    R.string.cancel
                ),
                ::discardPostConfirmed,
                hideOnPositive = true
            )
        }
        // Tied to viewLifecycleOwner so the callback is removed with the view. Leaving is refused
        // while recording, allowed at once when nothing was entered, and otherwise confirmed after
        // pausing any playing preview.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            hideKeyboard()
            if (viewModel.isAudioRecorderRecording) {
                view.context.toast(getString(R.string.cant_go_back_an_audio_recording_is_in_process), 1)
                return@addCallback
            }
            // An empty draft means no audio, no images and no text. Poll options alone do not
            // count, so a draft holding only options leaves without a prompt.
            if (_lastAudioRecordedFile == null && imagePreviewAdapter.items.isEmpty() && whatsNewTextField.text.isNullOrEmpty()) {
                navigateUp()
                return@addCallback
            }
            _lastAudioRecordedFile?.let {
                if (viewModel.isPlaying) {
                    viewModel.handlePlayPauseButton()
                }
            }
            showDiscardPostClosure()
        }

        showTooltip()

        // The toolbar's navigation icon repeats the back-press rules so that both exits behave the
        // same way.
        view.findViewById<MaterialToolbar>(R.id.fragment_create_post_toolbar).run {
            title = getString(if (viewModel.isPostEdit) R.string.edit_post else R.string.create_post)
            setNavigationOnClickListener {
                hideKeyboard()
                if (viewModel.isAudioRecorderRecording) {
                    view.context.toast(getString(R.string.cant_go_back_an_audio_recording_is_in_process), 1)
                    return@setNavigationOnClickListener
                }
                if (_lastAudioRecordedFile == null && imagePreviewAdapter.items.isEmpty() && whatsNewTextField.text.isNullOrEmpty()) {
                    navigateUp()
                    return@setNavigationOnClickListener
                }
                _lastAudioRecordedFile?.let {
                    if (viewModel.isPlaying) {
                        viewModel.handlePlayPauseButton()
                    }
                }
                showDiscardPostClosure()
            }
        }

        // Tapping the topic card opens the topic sheet. The handler passed to it applies the
        // chosen topic to this fragment and view.
        view.findViewById<MaterialCardView>(R.id.create_post_fragment_select_topic_layout)
            .setOnClickListener {
                val onTopicSelection: (Int) -> Unit =
                    TopicSelectedHandler(this@CreatePostFragment, view)
                val sheet = {
                    TopicSheetOpener(
                        this@CreatePostFragment,
                        onTopicSelection
                    )()
                }
                // The placeholder text, compared case-insensitively, means no topic is chosen yet,
                // so the sheet opens without asking. A chosen topic first needs confirmation to
                // change.
                if (selectTopicTextView.text.toString()
                        .uppercase() == getString(R.string.topic).uppercase()
                ) {
                    sheet()
                } else {
                    // The positive action reopens the sheet. The negative action, labelled remove
                    // topic, resets the selection and replays the tooltip that prompts for a
                    // topic.
                    dialogHelper.showSimpleTitleContentDialog(
                        requireContext(),
                        MaterialDialogContent(
                            R.string.change_topic,
                            R.string.are_you_sure_you_want_to_change_this_topic,
                            R.string.confirmation,
                            R.string.remove_topic
                        ),
                        sheet,
                        {
                            TopicSelectionResetAction(this@CreatePostFragment, view)()
                            showTooltip()
                        },
                        true
                    )
                }
            }

        val pollQuestionTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_create_post_question_text_view)

        val audioLayoutCancelIcon =
            view.findViewById<ImageView>(R.id.fragment_create_post_audio_layout_cancel_image_view)

        // Starts poll mode. Only one media kind may be attached, so existing audio or images must
        // be dropped first, each after its own confirmation dialog.
        adminPollImageView.setOnClickListener {
            // A visible poll question view means poll mode is already active. Edit mode never
            // allows switching media.
            if (viewModel.isPostEdit || pollQuestionTextView.visibility == View.VISIBLE) return@setOnClickListener
            val adminPollClosure = content@{
                hideKeyboard()
                AdminPollClosure(this@CreatePostFragment, view)()
            }

            if (_lastAudioRecordedFile != null) {
                if (viewModel.isPlaying) {
                    viewModel.handlePlayPauseButton()
                }
                // Before switching to a poll, playback is paused. The confirmation reuses the
                // audio cancel icon's click handler, so the clip, its durations and its player are
                // cleared in the same way as a manual cancel.
                dialogHelper.showSimpleTitleContentDialog(
                    view.context, MaterialDialogContent(
                        R.string.switch_to_poll,
                        R.string.you_can_only_record_and_upload_audio_in_audio_mode,
                        R.string.do_you_want_to_start_a_poll,
                        R.string.stay_on_audio
                    ), {
                        // Dropping the recorded audio before switching to poll mode
                        audioLayoutCancelIcon.performClick()
                        adminPollClosure()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            if (imagePreviewAdapter.items.isNotEmpty()) {
                dialogHelper.showSimpleTitleContentDialog(
                    view.context, MaterialDialogContent(
                        R.string.switch_to_poll,
                        R.string.you_can_only_record_and_upload_audio_in_image_mode,
                        R.string.do_you_want_to_start_a_poll,
                        R.string.stay_on_images
                    ), {
                        // Clearing the adapter items drops the selected images before the poll UI
                        // takes over the shared recycler.
                        imagePreviewAdapter.items = emptyList()
                        adminPollClosure()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            adminPollClosure()
        }

        // Opens the image picker. Leaving poll mode or audio mode needs confirmation, and leaving
        // audio first runs the cancel handler to drop the clip.
        pickSelectImageView.setOnClickListener {
            if (viewModel.isPostEdit) return@setOnClickListener

            val pickImageClosure = content@{
                hideKeyboard()
                PickImageClosure(view, this@CreatePostFragment)()
            }

            // Confirming here only runs the picker closure. Poll views are hidden later, in the
            // picker result, and only if at least one usable image comes back.
            if (pollQuestionTextView.visibility == View.VISIBLE) {
                dialogHelper.showSimpleTitleContentDialog(
                    view.context, MaterialDialogContent(
                        R.string.switch_to_photos,
                        R.string.you_can_only_start_a_poll_in_poll_mode,
                        R.string.do_you_want_to_upload_photos,
                        R.string.stay_on_poll
                    ), {
                        pickImageClosure()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            if (_lastAudioRecordedFile != null) {
                if (viewModel.isPlaying) {
                    viewModel.handlePlayPauseButton()
                }
                dialogHelper.showSimpleTitleContentDialog(
                    view.context, MaterialDialogContent(
                        R.string.switch_to_photos,
                        R.string.you_can_only_record_and_upload_audio_in_audio_mode,
                        R.string.do_you_want_to_upload_photos,
                        R.string.stay_on_audio
                    ), {
                        audioLayoutCancelIcon.performClick()
                        pickImageClosure()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            pickImageClosure()
        }

        // Ignored in edit mode and when a clip is already attached, because only one recording can
        // belong to a post.
        pickAudioImageView.setOnClickListener {
            if (viewModel.isPostEdit || _lastAudioRecordedFile != null) return@setOnClickListener
            hideKeyboard()
            val recordAudioClosure = content@{
                hideKeyboard()
                RecordAudioClosure(this@CreatePostFragment, view)()
            }

            // Images or a poll must be cleared before recording starts. Each case has its own
            // closure, which clears that state and then runs the record closure.
            if (imagePreviewAdapter.itemCount != 0) {
                dialogHelper.showSimpleTitleContentDialog(
                    view.context,
                    MaterialDialogContent(
                        R.string.switch_to_audio,
                        R.string.you_can_only_record_and_upload_audio_in_image_mode,
                        R.string.do_you_want_to_upload_audio,
                        R.string.stay_on_images
                    ), {
                        ClearImagePreviewThenRecordClosure(this@CreatePostFragment, view, recordAudioClosure)()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            if (pollQuestionTextView.visibility == View.VISIBLE) {
                dialogHelper.showSimpleTitleContentDialog(
                    view.context, MaterialDialogContent(
                        R.string.switch_to_audio,
                        R.string.you_can_only_start_a_poll_in_poll_mode,
                        R.string.do_you_want_to_upload_audio,
                        R.string.stay_on_poll
                    ), {
                        ClearAdminPollThenRecordClosure(this@CreatePostFragment, view, recordAudioClosure)()
                    }, hideOnPositive = true
                )
                return@setOnClickListener
            }

            recordAudioClosure()
        }

        view.findViewById<ImageView>(R.id.fragment_create_post_tap_mic_recording_image_view)
            .setOnClickListener {
                hideKeyboard()
                lifecycleScope.launch {
                    tapMicRecording()
                }
            }

        // Confirms the finished recording. The view model supplies the captured file; null means
        // nothing usable was captured, so the audio icon is greyed and nothing is attached.
        view.findViewById<ImageView>(R.id.create_post_fragment_audio_recording_upload_image_view)
            .setOnClickListener {
                val lastAudioRecordedFile = viewModel.getAudioCaptureFile()
                pickSelectImageView.imageTintList =
                    view.context.backgroundTint(R.color.color_light_gray)
                // The image icon is already greyed above in both branches, because once a clip is
                // attached images cannot be added.
                if (lastAudioRecordedFile == null) {
                    view.context.toast("Audio must be at-least one minute")
                    pickAudioImageView.imageTintList =
                        view.context.backgroundTint(R.color.color_light_gray)
                    return@setOnClickListener
                }
                pickAudioImageView.imageTintList =
                    view.context.backgroundTint(R.color.color_dark_brown)
                _lastAudioRecordedFile = lastAudioRecordedFile
                selectedAudioLayout.visible()
                handleEnableDisablePostButtonScenario()
            }

        // Resets every piece of audio state: icon tints, duration labels, the attached file, the
        // preview layout and the player. The mode-switch dialogs call it through performClick.
        audioLayoutCancelIcon.setOnClickListener {
            pickSelectImageView.imageTintList =
                view.context.backgroundTint(R.color.color_light_gray)
            pickAudioImageView.imageTintList =
                view.context.backgroundTint(R.color.color_light_gray)
            recordedAudioFileStartDurationTextView.text = ""
            recordedAudioFileEndDurationTextView.text = ""
            _lastAudioRecordedFile = null
            selectedAudioLayout.gone()
            viewModel.stopAndDiscardAudioPlayer()
        }

        view.findViewById<FrameLayout>(R.id.fragment_create_post_audio_layout_play_pause_layout)
            .setOnClickListener {
                lifecycleScope.launch {
                    playPauseAudio()
                }
            }

        view.findViewById<MaterialTextView>(R.id.create_post_fragment_audio_recording_cancel_text_view)
            .setOnClickListener {
                viewModel.stopAndCleanAudioRecorder()
            }

        // The button itself always stays clickable. Its logical enabled state lives in its tag, so
        // a tap while posting is blocked can still point the user to the topic tooltip.
        postButton.setOnClickListener {
            val pickTopic = selectTopicTextView.text.toString().uppercase()
            val topic = getString(R.string.topic).uppercase()
            // A missing or non-Boolean tag counts as disabled, which covers taps before
            // handleEnableDisablePostButtonScenario has ever run.
            val enabled = postButton.tag as? Boolean
            if (enabled != true) {
                if (pickTopic == topic) {
                    showTooltip()
                }
                return@setOnClickListener
            }
            if (viewModel.isAudioRecorderRecording) {
                view.context.toast("Please wait an audio file is currently being recording")
                return@setOnClickListener
            }

            val content = whatsNewTextField.text?.toString()?.trim().orEmpty()
            val pickedTopic = selectTopicTextView.text.toString()

            // Repeats the topic and text checks at send time, because the tag may be stale.
            // Whitespace-only text trims to empty, so it is rejected here.
            if (selectTopicTextView.text.toString()
                    .uppercase() == getString(R.string.topic).uppercase() || content.isEmpty()
            ) return@setOnClickListener

            // Edits only send the topic and text. Media cannot be changed in edit mode, so the
            // rest of this handler is skipped.
            if (viewModel.isPostEdit) {
                viewModel.updatePost(pickedTopic, content)
                return@setOnClickListener
            }
            // Local copies are taken before pausing playback and calling createPost, so the values
            // used are the ones read at the moment of the tap.
            val lastAudioRecordedFile = _lastAudioRecordedFile
            val lastAudioRecordedFileDuration = _lastAudioRecordedFileDuration
            if (viewModel.isPlaying) {
                viewModel.handlePlayPauseButton()
            }

            val imageMediaList = mutableListOf<String>()

            // The recycler is shared between the image grid and the poll option list. A
            // GridLayoutManager is the signal that its items are images.
            if (recyclerView.layoutManager is GridLayoutManager) {
                imageMediaList.addAll(imagePreviewAdapter.items)
            }

            val transformedImages = imageMediaList.toList()
            val transformedOptions = getAdminPollOptionTexts().toList()

            // The trimmed text is passed in two argument positions, once next to the topic and
            // once next to the poll options, together with the audio file, its duration and the
            // images.
            viewModel.createPost(
                pickedTopic,
                content,
                lastAudioRecordedFileDuration,
                content,
                transformedOptions,
                lastAudioRecordedFile,
                transformedImages
            )
        }
        postButton.text = getString(if (viewModel.isPostEdit) R.string.update else R.string.post)

        view.findViewById<MaterialButton>(R.id.fragment_create_post_add_poll_option_button)
            .setOnClickListener {
                // Adds an empty option. With five options the add button hides itself, and invoke
                // shows it again after a removal. For example, a fifth option added to four leaves
                // the button gone.
                adminPollOptionAdapter.items = adminPollOptionAdapter.items.plus(AdminPollOption.instance())
                if (adminPollOptionAdapter.itemCount >= 5) it.gone()
                // A new option is blank, so posting is disabled until the option is filled in and
                // the adapter's callback re-evaluates.
                enableDisablePostButton(false)
            }
    }

    private fun discardPostConfirmed() {
        navigateUp()
    }

    private suspend fun tapMicRecording() {
        hideKeyboard()
        restartAudioRecording()
    }

    private suspend fun playPauseAudio() {
        PlayPauseSequence(this).execute()
    }

    /**
     * Produces an observer that writes the live recording timer into the given label, skipping
     * null emissions.
     */
    private fun audioRecordingTimerObserver(durationTextView: MaterialTextView): (String?) -> Unit =
        content@{ audioTimer ->
            if (audioTimer == null) return@content
            durationTextView.text = audioTimer
        }

    /**
     * Restores the media type row once the recorder reports that it has finished, then
     * re-evaluates, because the recording layout no longer blocks posting.
     */
    private val audioRecordingDoneObserver: (Unit?) -> Unit =
        content@{ isDone ->
            if (isDone == null) return@content
            audioRecordingLayout.gone()
            messageTypeLayout.visible()
            handleEnableDisablePostButtonScenario()
        }

    /**
     * Shows pause while the player will play when ready and play otherwise, so the icon follows
     * the player rather than the taps.
     */
    private fun playWhenReadyStateObserver(playPauseIconImageView: ImageView): (Boolean?) -> Unit =
        playWhenReady@{ playWhenReady ->
            if (playWhenReady == null) return@playWhenReady
            playPauseIconImageView.run {
                if (playWhenReady) {
                    setImageResource(R.drawable.ic_baseline_pause_white_24)
                    return@run
                }
                setImageResource(R.drawable.ic_baseline_play_arrow_white_24)
            }
        }

    /**
     * The pair carries a display label and a Long. The label fills the end-duration text, and the
     * Long becomes the duration string sent with a new post.
     */
    private val totalDurationObserver: (Pair<String, Long>?) -> Unit =
        content@{ duration ->
            if (duration == null) return@content
            recordedAudioFileEndDurationTextView.text = duration.first
            _lastAudioRecordedFileDuration = "${duration.second}"
        }

    private val currentDurationObserver: (Pair<String, Long?>?) -> Unit =
        content@{ duration ->
            if (duration == null) return@content
            recordedAudioFileStartDurationTextView.text = duration.first
        }

    /**
     * Dialog content from the view model is shown with discardPostConfirmed as its positive
     * action, so confirming it leaves the screen.
     */
    private fun simpleTitleContentObserver(mRootView: ViewGroup): (MaterialDialogContent?) -> Unit =
        content@{ materialDialogContent ->
            if (materialDialogContent == null) return@content
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                materialDialogContent,
                ::discardPostConfirmed
            )
        }

    /**
     * Sets a true "add_share_create_post" flag on the previous back stack entry's saved state
     * before navigating up, so the screen below can read that a post was created.
     */
    private val postCreatedSuccessfullyObserver: (Unit?) -> Unit =
        content@{ isDone ->
            if (isDone == null) return@content
            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set(
                    "add_share_create_post", true
                )
                navigateUp()
            }
        }

    private val postImageObserver: (Unit?) -> Unit = content@{ isDone ->
        if (isDone == null) return@content
        navigateUp()

    }

    /**
     * Handles the multi-document picker result. An empty selection or a detached fragment ends the
     * handler before any view is touched.
     */
    internal val pickMediaContract =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uriList: List<Uri> ->
            if (uriList.isEmpty()) return@registerForActivityResult

            val context = context ?: return@registerForActivityResult
            // Each URI is resolved to a file path, and URIs that give no String are dropped. If
            // none resolve, the user is asked to pick other media.
            val imagePathList =
                uriList.map { uri -> RealPathUtil.getRealPath(context, uri) }.filterIsInstance<String>()

            if (imagePathList.isEmpty()) {
                context.toast("Please select another media")
                return@registerForActivityResult
            }

            // The grid and the image adapter are installed only when the recycler is not already a
            // grid, so a second pick adds to the same list instead of rebuilding it.
            if (recyclerView.layoutManager !is GridLayoutManager) {
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = imagePreviewAdapter
            }

            handleEnableDisablePostButtonScenario()
            val items = imagePreviewAdapter.items
            // Old and new paths are merged without duplicates in their original order, then cut to
            // five. For example, three kept images plus four new ones give seven, so the first
            // five, the three old and two new, are kept.
            val combinedSet = (items + imagePathList).toSet()
            val finalList =
                if (combinedSet.size > 4) combinedSet.toList().subList(0, 5) else combinedSet.toList()
            imagePreviewAdapter.items = finalList

            pickSelectImageView.imageTintList =
                context.backgroundTint(R.color.color_dark_brown)
            pickAudioImageView.imageTintList =
                context.backgroundTint(R.color.color_light_gray)
            adminPollImageView.imageTintList =
                context.backgroundTint(R.color.color_light_gray)
            // The remaining lines enter image mode: only the image icon is tinted, poll views are
            // hidden, and the text field gets the 250-character post limit, hint and counter.
            adminPollShowHideView.forEach { adminPollShowHideViewId ->
                view?.findViewById<View>(adminPollShowHideViewId)?.gone()
            }

            whatsNewTextField.filters = arrayOf(InputFilter.LengthFilter(250))
            whatsNewTextField.hint = getString(R.string.what_s_new)
            questionTextCounterTextView.gone()
            whatsNewTextCounterTextView.visible()
        }

    /**
     * Removes the option at the given position through a copied list, so the adapter receives a
     * new list instance, then re-shows the add button, since the count is now below five.
     */
    override fun invoke(position: Int) {
        adminPollOptionAdapter.items = ArrayList(adminPollOptionAdapter.items).apply {
            removeAt(position)
        }
        view?.findViewById<MaterialButton>(R.id.fragment_create_post_add_poll_option_button)
            ?.visible()
    }

    /**
     * While loading, the play/pause layout is deactivated and the spinner is shown; when loading
     * ends, the reverse happens.
     */
    private fun progressBarObserver(
        playPauseLayout: FrameLayout,
        progressIndicator: CircularProgressIndicator
    ): (Boolean?) -> Unit =
        content@{
            val visible = it ?: return@content
            playPauseLayout.isActivated = !visible
            progressIndicator.isVisible = visible
        }

    /**
     * Fills the screen from an existing post. Whatever media the post has is shown read-only, and
     * the other media pickers are hidden so the kind of post cannot change.
     */
    private fun editPostObserved(it: Post, mRootView: ViewGroup) {
        var noMedia = true
        with(it) {
            post.topic?.let {
                selectTopicTextView.text = it.uppercase()
                setColorAccordingToTopic(it, mRootView)
            }
            // Audio posts show their clip with the cancel icon hidden, so the recording cannot be
            // removed during an edit.
            post.audioFile?.let { _ ->
                selectedAudioLayout.visible()
                pickAudioImageView.imageTintList =
                    mRootView.context.backgroundTint(R.color.color_dark_brown)
                pickSelectImageView.gone()
                adminPollImageView.gone()
                // Hides the audio cancel icon in the edit layout, so only the other media controls
                // stay available.
                mRootView.findViewById<View>(R.id.fragment_create_post_audio_layout_cancel_image_view)
                    .gone()
                noMedia = false
            }
            // Only non-blank paths count as images. If any remain, they go into the grid using the
            // same adapter as new posts.
            val postImages = post.postFiles.filter { it.path?.isNotEmptyAndBlank() == true }.mapNotNull { it.path }
            if (postImages.isNotEmpty()){
                adminPollImageView.gone()
                noMedia = false
                pickAudioImageView.gone()
                pickSelectImageView.imageTintList =
                    mRootView.context.backgroundTint(R.color.color_dark_brown)
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = imagePreviewAdapter
                imagePreviewAdapter.items = postImages
            }

            val questionOptions = post.questionOptions
            // A post counts as a poll only when it has options and a non-blank question. Otherwise
            // its description is loaded as plain text, with the 250-character counter.
            if (questionOptions.isNullOrEmpty() || post.question?.isNotEmptyAndBlank() != true){
                whatsNewTextCounterTextView.visible()
                questionTextCounterTextView.gone()
                whatsNewTextField.hint = getString(R.string.what_s_new)
                whatsNewTextField.setText( post.description)
            }else{
                noMedia = false
                adminPollImageView.imageTintList =
                    mRootView.context.backgroundTint(R.color.color_dark_brown)
                recyclerView.layoutManager = LinearLayoutManager(context)
                adminPollOptionAdapter.items = questionOptions.mapNotNull { it.option }.map {
                    AdminPollOption.instance().apply {
                        updateOption(it)
                    }
                }
                recyclerView.adapter = adminPollOptionAdapter
                pickSelectImageView.gone()
                pickAudioImageView.gone()
                whatsNewTextField.hint = getString(R.string.write_your_question)
                questionTextCounterTextView.visible()
                whatsNewTextCounterTextView.gone()
                whatsNewTextField.setText( post.question)
            }
        }

        // A post with no audio, images or poll gets all three media icons hidden, because media
        // cannot be added while editing.
        if (noMedia){
            pickSelectImageView.gone()
            pickAudioImageView.gone()
            adminPollImageView.gone()
        }
    }

    /**
     * Only drags by the user seek the player. Programmatic updates to the slider position are
     * ignored, so they do not cause a seek.
     */
    private val seekSliderOnChangeListener =
        Slider.OnChangeListener { _, value, fromUser ->
            if (!fromUser) {
                return@OnChangeListener
            }
            viewModel.seekToAudio(value)
        }

    /**
     * Updates both counters from the same length, one against the 80-character poll question limit
     * and one against the 250-character post limit, then re-evaluates posting.
     */
    private val whatsNewTextOnChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            questionTextCounterTextView.run {
                text = "${s.length}/80"
            }
            whatsNewTextCounterTextView.run {
                text = "${s.length}/250"
            }
            handleEnableDisablePostButtonScenario()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }
    }

    /**
     * Builds the view model and adapters and subscribes to every view model stream. It reads the
     * fields bound in initializeView, so that method must have run first.
     */
    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?
    ) {

        viewModel = getViewModel<CreatePostFragmentViewModel> { parametersOf(args.editPostId) }
            // The preview adapter reports an Int after changes. Only 0 is acted on: posting is
            // re-evaluated and both media icons return to grey.
            imagePreviewAdapter = CreatePostImagePreviewAdapter(picasso, viewModel.isPostEdit) {
                if (it != 0) return@CreatePostImagePreviewAdapter

                val context = context ?: return@CreatePostImagePreviewAdapter
                handleEnableDisablePostButtonScenario()

                pickSelectImageView.imageTintList =
                    context.backgroundTint(R.color.color_light_gray)
                pickAudioImageView.imageTintList =
                    context.backgroundTint(R.color.color_light_gray)
            }
            // The option adapter receives this fragment as its remove callback and the enable
            // check as its change callback, so edits to options keep the post button current.
            adminPollOptionAdapter = CreatePostAdminPollOptionAdapter (viewModel.isPostEdit, this, ::handleEnableDisablePostButtonScenario)

            whatsNewTextField.hint = getString(R.string.what_s_new)
            whatsNewTextCounterTextView.visible()
            // The poll icon stays hidden until the asynchronous admin check completes, and it is
            // shown only for admins.
            lifecycleScope.launch {
                val isAdmin = viewModel.isAdminUser().await()
                adminPollImageView.visible(isAdmin)
            }

            observe(
                viewModel.audioRecordingTimer,
                audioRecordingTimerObserver(mRootView.findViewById(R.id.create_post_fragment_audio_recording_duration_text_view))
            )
            observe(viewModel.audioUploadDone, audioRecordingDoneObserver)
            observe(
                viewModel.playWhenReady,
                playWhenReadyStateObserver(mRootView.findViewById(R.id.fragment_create_post_audio_layout_play_pause_layout_icon_image_view))
            )
            observe(viewModel.totalDuration, totalDurationObserver)
            observe(viewModel.startSeekDuration, currentDurationObserver)
            setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

            observe(viewModel.showHideMaterialDialog, simpleTitleContentObserver(mRootView))
            observe(viewModel.postCreatedSuccessfully, postCreatedSuccessfullyObserver)
            observe(
                viewModel.showHideProgressBar,
                progressBarObserver(
                    mRootView.findViewById(R.id.fragment_create_post_audio_layout_play_pause_layout),
                    mRootView.findViewById(R.id.fragment_create_post_audio_progress_bar)
                )
            )
            observe(viewModel.postUpdatedSuccessfully, postImageObserver)
            // A non-null post to edit fills the whole form through editPostObserved.
            observe(viewModel.editPost,{
                it?.let {
                    editPostObserved(it, mRootView)
                }
            })

            // When the activity-level player starts, this screen's preview is paused if it is
            // playing.
            observe(activityViewModel.playWhenReady) {
                if (it != true) return@observe
                if (viewModel.isPlaying) {
                    viewModel.handlePlayPauseButton()
                }
            }

    }

    /**
     * Binds every view field used elsewhere in the class; the lateinit fields throw if they are
     * read before this runs.
     */
    override fun initializeView(view: View) {
        pickSelectImageView = view.findViewById(R.id.create_post_fragment_pick_select_image_image_view)
        pickAudioImageView = view.findViewById(R.id.create_post_fragment_mic_send_image_view)
        messageTypeLayout = view.findViewById(R.id.create_post_fragment_message_type_layout)
        micRecordingLayout = view.findViewById(R.id.fragment_create_post_tap_mic_recording_layout)
        audioRecordingLayout = view.findViewById(R.id.create_post_fragment_audio_recording_layout)
        selectedAudioLayout = view.findViewById(R.id.create_post_fragment_audio_layout)
        recordedAudioFileStartDurationTextView =
            view.findViewById(R.id.fragment_create_post_audio_layout_play_pause_layout_audio_start_duration_text_view)
        recordedAudioFileEndDurationTextView =
            view.findViewById(R.id.fragment_create_post_audio_layout_play_pause_layout_audio_end_duration_text_view)
        postButton = view.findViewById(R.id.create_post_fragment_post_button)
        whatsNewTextField = view.findViewById(R.id.fragment_create_post_whats_new_text_field)
        selectTopicTextView = view.findViewById(R.id.create_post_fragment_select_topic_layout_text_view)
        selectTopicLayoutBg = view.findViewById(R.id.create_post_fragment_select_topic_layout_background)
        selectTopicLayoutDropdownIcon = view.findViewById(R.id.create_post_fragment_select_topic_layout_dropdown_icon)
        adminPollImageView = view.findViewById(R.id.create_post_fragment_poll_image_view)
        recyclerView = view.findViewById(R.id.fragment_create_post_image_recycler_view)
        questionTextCounterTextView = view.findViewById(R.id.fragment_create_post_question_text_counter_text_view)
        whatsNewTextCounterTextView = view.findViewById(R.id.fragment_create_post_whats_new_text_counter_text_view)
    }

    /**
     * The text watcher is attached on resume and removed on stop, so it only updates counters and
     * posting state while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        whatsNewTextField.addTextChangedListener(whatsNewTextOnChangeListener)
    }

    override fun onStop() {
        super.onStop()
        whatsNewTextField.removeTextChangedListener(whatsNewTextOnChangeListener)
    }

    /**
     * Fades the topic tooltip in 200 ms after the call, over 800 ms, holds it for 4000 ms, fades
     * it out over 800 ms and then removes it, about 5.8 seconds in total.
     */
    @SuppressWarnings("MagicNumber")
    private fun showTooltip() {
        toolTip = view?.findViewById(R.id.toolTipIv)
        toolTip?.run {
            alpha = 0f
            visibility = View.VISIBLE
            postDelayed({
                animate()
                    .alpha(1f)
                    .setDuration(800)
                    .withEndAction {
                        postDelayed({
                            animate()
                                .alpha(0f)
                                .setDuration(800)
                                .withEndAction {
                                    visibility = View.GONE
                                }
                                .start()
                        }, 4000)
                    }
                    .start()
            }, 200)
        }
    }

    /**
     * Decides whether posting is allowed and records the result through enableDisablePostButton.
     * New posts are checked by attached media, edits by whether the topic or text changed.
     */
    fun handleEnableDisablePostButtonScenario() {
        val lastEditPost = viewModel.lastEditPost
        val content = whatsNewTextField.text?.toString()?.trim().orEmpty()
        val pickedTopic = selectTopicTextView.text.toString().uppercase()
        val defaultTopic = getString(R.string.topic).uppercase()
        val listOfPollOptionTexts = adminPollOptionAdapter.items.map { it.getOptionText() }
        // For a new post, checks run in order: a topic is required, recording in progress blocks
        // posting, audio or images allow it, a poll needs every option filled plus a question, and
        // otherwise text alone is enough.
        if (lastEditPost == null) {
            if (pickedTopic == defaultTopic) {
                enableDisablePostButton(false)
                return
            }
            if (micRecordingLayout.visibility == View.VISIBLE || audioRecordingLayout.visibility == View.VISIBLE) {
                enableDisablePostButton(false)
                return
            }

            if (_lastAudioRecordedFile != null) {
                enableDisablePostButton(true)
                return
            }

            if (imagePreviewAdapter.itemCount != 0) {
                enableDisablePostButton(true)
                return
            }

            // Each option must have non-blank text. For example, options "Yes" and "   " keep
            // posting disabled even when the question is filled in.
            if (adminPollOptionAdapter.itemCount != 0 &&
                listOfPollOptionTexts.all { it.isNotEmpty() && it.isNotBlank() } &&
                content.isNotEmptyAndBlank()
            ) {
                enableDisablePostButton(true)
                return
            }

            if (_lastAudioRecordedFile == null &&
                imagePreviewAdapter.itemCount == 0 &&
                adminPollOptionAdapter.itemCount == 0 &&
                content.isNotEmptyAndBlank()
            ) {
                enableDisablePostButton(true)
                return
            }
            enableDisablePostButton(false)
            return
        }
        // In edit mode, blank text always blocks saving, whatever the topic.
        if (content.isEmptyAndBlank()) {
            enableDisablePostButton(false)
            return
        }

        // Poll posts compare against their question and other posts against their description,
        // both trimmed, to match how the current text is trimmed.
        val lastEditPostDescription = when {
            lastEditPost.post.questionOptions?.isNotEmpty() == true -> lastEditPost.post.question?.trim().orEmpty()
            else -> lastEditPost.post.description?.trim().orEmpty()
        }
        val lastEditPostDescriptionTopic =
            lastEditPost.post.topic?.uppercase() ?: defaultTopic
        // Saving is blocked when the topic has been reset to the placeholder or nothing changed.
        // For example, stored text "Hello " and topic NEWS with the field holding "Hello" and
        // topic NEWS compare equal, so the button stays disabled.
        if ((content.isNotEmptyAndBlank() && pickedTopic == defaultTopic) ||
            (lastEditPostDescription == content && lastEditPostDescriptionTopic == pickedTopic)) {
            enableDisablePostButton(false)
        } else {
            enableDisablePostButton(true)
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it applies the yellow or grey tint and
     * stores the Boolean in the tag that the post click handler reads.
     */
    fun enableDisablePostButton(isEnable: Boolean) {
        val context = context ?: return
        postButton.isEnabled = true
        postButton.backgroundTintList = if (isEnable) {
            context.backgroundTint(R.color.background_yellow_color)
        } else {
            context.backgroundTint(R.color.color_post_light_gray)
        }
        postButton.tag = isEnable
    }

    /**
     * Maps each child view currently attached to the recycler through AdminPollOptionTextReader
     * and keeps non-empty results. The sequence is lazy, and the post handler consumes it with
     * toList.
     */
    private fun getAdminPollOptionTexts(): Sequence<String> {
        return recyclerView.children.map {
            AdminPollOptionTextReader(it)
        }.filter {
            it.isNotEmpty()
        }
    }

    /**
     * Matching is exact and case-sensitive. NEWS and any unknown topic share color_secondary, so a
     * stored topic that is not upper case gets the default tint.
     */
    fun setColorAccordingToTopic(topic: String, view: View) {
        when (topic) {
            "NEWS" -> R.color.color_secondary
            "ENTERTAINMENT" -> R.color.background_tick_green
            "OTHERS" -> R.color.background_sky_color
            "LANGUAGE PRACTICING" -> R.color.background_orange_color
            else -> R.color.color_secondary
        }.run {
            selectTopicLayoutBg.backgroundTintList = view.context.backgroundTint(this)
        }
    }

    companion object {

        @SuppressWarnings("MagicNumber")

        private const val RECORD_AUDIO_PERMISSION =
            Manifest.permission.RECORD_AUDIO

        /**
         * From API 33, image access uses READ_MEDIA_IMAGES; older versions fall back to
         * READ_EXTERNAL_STORAGE.
         */
        internal val STORAGE_PERMISSION =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        /**
         * MIME filter given to the OpenMultipleDocuments picker, so only image documents can be
         * chosen.
         */
        internal val pickImageDocumentPath : Array<String> = arrayOf("image/*")
    }
}
