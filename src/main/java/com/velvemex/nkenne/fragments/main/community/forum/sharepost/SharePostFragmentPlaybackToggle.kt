package com.velvemex.nkenne.fragments.main.community.forum.sharepost

// Stops the activity-wide player first so only one audio source plays at a time.
internal suspend fun playAudioPreview(fragment: SharePostFragment) {
    if (fragment.activityViewModel.isPlaying()) {
        // Waits for the activity player to finish toggling so both never play together.
        fragment.activityViewModel.handlePlayPauseButton().join()
    }

    fragment.viewModel.handlePlayPauseButton()
}
