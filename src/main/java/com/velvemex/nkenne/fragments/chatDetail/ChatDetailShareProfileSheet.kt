/*
 * Shows a bottom sheet for choosing a user profile to share. show() returns quietly if no
 * logged-in user is stored. Otherwise it hands that user, the Picasso loader and the candidate
 * users to the sheet helper, and ChatDetailSendUserProfileAction handles the choice.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.ViewGroup
import com.velvemex.nkenne.data.MinimalUser

internal class ChatDetailShareProfileSheet(
    private val fragment: ChatDetailFragment,
    private val rootView: ViewGroup,
    private val minimalUsers: List<MinimalUser>
) {

    suspend fun show() {
        val loggedInUser = fragment.viewModel.sharedPrefHelper.user() ?: return

        fragment.bottomSheetHelper.showChatShareProfileSelectorSheet(
            rootView.context,
            loggedInUser,
            fragment.picasso,
            minimalUsers,
            ChatDetailSendUserProfileAction(fragment)
        )
    }
}
