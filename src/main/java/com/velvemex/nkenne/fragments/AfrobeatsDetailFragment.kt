/*
 * Shows one afrobeat track in a detail panel, with play/pause, ten-second skip and seek controls,
 * artwork, title, artist and scrolling lyrics, all driven by the activity-shared
 * MainActivityViewModel. onCreateView inflates the binding, and onViewCreated starts view-lifetime
 * collectors for loading state, total duration and play state, then wires the controls through
 * mediaController. setAfroData must be called after the view exists: it switches the view model to
 * the given Music, feeds its audio into the player once the view model emits one, and downloads
 * lyrics on a background thread before posting them to the UI. Every collector runs only while the
 * view lifecycle is at least STARTED.
 */
package com.velvemex.nkenne.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.databinding.FragmentAfrobeatDetailBinding
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.main.MainFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

@Suppress("DEPRECATION")
class AfrobeatsDetailFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so player state is shared with
     * other fragments of that activity.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: CircularProgressIndicator

    /**
     * Holds the collector that loads audio into the player, so the next setAfroData can cancel it
     * before starting one for a new track.
     */
    private var afroBeatPlayerJob: Job? = null

    /**
     * Kept so onDestroyView can detach the callback; null if there was no activity when the view
     * was created.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun getLayoutResId(): Int = R.layout.fragment_afrobeat_detail

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

    }

    override fun initializeView(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setAfroData later replaces this listener with one that collapses the parent panel.
        view.findViewById<ImageView>(R.id.fragment_afrobeat_detail_back_image_view).setOnClickListener {
            navigateUp()
        }
        // The callback removes itself after one use, so a second back press goes to the default
        // handling; it is removed with the view too.
        backCallback = activity?.onBackPressedDispatcher?.addCallback {
            navigateUp()
            remove()
        }
        progressBar = binding.fragmentAfrobeatDetailProgressBar
        // Exactly one of the play/pause button and the spinner is visible at a time; INVISIBLE
        // keeps their layout space so the controls do not shift.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.showHideProgressBar.collect { isLoading ->

                    if (!isLoading) {
                        // With isLoading false and play-when-ready false, the duration, skip and
                        // slider controls are revealed here; when play-when-ready is true, the
                        // play-state collector below reveals them.
                        if (!mainActivityViewModel.isPlayAfroBeatWhenReady()) {
                            binding.fragmentAfrobeatDetailInitialDurationTextView.visible()
                            binding.fragmentAfrobeatDetailTotalDurationTextView.visible()
                            binding.fragmentAfrobeatDetailReplayTenImageView.visible()
                            binding.fragmentAfrobeatDetailForwardTenImageView.visible()
                            binding.fragmentAfrobeatDetailSlider.visible()
                        }
                    }

                    binding.fragmentAfrobeatDetailPlayPauseImageView.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
                    progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission pairs a display label with a numeric total; null emissions are
                // skipped.
                mainActivityViewModel.afroBeatTotalDuration.collect {
                    it ?: return@collect
                    val value = it.second.toFloat()
                    // A total that is not above valueFrom, such as an unset duration, leaves the
                    // slider range as it is.
                    if (value > binding.fragmentAfrobeatDetailSlider.valueFrom) {
                        binding.fragmentAfrobeatDetailSlider.valueTo = value
                    }
                    // The label is updated even when the slider range is left unchanged.
                    binding.fragmentAfrobeatDetailTotalDurationTextView.text = it.first
                }
            }
        }
        // A null value means there is no play state yet. True reveals the controls once, and the
        // visibility check skips the calls after that. The icon shows pause while playing and play
        // otherwise. setAfroData starts another collector that does the same work on the same
        // flow.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            mainActivityViewModel.playAfroBeatWhenReady.collect { value ->
                    value ?: return@collect
                    if (value) {
                        if (binding.fragmentAfrobeatDetailInitialDurationTextView.visibility != View.VISIBLE) {
                            binding.fragmentAfrobeatDetailInitialDurationTextView.visible()
                            binding.fragmentAfrobeatDetailTotalDurationTextView.visible()
                            binding.fragmentAfrobeatDetailReplayTenImageView.visible()
                            binding.fragmentAfrobeatDetailForwardTenImageView.visible()
                            binding.fragmentAfrobeatDetailSlider.visible()
                        }
                    }
                    binding.fragmentAfrobeatDetailPlayPauseImageView.setImageResource(if (value) R.drawable.black_pause_circle_icon else R.drawable.black_circle_play_icon)
                }
            }
        }

        // Needs binding and viewLifecycleOwner, so it runs only after the view has been created.
        mediaController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before onViewCreated and setAfroData read it; attachToParent is false because
        // the fragment manager adds the root itself.
        binding = FragmentAfrobeatDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    lateinit var binding: FragmentAfrobeatDetailBinding

    /**
     * Needs a created view, because it uses binding and viewLifecycleOwner. Each call starts new
     * collectors that live until the view is destroyed, except the player collector, which the
     * next call replaces, and it replaces the back button action with collapsing the parent panel.
     */
    fun setAfroData(afroBeatMusic: Music) {

        // Any current playback is toggled through handlePlayPauseButton before the new track is
        // handed to the view model.
        if (mainActivityViewModel.isPlaying()) {
            mainActivityViewModel.handlePlayPauseButton()
        }

        mainActivityViewModel.setAfroBeatPlayingMusic(afroBeatMusic)

        // The cast throws if the parent is not a MainFragment, or if there is no parent.
        binding.fragmentAfrobeatDetailBackImageView.setOnClickListener {
            (parentFragment as MainFragment).collapsePanel()
        }

        // Shared containers on MainFragment: the afrobeat one is shown and the lesson one is
        // hidden; a null container is skipped.
        MainFragment.afroDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE
        MainFragment.lessonDetailSoundOnlyFragmentContainer?.visibility = View.GONE
        // Expand hides the artwork and swaps in the minimize button, and minimize restores both,
        // so exactly one of the two buttons is visible after either click.
        binding.fragmentAfrobeatDetailExpandLessonImageView.setOnClickListener {
                binding.itemImg.visibility = View.GONE
                binding.fragmentAfrobeatDetailExpandLessonImageView.visibility = View.GONE
                binding.fragmentAfrobeatDetailMinimizeImageView.visibility = View.VISIBLE
            }

        binding.fragmentAfrobeatDetailMinimizeImageView.setOnClickListener {
                binding.itemImg.visibility = View.VISIBLE
                binding.fragmentAfrobeatDetailExpandLessonImageView.visibility = View.VISIBLE
                binding.fragmentAfrobeatDetailMinimizeImageView.visibility = View.GONE
            }


        // Glide loads the thumbnail asynchronously into itemImg, and the corner radius is applied
        // to the same view.
        Glide.with(requireContext()).load(afroBeatMusic.thumbnailPath).into(binding.itemImg)
        binding.itemImg.applyMediumCornerRadius()
        mainActivityViewModel.handleAfroBeatsInitialScenario(afroBeatMusic)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                mainActivityViewModel.playAfroBeatWhenReady.collect { value ->
                    value ?: return@collect
                    if (value) {
                        if (binding.fragmentAfrobeatDetailInitialDurationTextView.visibility != View.VISIBLE) {
                            binding.fragmentAfrobeatDetailInitialDurationTextView.visible()
                            binding.fragmentAfrobeatDetailTotalDurationTextView.visible()
                            binding.fragmentAfrobeatDetailReplayTenImageView.visible()
                            binding.fragmentAfrobeatDetailForwardTenImageView.visible()
                            binding.fragmentAfrobeatDetailSlider.visible()
                        }
                    }
                    binding.fragmentAfrobeatDetailPlayPauseImageView.setImageResource(if (value) R.drawable.black_pause_circle_icon else R.drawable.black_circle_play_icon)
                }
            }
        }
        // Without this cancel, a collector from an earlier call would keep loading that track's
        // audio into the shared player.
        afroBeatPlayerJob?.cancel()
        afroBeatPlayerJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.setAfroBeatPlayer.collect {
                    // The player is the first element of the pair; an emission without one is
                    // ignored.
                    val player = it?.first ?: return@collect
                    val audioValue = afroBeatMusic.audioPath
                    Timber.e("audio value is $audioValue")
                    // Both a real null and the literal text "null" leave the player untouched; any
                    // other path becomes a MediaItem that is set and prepared.
                    if (audioValue != null && audioValue != "null") {
                        val mediaItem = MediaItem.fromUri(audioValue)
                        player.setMediaItem(mediaItem)
                        player.prepare()
                    }
                }
            }
        }

        // Downloads the LRC lyrics referenced by the caption and shows them
        Thread {
            // Accumulates what has been read so far; if a read fails partway, the lines already
            // read are still loaded below, and the result may be empty.
            val str = StringBuilder()
            try {
                // A malformed caption throws MalformedURLException, which is an IOException, so it
                // is caught below like a network failure.
                val url = URL(afroBeatMusic.caption)
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                val inputStreamReader = BufferedReader(
                    InputStreamReader(
                        conn.inputStream
                    )
                )
                var line: String?
                while (inputStreamReader.readLine().also { line = it } != null) {
                    // Each line is trimmed and newline-terminated, so "  [00:01.00]hi  " becomes
                    // "[00:01.00]hi\n".
                    str.append(line?.trim() + "\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val lrcString = str.toString()

            // Views are only touched on the main thread, so the results are posted back to it.
            binding.root.post {
            binding.lyricsView.loadLrc(lrcString)
            binding.lyricsView.setTimelineColor(Color.TRANSPARENT)
            binding.lyricsView.setTimeTextColor(Color.TRANSPARENT)
            // Dragging only moves the lyrics to the dragged time; nothing in this handler seeks
            // the player, and returning true reports the drag as handled.
            binding.lyricsView.setDraggable(true){ time: Long ->
                binding.lyricsView.updateTime(time)
                return@setDraggable true
            }

          // The title and artist are set inside the posted block, so they appear only after the
          // lyrics request has finished or failed.
          binding.afrobeatDetailTitleTextView.text = afroBeatMusic.title
        binding.afrobeatDetailDescTextView.text = afroBeatMusic.artist
        binding.lyricsView.loadLrc(lrcString)
            }
        }.start()
    }

    /**
     * Links the skip and play/pause buttons to view model calls, and keeps the slider, the
     * elapsed-time label and the lyrics in step with the playback position.
     */
    private fun mediaController() {
        with(binding){
            fragmentAfrobeatDetailReplayTenImageView.setOnClickListener {
                mainActivityViewModel.afroBeatReplayTenSeconds()
            }
            fragmentAfrobeatDetailForwardTenImageView.setOnClickListener {
                mainActivityViewModel.afroBeatForwardTenSeconds()
            }
            fragmentAfrobeatDetailPlayPauseImageView.setOnClickListener {
                mainActivityViewModel.handlePlayPauseAfroBeatButton()
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.startAfroBeatSeekDuration.collect {
                    // The label comes from the first element. A null position leaves the label
                    // updated but the slider and lyrics unchanged, and a negative position is
                    // clamped to 0.
                    it ?: return@collect
                    binding.fragmentAfrobeatDetailInitialDurationTextView.text = it.first
                    val second = it.second ?: return@collect
                    val seekValue = if (second < 0) 0L else second

                    val valueFrom = binding.fragmentAfrobeatDetailSlider.valueFrom
                    val valueTo = binding.fragmentAfrobeatDetailSlider.valueTo

                    // The Material Slider rejects a value outside its range, so with valueTo
                    // 180000 a position of 185000 leaves the slider where it is while the lyrics
                    // still move.
                    if (valueFrom <= seekValue.toFloat() && seekValue.toFloat() <= valueTo) {
                        binding.fragmentAfrobeatDetailSlider.value = seekValue.toFloat()
                    }

                    binding.lyricsView.updateTime(seekValue)
                }
            }
        }

        // Setting the value in code also fires this listener with fromUser false; ignoring those
        // calls keeps position updates from being sent back as seeks.
        binding.fragmentAfrobeatDetailSlider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) {
                return@addOnChangeListener
            } else {
                mainActivityViewModel.afroBeatSeekTo(value)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Removing the callback twice has no effect, so this also covers the case where the
        // callback already removed itself.
        backCallback?.remove()
        super.onDestroyView()
    }
}
