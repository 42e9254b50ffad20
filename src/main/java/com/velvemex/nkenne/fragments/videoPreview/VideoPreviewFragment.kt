/*
 * Previews a video, taking its file path and the other user's name from navigation arguments.
 * inOnCreateView creates the view model with that path and binds its player, loading and play
 * state to the views. onViewCreated wires the cancel, back and send actions. Sending stores the
 * path under "video_path" in the previous back stack entry's SavedStateHandle and then navigates
 * up, so the screen below receives it. onPause is forwarded to the view model.
 */
package com.velvemex.nkenne.fragments.videoPreview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.videoPreviewFragmentModule

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VideoPreviewFragment : BaseFragment() {

    private val args: VideoPreviewFragmentArgs by navArgs()
    /**
     * Assigned in inOnCreateView; the click handlers and onPause assume it is already set.
     */
    private lateinit var viewModel: VideoPreviewFragmentViewModel


    override fun getLayoutResId() = R.layout.fragment_video_preview


    override fun registerModule() = videoPreviewFragmentModule

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The video path is handed to the view model's Koin definition as a constructor parameter.
        viewModel = getViewModel { parametersOf(args.videoPath) }
        val progressBar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_video_preview_progress_bar)
        val playPauseLayout = mRootView.findViewById<FrameLayout>(R.id.fragment_video_preview_play_pause_layout)
        playPauseLayout.setOnClickListener { viewModel.handlePlayPauseButton() }
        // The play/pause control and the progress indicator are never shown together: true shows
        // the spinner and hides the control, false does the reverse.
        observe(viewModel.showHideProgressBar) { isShowProgressBar ->
            playPauseLayout.visible(!isShowProgressBar)
            progressBar.visible(isShowProgressBar)

        }
        val videoPlayerView = mRootView.findViewById<StyledPlayerView>(R.id.fragment_video_preview_player_view)
        // A null player is ignored, so the view keeps whatever player it had.
        observe(viewModel.setPlayer) { player ->
            player?.let { videoPlayerView.player = it }
        }
        val playPauseImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_video_preview_play_pause_image_view)
        // true means the video is playing, so the pause icon is shown; false shows the play icon;
        // null leaves the icon unchanged.
        observe(viewModel.playWhenReady) { isPlaying ->
            isPlaying?.let {
                playPauseImageView.setImageResource(
                    if (it) R.drawable.pause_vector_icon else
                        R.drawable.black_play_icon
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Dismiss or Cancel Layout
        view.findViewById<FrameLayout>(R.id.fragment_video_preview_cancel_layout).setOnClickListener {
            this@VideoPreviewFragment.navigateUp()
        }
        view.findViewById<MaterialTextView>(R.id.fragment_video_preview_name_text_view).text = args.otherUserName
        // The callback is bound to the view lifecycle and removes itself after its first use, so
        // later back presses go to the other handlers.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            this@VideoPreviewFragment.navigateUp()
            remove()
        }
        view.findViewById<ImageView>(R.id.fragment_video_preview_send_image_view).setOnClickListener {
            val navController = this@VideoPreviewFragment.findNavController()
            // If there is no previous entry, the path is not delivered, but the screen still
            // navigates up.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "video_path",
                args.videoPath
            )
            navController.navigateUp()

        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the view model react to the fragment pausing, for example while the video is
        // playing.
        viewModel.handleOnPause()
    }

}
