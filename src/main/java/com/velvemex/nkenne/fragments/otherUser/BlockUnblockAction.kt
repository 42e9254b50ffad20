package com.velvemex.nkenne.fragments.otherUser

class BlockUnblockAction(
    private val fragment: OtherUserProfileFragment,
    private val blocked: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        // Passes the current block state through as is; a null state does nothing.
        fragment.viewModel.blockUnblockUser(blocked ?: return)
    }
}
