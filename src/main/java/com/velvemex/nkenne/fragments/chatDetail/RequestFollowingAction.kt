/*
 * Callable action that asks the view model to request the user's full following list.
 */
package com.velvemex.nkenne.fragments.chatDetail

internal class RequestFollowingAction(
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.requestAllUserFollowing()
    }
}
