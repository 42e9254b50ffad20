package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.lifecycle.lifecycleScope

/**
 * Opens the bottom sheet that lets the user pick a topic. Each
 * topic-specific callback is its own typed lambda; the shared
 * "topic was chosen" handler runs once per selection.
 */
internal class TopicSheetOpener(
    private val fragment: CreatePostFragment,
    private val onTopSelection: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each opening builds new actions that share one handler. requireContext throws if the
        // fragment is detached, and lifecycleScope follows the fragment, not its view.
        fragment.bottomSheetHelper.showTopicsOptionSheet(
            fragment.requireContext(),
            EntertainmentTopicAction(onTopSelection),
            LanguagePracticingTopicAction(onTopSelection),
            NewsTopicAction(onTopSelection),
            OthersTopicAction(onTopSelection),
            fragment.lifecycleScope
        )
    }
}
