/*
 * Runs a one-to-one chat screen: the navigation arguments build ChatDetailFragmentViewModel, and
 * the fragment then renders that view model's LiveData streams (messages, errors, recording timer,
 * sheets, navigation requests). Taps on message rows come back through the
 * ChatDetailAdapterActionHandler overrides, which forward to the view model or navigate. Screens
 * pushed on top return photos, videos, locations and block state through keys in the current back
 * stack entry's SavedStateHandle. Camera, video, document picking and permissions go through
 * activity result launchers, and the report-abuse flow shares isFromReportAbuse and
 * reportAbuseImageSelectionClosure with pickMediaContract to get its attachment back.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ClipData
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.customView.FadingSnackBar
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.clipboardManager
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.isHasPermissionMultiple
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.physicalScreenRectDp
import com.velvemex.nkenne.extension.setUpSnackbar
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BlockUnblockSubscriberHelper
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.chatDetailFragmentModule
import com.velvemex.nkenne.util.Constants
import com.velvemex.nkenne.util.RealPathUtil
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.File

class ChatDetailFragment : BaseFragment(), ChatDetailAdapterActionHandler {
    private val args: ChatDetailFragmentArgs by navArgs()
    private val json: Json by inject()
    private val requestManager: RequestManager by inject()
    private val blockUnblockHelper: BlockUnblockSubscriberHelper by inject()
    /**
     * Created on first access; requireContext() throws if that first access happens while the
     * fragment is not attached.
     */
    internal val noInternetView: NoInternetView by lazy {
        NoInternetView(requireContext())
    }

    internal val picasso: Picasso by inject()


    internal val dialogHelper: MaterialDialogHelper by inject()
    internal val bottomSheetHelper: BottomSheetHelper by inject()
    internal val activityViewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Assigned in inOnCreateView; any observer or click handler that runs before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChatDetailFragmentViewModel

    private lateinit var messageTextField: TextInputEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ChatDetailAdapter
    private lateinit var attachFileImageView: ImageView
    lateinit var messageTypeLayout: LinearLayout
    lateinit var recordingLayout: LinearLayout
    /**
     * Holds the most recent long-press popup, so a new long press can dismiss it before opening
     * another.
     */
    private var lastPopupWindow: PopupWindow? = null
    /**
     * Set just before the picker is launched for a report-abuse attachment, so pickMediaContract
     * returns the file to the report sheet instead of opening a preview; cleared on every path
     * that consumes or abandons that pick.
     */
    private var isFromReportAbuse:Boolean=false

    // Receives the file picked as a report-abuse attachment
    private var reportAbuseImageSelectionClosure: ((File?) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_chat_detail
    }

    override fun registerModule(): Module {
        return chatDetailFragmentModule
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The previous entry's SavedStateHandle is the screen this chat returns to, so values set
        // on it are read there after navigating up.
        val localNavController = findNavController()
        val previousBackStackEntry = localNavController.previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        // Handles system back the same way as the back arrow in onBackImageClick, tied to the view
        // lifecycle so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            hideKeyboard()
            if (viewModel.isDataLoaded())
                // The chat box id is passed back under "clear_count" only once the view model
                // reports its data as loaded; before that, nothing is handed back.
                savedStateHandle?.set("clear_count", args.chatBoxId)
            localNavController.navigateUp()
            // The callback removes itself after the first back press, so this handler runs at most
            // once per view.
            remove()
        }
        view.findViewById<MaterialTextView>(R.id.fragment_chat_recording_cancel_text_view)
            .setOnClickListener {
                viewModel.cancelRecording()
            }
        view.findViewById<ImageView>(R.id.fragment_chat_detail_back_image_view)
            .setOnClickListener {
                onBackImageClick(savedStateHandle, localNavController)
            }


        view.findViewById<ImageView>(R.id.fragment_chat_detail_mic_send_image_view)
            .setOnClickListener {
                // The single button acts as both microphone and send: blank text starts recording,
                // any other text is sent.
                val messageText = messageTextField.text ?: return@setOnClickListener
                // isBlank already covers the empty case, so "   " counts as blank and starts
                // recording instead of sending spaces.
                if (messageText.toString().isEmpty() || messageText.toString().isBlank()) {
                    hideKeyboard()
                    // When the permission is missing, the request goes through
                    // recordAudioPermissionContract, and recording is not started from this click.
                    if (view.context.isHasPermission(recordAudioPermission)) {
                        lifecycleScope.launch {
                            startAudioRecording()
                        }
                    } else
                        recordAudioPermissionContract.launch(recordAudioPermission)
                } else {
                    viewModel.sendMessage(messageText.toString())
                    // Clearing the field fires messageTextWatcher, which switches the icon back to
                    // the microphone.
                    messageTextField.setText("")
                }
            }

        view.findViewById<ImageView>(R.id.fragment_chat_detail_attach_file_image_view)
            .setOnClickListener {

                bottomSheetHelper.showMediaSelectionSheet(
                    view.context,
                    CapturePhotoAction(view, this),
                    PickMediaAction(view, this),
                    null,
                    LoadLanguageLessonsAction(this),
                    RecordVideoAction(this, view),
                    RequestFollowingAction(this),
                    true,
                    RequestAchievementsAction(this),
                    ShowLocationAction(this))
            }
        view.findViewById<ImageView>(R.id.fragment_chat_detail_microphone_layout)
            .setOnClickListener {
                // Sends the recording with no argument and a false flag; the view model decides
                // what that means.
                viewModel.sendMediaRecordingMessage(null, false)
            }
        // The current entry's SavedStateHandle receives results set by destinations opened from
        // this chat, such as image, video and location previews.
        val savedStateHandle1 = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle1?.getLiveData<String?>(
            "image_path"
        )?.observe(viewLifecycleOwner) {
            // Null, empty or blank paths are ignored, so only a real path is sent.
            if (it != null && it.isNotEmpty() && !it.isBlank()) {
                viewModel.sendMediaImageMessage(it)
                // The key is removed after sending, so the stored path is not sent a second time.
                savedStateHandle1?.remove<String>("image_path")
            }
        }
        savedStateHandle1?.getLiveData<String?>(
            "video_path"
        )?.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty() && !it.isBlank()) {
                viewModel.sendMediaVideoMessage(it)
                savedStateHandle1?.remove<String>("video_path")
            }
        }

        savedStateHandle1?.getLiveData<Triple<Double, Double, String?>>(
            "location_coordinates"
        )?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            Timber.e(" location_coordinates ---> $it")
            // A missing third component (the location text) is sent as an empty string.
            viewModel.sendLocation(it.first, it.second, it.third ?: "")
            savedStateHandle1?.remove<Triple<Double, Double, String?>>("location_coordinates")
        }
        savedStateHandle1?.getLiveData<Boolean?>(
            "isUserBlocked"
        )?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A block state returned by a screen pushed on top is applied, and the key is removed
            // so it is applied once.
            viewModel.updateChatBlocked(it)
            savedStateHandle1?.remove<Boolean?>("isUserBlocked")
        }

    }

    /**
     * Same steps as the system back callback, except that it does not remove any callback.
     */
    private fun onBackImageClick(
        savedStateHandle: SavedStateHandle?,
        localNavController: NavController
    ) {
        hideKeyboard()
        if (viewModel.isDataLoaded())
            savedStateHandle?.set("clear_count", args.chatBoxId)
        localNavController.navigateUp()
    }


    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // The five navigation arguments are passed positionally to the Koin factory, so their
        // order must match the view model's constructor parameters.
        viewModel = getViewModel(parameters = {
            parametersOf(
                args.otherUserId,
                args.otherUserName,
                args.otherUserImage,
                args.chatBoxId,
                args.isSupportTeam
            )
        })

        adapter = ChatDetailAdapter(args.otherUserId, picasso, this, requestManager, json)
        // recyclerView is lateinit and must already be assigned by initializeView, or this line
        // throws.
        recyclerView.adapter = adapter
        lifecycleScope.launch {
            val mainContext = this@ChatDetailFragment
            var otherUserNameToShow = args.otherUserName
            mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_detail_other_person_name_text_view)
                .apply {
                    this.text = otherUserNameToShow
                }

            mRootView.findViewById<MyCircleImageView>(R.id.fragment_chat_detail_other_person_image_view)
                .apply {
                    // With no image URL, the avatar is chosen from local drawables; otherwise
                    // Picasso loads the URL and falls back to default_avatar on error.
                    if (args.otherUserImage == null) {
                        // User Does not have Profile Image
                        when {
                            // A support-team chat whose other user id is 70 gets the support team
                            // logo; any other support-team id gets the tutor image.
                            args.isSupportTeam && args.otherUserId == 70L -> {
                                setImageResource(R.drawable.nkenne_support_team_logo)
                            }

                            args.isSupportTeam && args.otherUserId != 70L -> {
                                setImageResource(R.drawable.chat_tutor_image)
                            }

                            else -> {
                                // Other Users
                                setImageResource(R.drawable.default_avatar)
                            }
                        }
                    } else {
                        picasso.load(args.otherUserImage).fit().centerCrop()
                            .error(R.drawable.default_avatar).into(this)
                    }
                    setOnClickListener {
                        // Avatar taps do nothing in support-team chats.
                        if (mainContext.args.isSupportTeam) return@setOnClickListener
                        hideKeyboard()
                        // When the chat was opened from a profile, navigating up returns to that
                        // profile instead of pushing a new one; otherwise the profile is
                        // requested, and the userProfile observer below navigates once it arrives.
                        if (mainContext.args.isFromProfile) {
                            mainContext.navigateUp()
                        } else {
                            mainContext.viewModel.requestUserProfile(mainContext.args.otherUserId, true)
                        }
                    }
                }
        }
        // User Profile

        observe(viewModel.userProfile) {
            if (it == null) return@observe
            // Support-team chats never navigate to a profile, even if a profile value arrives.
            if (args.isSupportTeam) return@observe
            navigate(
                ChatDetailFragmentDirections.toOtherUserProfile(
                    it.first.id.toString(), it.second
                )
            )
        }

        val indicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_chat_detail_progress_bar)

        // Progress bar, no-internet view, progress dialog and snackbar are bound through shared
        // extension helpers that observe the given LiveData.
        setupProgressBar(viewModel.showHideProgressBar, indicator)

        val parentView = mRootView.findViewById<FrameLayout>(R.id.fragment_chat_detail_centered_view)
        setupNoInternetCenterView(viewModel.showHideNoInternetView, noInternetView, parentView)

        observe(viewModel.showHideNoInternetView) {
            // Any non-null value disables the send area and dims it to half opacity; null enables
            // it again at full opacity.
            if (it != null) {
                Timber.e(" go for  showHideNoInternetView Value ${it}")
                setLayoutAndChildrenEnabled(
                    mRootView.findViewById<View>(R.id.fragment_chat_detail_send_message_layout) as ViewGroup,
                    false
                )
            } else
                setLayoutAndChildrenEnabled(
                    mRootView.findViewById<View>(R.id.fragment_chat_detail_send_message_layout) as ViewGroup,
                    true
                )
        }

        noInternetView.setButtonClickListener {
            // Each retry tap builds a new ChatDetailNoInternetRetry and invokes it with the tapped
            // view.
            ChatDetailNoInternetRetry(parentView, this)(it)
        }
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        val fragmentChatDetailNoMessageLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_chat_detail_no_message_layout)

        observe(viewModel.showNoMessage) {
            // The whole list is redrawn on every emission, and the empty-chat layout is shown only
            // while the value is non-null.
            adapter.notifyDataSetChanged()
            fragmentChatDetailNoMessageLayout.visible(it != null)
        }

        observe(viewModel.messages) {
            if (it == null) return@observe
            // A null list is skipped, so the adapter keeps its previous items.
            adapter.items = it
        }

        observe(viewModel.deleteMessageError) {
            if (it == null) return@observe
            // The first component of the error pair is the dialog content; the whole pair goes to
            // the retry action on the positive button.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it.first,
                positiveClickClosure = ChatDetailDeleteMessageAction(this, it)
            )
        }

        observe(viewModel.imageUploadFailureError) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it.first,
                positiveClickClosure = ChatDetailSendMediaImageAction(this, it)
            )
        }

        observe(viewModel.videoUploadFailureError) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it.first,
                positiveClickClosure = ChatDetailSendMediaVideoAction(this, it)
            )
        }
        val fragmentChatDetailDurationTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_detail_duration_text_view)
        observe(viewModel.audioRecordingTimer) {
            // A new ChatDetailDurationUpdater is built for every timer tick and given the tick
            // value, including null.
            ChatDetailDurationUpdater(fragmentChatDetailDurationTextView)(it)
        }

        observe(viewModel.audioUploadFailure) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it.first,
                positiveClickClosure = ChatDetailSendMediaRecordingAction(this, it)
            )
        }

        observe(viewModel.audioUploadDone) {
            if (it == null) return@observe
            // After a recording uploads, the typing row comes back and the recording row is
            // hidden.
            messageTypeLayout.visible()
            recordingLayout.gone()
        }

        observe(viewModel.reportAbusedError) {
            if (it == null) return@observe
            // Shows the default internet dialog content whatever the error holds; the positive
            // action receives the error value.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                dialogContent = MaterialDialogContent.internetDefault(),
                positiveClickClosure = ChatDetailReportAbuseAction(this, it))
        }

        observe(viewModel.notifyAudioMessage) {
            // The pair's second component is passed as the first argument and the first component
            // as the second, so the order differs from the pair's.
            if (it == null) return@observe
            (recyclerView.adapter as? ChatDetailAdapter)?.updateItemAtPlayType(it.second, it.first)
        }
        observe(viewModel.notifyAudioMessageSeekPosition) {
            if (it == null) return@observe
            // findViewByPosition returns null for rows not currently laid out, so off-screen rows
            // are skipped; the row's text and slider are found through tags held in string
            // resources.
            val audioPlayPositionTextView =
                recyclerView.layoutManager?.findViewByPosition(it.second)
                    ?.findViewWithTag<MaterialTextView>(getString(R.string.message_audio_play_position_tag))
            audioPlayPositionTextView?.text = it.first.currentSeekPosition().millisecondsToFormattedSeconds

            val audioPlayTrack =
                recyclerView.layoutManager?.findViewByPosition(it.second)
                    ?.findViewWithTag<Slider>(getString(R.string.message_audio_play_slider_tag))
            // The position is kept inside the slider's range, which falls back to one unit when
            // the message has no duration.
            audioPlayTrack?.apply { value = it.first.currentSeekPosition().toFloat().coerceIn(valueFrom, valueTo) }
        }
        observe(viewModel.userFollowings) {
            if (it == null) return@observe
            // The share-profile sheet is built and shown in a coroutine with the fragment's
            // current root view.
            lifecycleScope.launch {
                ChatDetailShareProfileSheet(this@ChatDetailFragment, mRootView, it).show()
            }
        }

        observe(viewModel.languageMinimalLessons) {
            if (it == null) return@observe
            bottomSheetHelper.showChatLessonSelectorSheet(
                mRootView.context,
                ChatDetailSendLessonsAction(this), it,
                picasso
            )
        }
        // Unlike the other observers, this one has no null check, and each emission launches a new
        // ChatDetailLessonOpenAction.
        observe(viewModel.lessonDetail) { lessonDetail ->
            lifecycleScope.launch {
                ChatDetailLessonOpenAction(lessonDetail, this@ChatDetailFragment, mRootView).show()
            }
        }
        observe(viewModel.userAchievements) {
            if (it == null) return@observe
            bottomSheetHelper.showChatAchievementSelectorSheet(
                mRootView.context,
                it, picasso, ChatDetailSendAchievementsAction(this)
            )
        }
        observe(viewModel.isChatBlocked) {
            ChatDetailRestrictedVisibility(mRootView)(it)
        }
        observe(blockUnblockHelper.isUserBlockedUs()) {
            if (it == null) return@observe
            // Blocked-us events for any other user are ignored, so only this chat's other user
            // changes its blocked state.
            if (args.otherUserId != it.first) return@observe
            viewModel.updateChatBlocked(it.second)
        }

        observe(viewModel.achievementInfoView) {
            if (it == null) return@observe
            // The third-to-last argument is whether the badge's name appears in the user's
            // achievement list; a badge named like one in that list gives true, any other gives
            // false.
            val singleAchievement =
                it.first.find { userAchievement -> userAchievement.badgeName == it.second.badgeName }
            navigate(
                ChatDetailFragmentDirections.toViewAchievement(
                    it.second.toSerialize(),
                    it.third,
                    singleAchievement != null
                )
            )
        }
        observe(viewModel.scrollToBottom) {
            if (it == null) return@observe
            (recyclerView.layoutManager as? LinearLayoutManager)?.smoothScrollToPosition(
                recyclerView,
                null,
                0
            )
        }
        val fragmentChatDetailFadingSnackBar =
            mRootView.findViewById<FadingSnackBar>(R.id.fragment_chat_detail_fading_snackbar)
        setUpSnackbar(viewModel.showSnackbar, fragmentChatDetailFadingSnackBar)
    }

    /**
     * Assigns the lateinit views that inOnCreateView, the click handlers and the observers use.
     */
    override fun initializeView(view: View) {

        messageTextField =
            view.findViewById(R.id.fragment_chat_detail_message_input_edit_text)
        recyclerView = view.findViewById(R.id.fragment_chat_detail_recycler_view)
        messageTypeLayout = view.findViewById(R.id.fragment_chat_detail_message_type_layout)
        attachFileImageView = view.findViewById(R.id.fragment_chat_detail_attach_file_image_view)
        recordingLayout = view.findViewById(R.id.fragment_chat_detail_video_recording_layout)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added on resume and removed on stop.
        messageTextField.addTextChangedListener(messageTextWatcher)
        // Records this chat's other user id as the open chat while the screen is resumed; onStop
        // clears it back to null.
        Constants.currentUserOpenChatId = args.otherUserId
    }

    override fun onStop() {
        super.onStop()
        messageTextField.removeTextChangedListener(messageTextWatcher)
        Constants.currentUserOpenChatId = null

    }



    /**
     * Popup for someone else's message: it offers copy (text messages only) and report abuse,
     * anchored 70 pixels from the left at the pressed row's top edge on screen.
     */
    override fun onOtherMessageLongPress(message: Message, view: View) {
        // Only one popup stays open, because any popup still showing is dismissed before the new
        // one is built.
        if (lastPopupWindow != null && lastPopupWindow!!.isShowing) {
            lastPopupWindow?.dismiss()
        }
        val tempPopupWindow = PopupWindow(requireContext())
        tempPopupWindow.contentView =
            layoutInflater.inflate(R.layout.other_message_popup_menu_window, null)
        tempPopupWindow.isOutsideTouchable = true
        tempPopupWindow.isFocusable = true
        tempPopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        tempPopupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        // A 1×1 alpha-only bitmap gives the window a non-null, practically empty background.
        tempPopupWindow.setBackgroundDrawable(
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ALPHA_8
            ).toDrawable(resources)
        )
        val otherPopUpWindowCopyLayout =
            tempPopupWindow.contentView.findViewById<LinearLayout>(R.id.other_message_popup_menu_window_copy_layout)
        // Copy is shown only when the message has no media (MediaType.NONE).
        otherPopUpWindowCopyLayout.visible(message.mediaType == Message.MediaType.NONE)
        otherPopUpWindowCopyLayout.setOnClickListener {
            (context?.clipboardManager)?.setPrimaryClip(
                ClipData.newPlainText(
                    "", message.message
                )
            )
            lastPopupWindow?.dismiss()
            context?.toast(getString(R.string.message_copied_to_clipboard))
        }
        tempPopupWindow.contentView.findViewById<LinearLayout>(R.id.other_message_popup_menu_window_report_abuse_layout)
            .setOnClickListener {
                lastPopupWindow?.dismiss()
                //Report Abused Action
                showReportAbuseBottomSheet(null, "",  "", "")
            }
        // getLocationOnScreen fills [x, y], so location.last() is the row's top edge on screen.
        val location = IntArray(2) { 0 }
        view.getLocationOnScreen(location)
        tempPopupWindow.showAtLocation(requireView(), Gravity.NO_GRAVITY, 70, location.last())
        lastPopupWindow = tempPopupWindow
    }

    /**
     * Popup for the user's own message: it offers copy (text only) and remove, with isFirstItem
     * passed through to the delete request.
     */
    override fun onMyMessageLongPress(message: Message, view: View, isFirstItem: Boolean) {
        if (lastPopupWindow != null && lastPopupWindow!!.isShowing) {
            lastPopupWindow?.dismiss()
        }
        val tempPopupWindow = PopupWindow(requireContext())
        tempPopupWindow.contentView =
            layoutInflater.inflate(R.layout.my_message_popup_menu_window, null)
        tempPopupWindow.isOutsideTouchable = true
        tempPopupWindow.isFocusable = true
        tempPopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        tempPopupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        tempPopupWindow.setBackgroundDrawable(
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ALPHA_8
            ).toDrawable(resources)
        )
        val myPopUpWindowCopyLayout =
            tempPopupWindow.contentView.findViewById<LinearLayout>(R.id.my_message_popup_menu_window_copy_layout)
        myPopUpWindowCopyLayout.visible(message.mediaType == Message.MediaType.NONE)
        myPopUpWindowCopyLayout.setOnClickListener {
            (context?.clipboardManager)?.setPrimaryClip(
                ClipData.newPlainText(
                    "", message.message
                )
            )
            lastPopupWindow?.dismiss()
            context?.toast(getString(R.string.message_copied_to_clipboard))
        }
        tempPopupWindow.contentView.findViewById<LinearLayout>(R.id.my_message_popup_menu_window_remove_layout)
            .setOnClickListener {
                lastPopupWindow?.dismiss()
                viewModel.deleteMessage(message.id, isFirstItem)
            }
        // The x offset is the screen width from physicalScreenRectDp plus 70, so a width of 360
        // gives 430, which is then passed to showAtLocation as a plain integer.
        val xOffset =
            tempPopupWindow.contentView.context.physicalScreenRectDp.width().plus(70).toFloat()
        val location = IntArray(2) { 0 }
        view.getLocationOnScreen(location)

        tempPopupWindow.showAtLocation(
            requireView(),
            Gravity.NO_GRAVITY,
            xOffset.toInt(),
            location.last()
        )
        lastPopupWindow = tempPopupWindow
    }

    override fun onImagePreviewPress(message: Message) {
        // Messages without a media path open nothing.
        val mediaPath = message.mediaPath ?: return
        lifecycleScope.launch {
            val userDetails =
                viewModel.sharedPrefHelper.user() ?: return@launch
            // The sender label is "You" when the sender id matches the stored user, otherwise the
            // other user's name; with no stored user, nothing opens.
            val mediaFrom =
                if (message.senderId == userDetails.id) "You" else args.otherUserName
            navigate(
                ChatDetailFragmentDirections.toChatImagePreview(
                    mediaPath,
                    message.createdAt?.time ?: 0L,
                    mediaFrom
                )
            )
        }
    }
    override fun onVideoPreviewPress(message: Message) {
        val mediaPath = message.mediaPath ?: return
        lifecycleScope.launch {
            val userDetails =
                viewModel.sharedPrefHelper.user() ?: return@launch
            val mediaFrom =
                if (message.senderId == userDetails.id) "You" else args.otherUserName
            navigate(
                ChatDetailFragmentDirections.toChatVideoPreview(
                    mediaPath,
                    message.createdAt?.time ?: 0L,
                    mediaFrom
                )
            )
        }
    }

    override fun onAudioPreviewPress(message: Message, itemIndex: Int) {
        val mediaPath = message.mediaPath ?: return
        // If the activity's player is playing, its play/pause handler runs first and its Job is
        // joined, so the message audio starts only after that call finishes.
        if (activityViewModel.isPlaying()) {
            lifecycleScope.launch {
                activityViewModel.handlePlayPauseButton().join()
                viewModel.playMessageAudio(message, itemIndex, mediaPath)
            }
        } else {
            viewModel.playMessageAudio(message, itemIndex, mediaPath)
        }
    }

    override fun onAudioTrackSlideStart(playType: AudioPlayType, message: Message) {
        viewModel.handleOnAudioTrackSlideStart(message, playType)
    }

    override fun onAudioSliderChange(message: Message, itemIndex: Int, slideValue: Float) {
        viewModel.handleAudioSliderValueChange(message, slideValue)
    }

    override fun onLocationPreviewPress(message: Message) {
        val mediaPath = message.mediaPath ?: return
        // The media path holds "lat,lng", so a path "6.5,3.4" gives lat "6.5" and lng "3.4", both
        // passed on as strings.
        val locationSplit = mediaPath.split(",")
        val lat = locationSplit[0]
        val lng = locationSplit[1]
        hideKeyboard()
        navigate(ChatDetailFragmentDirections.toSendShowLocation(lat, lng))
    }

    override fun onUserProfilePreviewPress(message: Message) {

        // For profile-share messages, the message text holds the user id; text that does not parse
        // as a Long is ignored.
        val userId = message.message.toLongOrNull() ?: return
        hideKeyboard()

        lifecycleScope.launch {
            handleUserProfilePreviewPress(userId)
        }
    }

    override fun onSingleAchievementItemClick(achievement: Badge, isFromCurrentUser: Boolean) {
        hideKeyboard()
        // The view model receives the opposite of isFromCurrentUser.
        viewModel.requestAchievementForView(achievement, !isFromCurrentUser)
    }

    override fun onSingleLessonDetailPreviewPress(minimalLesson: MinimalLesson) {
        viewModel.requestLessonDetail(minimalLesson.id)
    }

    /**
     * Reopens the report sheet with the values typed so far, so picking an attachment does not
     * lose the detail and reason.
     */
    private fun showReportAbuseBottomSheet(
        attachment: File?,
        previousDetail: String,
        previousAttachment: String,
        previousReason: String,


        ) {
        bottomSheetHelper.showReportAbuseSheet(
            requireContext(), args.otherUserName, attachment, previousDetail, picasso,
            previousReason,
            { detail, reason, attach, closeSheet ->
                viewModel.reportAbuse(detail, attach, reason)
            },{
                // Tapping the attachment slot passes the current detail and reason forward, and
                // previousAttachment passes through unchanged.
                additionDetailText, reason ->
                onAttachmentImageClick(additionDetailText, previousAttachment, reason)
            }
        )
    }

    private fun onAttachmentImageClick(
        previousDetail: String,
        previousAttachment: String,
        previousReason: String,

        ) {
        // Stored so pickMediaContract can reopen the report sheet with the picked file, or with
        // null when no usable path was found.
        reportAbuseImageSelectionClosure = {
            showReportAbuseBottomSheet(it, previousDetail,  previousAttachment,previousReason)
        }

        isFromReportAbuse = true
        // With the storage permissions already granted, an image-only picker opens; otherwise the
        // permission request runs, and it opens its own picker on grant.
        if (requireView().context.isHasPermissionMultiple(STORAGE_PERMISSION))
            pickMediaContract.launch(pickImageDocumentPath)
        else
            readWriteExternalStoragePermissionContract.launch(STORAGE_PERMISSION)
    }

    /**
     * Recursively enables or disables every descendant view, but sets alpha only on the top group
     * (1.0 enabled, 0.5 disabled), because nested groups are reached only through the loop.
     */
    private fun setLayoutAndChildrenEnabled(viewGroup: ViewGroup, enabled: Boolean) {
        viewGroup.alpha = if (enabled) 1.0f else 0.5f
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setLayoutAndChildrenEnabled(child, enabled)
            }
        }
    }

    private val messageTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val messageText = s ?: return
            view?.findViewById<ImageView>(R.id.fragment_chat_detail_mic_send_image_view)?.apply {
                // Same blank rule as the send button: blank text shows the grey microphone, and
                // any other text shows the send icon with its tint removed.
                if (messageText.isNullOrEmpty() || messageText.isBlank()) {
                    setImageResource(R.drawable.mic_icon)
                    imageTintList = context?.backgroundTint(R.color.color_light_gray)
                } else {
                    setImageResource(R.drawable.new_send_message_button)
                    imageTintList = null
                }
            }
        }
    }
    /**
     * Only a granted result continues; a denial does nothing here.
     */
    private val recordAudioPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) {
            lifecycleScope.launch {
                recordAudioPermission()
            }
        }
    }
    val takePictureRequest =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (!success) return@registerForActivityResult
            // The TakePicture result is only a Boolean, so the photo's path comes from
            // viewModel.mediaCaptureFile; without that file nothing opens.
            val capturePicturePath = viewModel.mediaCaptureFile?.path ?: return@registerForActivityResult
            val action = ChatDetailFragmentDirections.toImagePreview(capturePicturePath, args.otherUserName)
            navigate(action)
        }

    val takeVideoRequest =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { succes ->
            if (!succes) return@registerForActivityResult
            // The video's path comes from viewModel.mediaCaptureFile, the same way as for photos.
            val captureVideo = viewModel.mediaCaptureFile?.path ?: return@registerForActivityResult
            navigate(
                ChatDetailFragmentDirections.toVideoPreview(
                    captureVideo,
                    args.otherUserName
                )
            )
        }
    val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { success ->
            if (!success) return@registerForActivityResult
            // When the camera permission is granted, the photo is taken into
            // viewModel.captureImageUri.
            takePictureRequest.launch(viewModel.captureImageUri)
        }

    val videoPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { success ->
            if (!success) {
                // When rationale should be shown, a toast explains the denial; otherwise a dialog
                // is shown whose positive button runs AppSettingsLauncher.
                if (shouldShowRequestPermissionRationale(cameraPermission)) {
                    context.let {
                        it?.toast(getString(R.string.camera_permission_reject_msg))
                    }
                } else {
                    context.let {
                        it?.apply {
                            val message =
                                getString(R.string.camera_permission_reject_msg)
                            dialogHelper.showSimpleTitleContentDialog(
                                callingClassContext = it,
                                dialogContent = MaterialDialogContent(
                                    titleTextRes = R.string.permission_require,
                                    contentText = message,
                                    positiveText = R.string.ok,
                                    negativeText = R.string.cancel
                                ),
                                positiveClickClosure = AppSettingsLauncher(this@ChatDetailFragment)
                            )
                        }
                    }
                }
            } else {
                // When the permission is granted, the video is recorded into
                // viewModel.captureRecordingUri.
                takeVideoRequest.launch(viewModel.captureRecordingUri)
                // Record Video
            }
        }

    val pickMediaContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { imageUri ->
            runCatching {
                val uri = RealPathUtil.getRealPath(context, imageUri)

                // When no file path can be resolved, a toast asks for another item, and a pending
                // report-abuse pick reopens its sheet with no attachment.
                if (uri == null) {
                    context?.toast("Please select another media")
                    if(isFromReportAbuse) {
                        isFromReportAbuse = false
                        reportAbuseImageSelectionClosure?.invoke(null)
                    }
                    return@runCatching
                }
                val file = File(uri)

                if (isFromReportAbuse) {
                    isFromReportAbuse = false
                    reportAbuseImageSelectionClosure?.invoke(file)
                    return@runCatching
                } else {
                    // The file type is chosen by lowercase extension alone: "photo.JPG" gives
                    // "jpg" and opens the image preview, while "clip.mp4", or a file with no
                    // extension, opens the video preview.
                    val extension = file.extension.lowercase()
                    val isImageFile = imageExtensions.contains(extension)
                    val navDirections = if (isImageFile) {
                        ChatDetailFragmentDirections.toImagePreview(file.path, args.otherUserName)
                    } else {
                        ChatDetailFragmentDirections.toVideoPreview(file.path, args.otherUserName)
                    }
                    navigate(navDirections)
                }
            }
        }
    val readWriteExternalStoragePermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            val isNotAllowed = permissionMap.values.any { !it }
            if (isNotAllowed) {
                isFromReportAbuse = false
            } else {
                // After a grant, the picker opens with both image and video types.
                pickMediaContract.launch(pickMediaDocumentPath)
            }
        }


    companion object {
        private val cameraPermission = android.Manifest.permission.CAMERA
        private val recordAudioPermission = android.Manifest.permission.RECORD_AUDIO
        /**
         * On API 33 and above, the separate image and video read permissions are requested; below
         * that, READ_EXTERNAL_STORAGE is requested.
         */
        val STORAGE_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            ) else arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val pickMediaDocumentPath = arrayOf("image/*", "video/*")
        private val pickImageDocumentPath = arrayOf("image/*")
        /**
         * Extensions compared against the lowercased file extension; anything not listed is
         * treated as video.
         */
        private val imageExtensions =
            listOf("png", "jpeg", "gif", "webp", "svg", "avif", "jpg", "raw")
    }
}
