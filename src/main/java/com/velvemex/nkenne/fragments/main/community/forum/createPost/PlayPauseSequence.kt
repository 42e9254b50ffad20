package com.velvemex.nkenne.fragments.main.community.forum.createpost

/**
 * Toggles this screen's player. If the activity's player is playing,
 * it is toggled first and its job is awaited via [kotlinx.coroutines.Job.join].
 */
internal class PlayPauseSequence(private val fragment: CreatePostFragment) {
    /**
     * Suspends only when the activity player is playing. This screen's player is toggled only
     * after that job completes.
     */
    suspend fun execute() {
        if (fragment.activityViewModel.isPlaying()) {
            // Activity-scoped player is still running — wait for it to
            // be toggled before handling this screen's player.
            fragment.activityViewModel.handlePlayPauseButton().join()
        }
        fragment.viewModel.handlePlayPauseButton()
    }
}
