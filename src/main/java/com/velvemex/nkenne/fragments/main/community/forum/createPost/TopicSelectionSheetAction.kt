/*
 * Opens the topic options bottom sheet with four topic actions, all built around the same
 * onTopSelection callback. It passes the fragment's context and lifecycle scope along.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.lifecycle.lifecycleScope

class TopicSelectionSheetAction(private val fragment: CreatePostFragment,private val onTopSelection:  (Int) -> Unit) : () -> Unit {

    override fun invoke() {

        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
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
