/*
 * Leaves the profile for chat. When the screen was opened from chat, it stores the combined block
 * flag (isUserBlocked or isUserBlockedUs) under "isUserBlocked" on the previous back-stack entry
 * and pops back. Otherwise it navigates forward to chat detail with this user's name, id and image
 * path.
 */
package com.velvemex.nkenne.fragments.otherUser

import androidx.navigation.fragment.findNavController
import com.velvemex.nkenne.data.User

suspend fun openChatDetail(
    fragment: OtherUserProfileFragment,
    user: User
) {
    fragment.findNavController().let {
        if (fragment.args.isFromChat) {
            // Hand the block state back to the chat screen we came from
            it.previousBackStackEntry?.savedStateHandle
                ?.set(
                    "isUserBlocked",
                    fragment.isUserBlocked || fragment.isUserBlockedUs
                )
            it.navigateUp()
            return
        }
        it.navigate(
            OtherUserProfileFragmentDirections.toChatDetail(
                null,
                user.fullname ?: "",
                user.id,
                user.imagePath,
                true
            )
        )
    }
}
