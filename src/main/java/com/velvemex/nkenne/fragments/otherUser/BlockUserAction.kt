/*
 * Invoked as a click action; asks the profile view model to mark the user blocked.
 */
package com.velvemex.nkenne.fragments.otherUser

internal class BlockUserAction(
    private val fragment: OtherUserProfileFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.blockUnblockUser(isBlocked = true)
    }
}
