/*
 * Callback that passes a list of selected badges, unchanged, to the view model for sending.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.Badge

internal class ChatDetailSendAchievementsAction(
    private val fragment: ChatDetailFragment
) : (List<Badge>) -> Unit {

    override fun invoke(selectedAchievements: List<Badge>) {
        fragment.viewModel.sendAchievements(selectedAchievements)
    }
}
