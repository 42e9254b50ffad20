/*
 * Callback that passes a list of lessons, unchanged, to the view model for sending.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.MinimalLesson

internal class ChatDetailSendLessonsAction(
    private val fragment: ChatDetailFragment
) : (List<MinimalLesson>) -> Unit {

    override fun invoke(minimalLessons: List<MinimalLesson>) {
        fragment.viewModel.sendLessons(minimalLessons)
    }
}
