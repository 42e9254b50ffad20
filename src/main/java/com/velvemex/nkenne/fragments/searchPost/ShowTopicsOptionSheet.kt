package com.velvemex.nkenne.fragments.searchPost

import androidx.lifecycle.lifecycleScope

/**
 * Gives each sheet option its own wrapper around the same selection callback.
 */
class ShowTopicsOptionSheet(
    private val fragment: SearchPostFragment,
    private val onTopSelection: (Int) -> Unit
) : () -> Unit {
    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke() {
        fragment.bottomSheetHelper.showTopicsOptionSheet(
            context = fragment.requireContext(),
            selectEntertainmentTopic = SelectEntertainmentTopic(
                onTopSelection
            ),
            selectLanguagePracticingTopic = SelectLanguagePracticingTopic(
                onTopSelection
            ),
            selectNewsTopic = SelectNewsTopic(
                onTopSelection
            ),
            selectOthersTopic = SelectOthersTopic(
                onTopSelection
            ),
            lifecycleScope = fragment.lifecycleScope
        )
    }
}
