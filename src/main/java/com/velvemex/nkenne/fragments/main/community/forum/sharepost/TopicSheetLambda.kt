/*
 * Opens the topic option sheet through the fragment's bottom sheet helper. It passes four
 * callbacks, for entertainment, language practicing, news and others, each forwarding its string
 * resource to onTopSelection, plus the fragment's lifecycleScope.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import androidx.lifecycle.lifecycleScope
import com.velvemex.nkenne.R

internal class TopicSheetLambda(
    private val fragment: SharePostFragment,
    private val onTopSelection: (topic: Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.bottomSheetHelper.showTopicsOptionSheet(
           fragment.requireContext(),
            { onTopSelection(R.string.entertainment,) },
            { onTopSelection(R.string.language_practicing,) },
            { onTopSelection(R.string.news,) },
            { onTopSelection(R.string.others,) },
            fragment.lifecycleScope
        )
    }
}
