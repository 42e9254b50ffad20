/*
 * Callable action that asks the view model to request all of the user's achievements.
 */
package com.velvemex.nkenne.fragments.chatDetail

internal class RequestAchievementsAction(
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.requestAllUserAchievements()
    }
}
