/*
 * Wraps a show-sheet closure as a callable object and forwards each invocation to it unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

class TopicSelectionSheetInvoker(private val showTopicSelectionSheet:() -> Unit) :  () -> Unit {


    override fun invoke() {
        showTopicSelectionSheet()
    }

}
