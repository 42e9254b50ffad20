/*
 * Opens the topic options bottom sheet and wires each of its four choices to a callback. Each
 * callback passes that topic's string resource id to one shared selection handler.
 */
package com.velvemex.nkenne.fragments.searchPost

import androidx.lifecycle.lifecycleScope

class ShowTopicsOptionSheet(
    private val fragment: SearchPostFragment,
    private val onTopSelection: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        fragment.bottomSheetHelper.showTopicsOptionSheet(
            callingClassContext = fragment.requireContext(),
            entertainmentClosure = SelectEntertainmentTopic(
                onTopSelection
            ),
            languagePracticingClosure = SelectLanguagePracticingTopic(
                onTopSelection
            ),
            newsClosure = SelectNewsTopic(
                onTopSelection
            ),
            othersClosure = SelectOthersTopic(
                onTopSelection
            ),
            lifeCycleScope = fragment.lifecycleScope
        )
    }
}
