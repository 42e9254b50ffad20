/*
 * Shows a chat video in a player screen with play/pause, a seek slider, share and save-to-gallery
 * actions, plus the sender name and send time. The fragment holds no playback state of its own:
 * inOnCreateView observes the view model's player, duration, seek position, play state, progress
 * and download results, and onViewCreated turns taps into view model calls. downloadImageView and
 * playPauseLayout are lateinit, so initializeView must assign them before onViewCreated or the
 * permission callbacks read them. Saving first checks permissions; when a request is granted, its
 * callback clicks the download button again to retry the save.
 */
package com.velvemex.nkenne.fragments.chatVideoPreview

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.getWeekDay
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.shareTextIntent
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getChatVideoPreviewFragmentModule
import com.velvemex.nkenne.util.Constants
import org.koin.android.ext.android.inject
import java.util.Calendar

class ChatVideoPreviewFragment :
    MainMVVMNavigationFragment<ChatVideoPreviewFragmentViewModel>(
        ChatVideoPreviewFragmentViewModel::class
    ) {

    private val dialogHelper: MaterialDialogHelper by inject()
    private val args by navArgs<ChatVideoPreviewFragmentArgs>()
    /**
     * Assigned in initializeView and read by its click listener and by both permission callbacks;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var downloadImageView: ImageView
    private lateinit var playPauseLayout: FrameLayout

    override fun getLayoutResId(): Int
        = R.layout.fragment_chat_video_preview
    override fun registerModule(): org.koin.core.module.Module? = getChatVideoPreviewFragmentModule()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view lifecycle, and it also removes itself after the first
        // back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        view.findViewById<ImageView>(R.id.fragment_chat_video_preview_back_image_view)
            .setOnClickListener {
                navigateUp()
            }

        view.findViewById<MaterialTextView>(R.id.fragment_chat_video_preview_person_text_view).text =
            args.userName

        view.findViewById<ImageView>(R.id.fragment_chat_video_preview_share_image_view)
            .setOnClickListener {

                // Called only while playing, because the same call also serves the play/pause
                // button, so playback stops before the share sheet opens.
                if (viewModel.isPlaying()) viewModel.handlePlayPauseButton()

                // Shares the video path as plain text, not the video file itself.
                view.context.shareTextIntent(args.videoPath)
            }

        downloadImageView.setOnClickListener {

            if (viewModel.isPlaying()) viewModel.handlePlayPauseButton()

            // From Android Q the save needs only ACCESS_MEDIA_LOCATION. Older versions need both
            // read and write external storage. mediaLocationPermission holds a single entry, so
            // first() is that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (view.context.isHasPermission(*mediaLocationPermission)) {
                    viewModel.saveVideoIntoGallery(args.videoPath)
                } else {
                    mediaLocationPermissionContract.launch(mediaLocationPermission.first())
                }
            } else {
                if (view.context.isHasPermission(*storagePermissions)) {
                    viewModel.saveVideoIntoGallery(args.videoPath)
                } else {
                    readWriteExternalStoragePermissionContract.launch(storagePermissions)
                }
            }
        }

        // Every tap goes to the view model, which updates getPlayWhenReady and so the icon below.
        playPauseLayout.setOnClickListener {
            viewModel.handlePlayPauseButton()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_chat_video_preview_progress_bar)

        // The progress bar and the play/pause control are shown alternately, never together.
        observe(viewModel.showHideProgressBar) { bool ->

            playPauseLayout.visible(bool.not())
            progressBar.visible(bool)
        }

        val playerControlView =
            mRootView.findViewById<StyledPlayerView>(R.id.fragment_chat_video_preview_player_view)

        // A null player is ignored. Each non-null emission attaches the player to the view, sets
        // the media item again from args.videoPath and prepares it.
        observe(viewModel.getSetPlayer()) {

            if (it == null) return@observe

            playerControlView.player = it

            val mediaItem = MediaItem.fromUri(args.videoPath)
            it.setMediaItem(mediaItem)

            it.prepare()
        }

        val slider = mRootView.findViewById<Slider>(R.id.fragment_chat_video_preview_slider)

        val totalDurationTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_video_preview_total_duration_text_view)

        observe(viewModel.getTotalDuration()) {

            it ?: return@observe

            // second sets the slider maximum and first is the text shown for the total duration.
            // A duration that is not above valueFrom leaves valueTo as it was, since an empty
            // range makes the slider throw.
            if (it.second.toFloat() > slider.valueFrom) slider.valueTo = it.second.toFloat()
            totalDurationTextView.text = it.first
        }

        val initialDurationTextView = mRootView.findViewById<MaterialTextView>(
            R.id.fragment_chat_video_preview_initial_duration_text_view
        )

        // first is the elapsed-time text. If second is null, only the text changes and the slider
        // keeps its position.
        observe(viewModel.getStartSeekDuration()) {

            it ?: return@observe

            initialDurationTextView.text = it.first
            it.second?.let { value -> slider.value = value.toFloat() }
        }

        // The time comes from args.dateTime. Minutes are not zero-padded, so 14:05 is shown as
        // "<day> at 14:5".
        val calender = Constants.calendar
        calender.timeInMillis = args.dateTime

        val day = calender[Calendar.DAY_OF_WEEK].getWeekDay()
        val hour = calender[Calendar.HOUR_OF_DAY]
        val min = calender[Calendar.MINUTE]

        mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_video_preview_datetime_text_view).text =
            "$day at $hour:$min"

        val playPauseImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_chat_video_preview_play_pause_image_view)

        // true shows the pause icon, meaning playback is on or about to start. false shows the
        // play icon.
        observe(viewModel.getPlayWhenReady()) {

            it ?: return@observe

            playPauseImageView.setImageResource(
                if (it) R.drawable.pause_vector_icon
                else R.drawable.black_play_icon
            )
        }

        // The slider is also moved in code by the seek-position observer above. Without the
        // fromUser check, each of those updates would seek the player again.
        slider.addOnChangeListener { _, value, fromUser ->

            if (fromUser.not()) return@addOnChangeListener

            viewModel.seekTo(value)
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        // A null error is skipped. If the fragment is detached, context is null and no toast is
        // shown.
        observe(viewModel.getVideoDownloadError()) {

            it ?: return@observe

            context?.toast(it)
        }

        // Any non-null value counts as success, and only a fixed message is shown.
        observe(viewModel.getVideoSaved()) {

            it ?: return@observe

            context?.toast(getString(R.string.video_saved_successfully))
        }
    }

    override fun initializeView(view: View) {
        downloadImageView =
            view.findViewById(R.id.fragment_remote_image_preview_download_image_view)

        playPauseLayout =
            view.findViewById(R.id.fragment_chat_video_preview_play_pause_layout)
    }

    /**
     * Forwards the pause to the view model, which supplies the player, so leaving the screen can
     * stop playback.
     */
    override fun onPause() {
        super.onPause()
        viewModel.handleOnPause()
    }

    companion object {

        /**
         * Requested together on versions below Q. Both must be granted before the save goes ahead.
         */
        private val storagePermissions =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        /**
         * A single-entry array, so it can be spread into isHasPermission and passed to the
         * single-permission contract via first().
         */
        private val mediaLocationPermission =
            arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION)
    }

    // Retries the download once every requested permission has been granted
    private val readWriteExternalStoragePermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {

        // Returns if any permission was denied. An empty result map also reaches the retry, and
        // that click checks the permissions again.
        if (it.isNotEmpty() && it.any { permission -> permission.value.not() }) return@registerForActivityResult

        // performClick runs the download listener again, which re-checks the permissions and then
        // saves.
        downloadImageView.performClick()
    }

    private val mediaLocationPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {

        // On denial nothing happens and no message is shown.
        if (it.not()) return@registerForActivityResult

        downloadImageView.performClick()
    }
}
