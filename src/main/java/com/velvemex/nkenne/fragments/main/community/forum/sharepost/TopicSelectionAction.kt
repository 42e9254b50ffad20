/*
 * Invoking this object forwards the call to the showTopicSelectionSheet callback it was given.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

class TopicSelectionAction(
    private val showTopicSelectionSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        showTopicSelectionSheet.invoke()
    }
}
