/*
 * Shows one podcast, passed in as a JSON navigation argument, and lets the user play or pause it,
 * download it and share a link to it. inOnCreateView decodes the podcast, builds this screen's
 * view model with it through Koin, fills in the text and wires play and pause. It then renders
 * download state from four flows on the activity-wide view model. onViewCreated wires the back,
 * download and share actions. The viewModel and podcastDownloadImageView fields are lateinit, so
 * inOnCreateView and initializeView must run before any listener, collector or onPause reads them.
 */
package com.velvemex.nkenne.fragments.podcastDetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.podcastDetailFragmentModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class PodcastDetailFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this screen reads the same player and download state that
     * other screens share.
     */
    private val mainActivityViewModel:MainActivityViewModel by sharedViewModel()
    private val dialogHelper:MaterialDialogHelper by inject()
    private val args:PodcastDetailFragmentArgs by navArgs()
    /**
     * Assigned in inOnCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PodcastDetailFragmentViewModel
    /**
     * Only the podcastDownloadDone collector sets this. Once it is true, the download click does
     * nothing.
     */
    var isPodcastDownloaded:Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_podcast_detail_back_image_view).setOnClickListener{
            navigateUp()
        }
        // The callback is tied to the view's lifecycle and also removes itself after navigating, so
        // it does not catch back presses on later screens.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            this.remove()
        }

        podcastDownloadImageView.setOnClickListener {
            // A podcast already marked as downloaded is not downloaded twice; without a
            // subscription the trial screen opens instead.
            if(isPodcastDownloaded) return@setOnClickListener
            // The subscription check and the start of the download run in a coroutine tied to this
            // fragment's lifecycle.
            lifecycleScope.launch {
                if (mainActivityViewModel.isUserHaveSubscription())
                    mainActivityViewModel.downloadPodcast(viewModel.podcast)
                else navigate(PodcastDetailFragmentDirections.toTrailFragment())
            }
        }
        view.findViewById<ImageView>(R.id.fragment_podcast_detail_share_podcast_image_view).setOnClickListener{
            lifecycleScope.launch {
                val progressDialog = dialogHelper.showProgressDialog(requireContext(), ProgressDialogContent(R.string.generating_shareable_link))
                // The link is requested with the raw JSON argument, not the decoded Podcast.
                val result = mainActivityViewModel.getShareableLink("podcast_detail",args.podcast)
                progressDialog.dismiss()
                // A null result means no link was made. The dialog is already dismissed, so
                // nothing else happens.
                if(result == null) return@launch
                activity?.shareApp(result.toString(), "Check out this podcast on Nkenne App: $result")
            }
        }
    }

    override fun getLayoutResId(): Int  = R.layout.fragment_podcast_detail

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // A malformed argument makes decoding throw, and the screen fails to build.
        val podcast = Json.decodeFromString<Podcast>(args.podcast)
        // The decoded podcast is handed to the Koin definition as a parameter.
        viewModel = getViewModel{ parametersOf(podcast) }
        mRootView.findViewById<MaterialTextView>(R.id.fragment_podcast_detail_title_text_view).text = podcast.title
        mRootView.findViewById<MaterialTextView>(R.id.fragment_podcast_detail_total_duration_text_view).text = podcast.duration
        mRootView.findViewById<MaterialTextView>(R.id.fragment_podcast_detail_description_text_view).text = podcast.description
        mRootView.findViewById<MaterialTextView>(R.id.fragment_podcast_detail_author_name_text_view).text = podcast.author
        val progressBar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_podcast_detail_progress_bar)
        val playIcon = mRootView.findViewById<ImageView>(R.id.fragment_podcast_detail_play_pause_image_view)
        val podcastLayout = mRootView.findViewById<LinearLayout>(R.id.fragment_podcast_detail_play_pause_layout)
        val podcastTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_podcast_detail_play_pause_text_view)
        podcastLayout.setOnClickListener {
            // If the shared player is playing, its toggle runs first and is joined before this
            // screen's player toggles. Otherwise only this screen's player toggles.
            if(mainActivityViewModel.isPlaying()) {
                lifecycleScope.launch {
                    val job:Job = mainActivityViewModel.handlePlayPauseButton()
                    job.join()
                    viewModel.handlePlayPauseButton()
                }
            }
            else viewModel.handlePlayPauseButton()
        }

        // While the progress bar is shown, it takes the place of the play icon and its label.
        observe(viewModel.showHideProgressBar){ shouldShow ->
            progressBar.visible(shouldShow)
            playIcon.visible(!shouldShow)
            podcastTextView.visible(!shouldShow)
        }
        // Null emissions are skipped. The label and icon read viewModel.isPlaying rather than the
        // emitted value.
        observe(viewModel.playWhenReady) { isPlaying ->
            if (isPlaying == null)  return@observe
            podcastTextView.text = if(viewModel.isPlaying) getString(R.string.pause) else getString(R.string.play)
            playIcon.setImageResource(if(viewModel.isPlaying) R.drawable.pause_vector_icon else R.drawable.black_play_icon)
        }

        val progressDownloadBar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_podcast_detail_download_podcast_progress_bar)
        // These collectors use the activity's lifecycleScope, so they run while the activity is
        // started, not only while this fragment's view exists.
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null emission puts the bar back to determinate at 0 without showing it. Any
                // other value hides the download icon and shows an indeterminate spinner.
                mainActivityViewModel.podcastDownloadStarted.collect { shouldDownload ->
                    if(shouldDownload == null) {
                        progressDownloadBar.isIndeterminate = false
                        progressDownloadBar.progress  = 0
                        return@collect
                    }
                    podcastDownloadImageView.gone()
                    progressDownloadBar.isIndeterminate = true
                    progressDownloadBar.visible()
                }
            }
        }
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED)  {
                // Null values are ignored. Other values set the bar's progress, which only shows
                // once the bar is determinate.
                mainActivityViewModel.currentPodcastDownloadProgress.collect { s ->
                    if(s == null) return@collect
                    progressDownloadBar.progress  = s
                }
            }
        }
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On completion the spinner is hidden, the done icon replaces the download icon,
                // and further download taps are blocked.
                mainActivityViewModel.podcastDownloadDone.collect { shouldShow ->
                    if(shouldShow == null) return@collect
                    progressDownloadBar.gone()
                    podcastDownloadImageView.imageTintList = mRootView.context.backgroundTint(R.color.color_on_surface)
                    podcastDownloadImageView.setImageResource(R.drawable.download_done_icon)
                    podcastDownloadImageView.visible()
                    isPodcastDownloaded = true
                }
            }
        }
        activity?.lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Restores the cloud icon and hides the bar. It leaves the bar indeterminate at 0,
                // ready for the next start. isPodcastDownloaded is not touched here.
                mainActivityViewModel.resetPodcastDownloadButton.collect { shouldShow ->
                    if(shouldShow == null) return@collect
                    podcastDownloadImageView.imageTintList = mRootView.context.backgroundTint(R.color.color_on_surface)
                    podcastDownloadImageView.setImageResource(R.drawable.cloud_download_icon)
                    podcastDownloadImageView.visible()
                    progressDownloadBar.gone()
                    progressDownloadBar.isIndeterminate = true
                    progressDownloadBar.progress  = 0
                }
            }
        }
        // Passes this podcast's id to the shared view model's initial download handling, whose
        // flows the collectors above render.
        mainActivityViewModel.handlePodcastDownloadInitialScenario(podcast.id)
        // Pauses this screen's player when the shared player reports that it is playing. For
        // example, if this screen is playing and a true arrives, handleOnPause runs. If false
        // arrives, or this screen is not playing, nothing happens.
        observe(mainActivityViewModel.playWhenReady) { isPlaying ->
            if (isPlaying == null)  return@observe
            if (!isPlaying || !viewModel.isPlaying) return@observe
            viewModel.handleOnPause()
        }
    }

    private lateinit var podcastDownloadImageView:ImageView

    /**
     * Called with the root view to bind the download icon that the click listener and the download
     * collectors use.
     */
    override fun initializeView(view: View) {
        podcastDownloadImageView = view.findViewById(R.id.fragment_podcast_detail_download_image_view)

    }

    /**
     * Playback on this screen is paused whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.handleOnPause()
    }
    /**
     * Supplies the Koin module that provides this screen's dependencies.
     */
    override fun registerModule(): Module  = podcastDetailFragmentModule

}
