/*
 * Wraps a sheet-opening function as a no-argument action, adding no behaviour of its own.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

/** Fires the topic-selection bottom sheet. */
internal class TopicSheetTrigger(private val showTopicSelectionSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        showTopicSelectionSheet.invoke()
    }
}
