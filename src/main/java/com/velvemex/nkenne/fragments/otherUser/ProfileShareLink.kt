/*
 * Builds a shareable link for the viewed user's profile while a progress dialog is shown, then
 * opens the share flow.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.shareApp

internal suspend fun shareProfileLink(fragment: OtherUserProfileFragment) {
    val dialog = fragment.dialogHelper.showProgressDialog(
        callingClassContext = fragment.requireContext(),
        progressContent = ProgressDialogContent(
            progressContent = R.string.generating_shareable_link
        )
    )

    val uri = fragment.activityViewModel.getShareableLink(
        itemKey = "profile_id",
        itemValue = fragment.args.userId
    )
    // Dismissed before the null check, so the dialog closes whether or not a link came back.
    dialog.dismiss()

    // A null link ends the flow silently, without sharing.
    uri ?: return

    fragment.activity?.shareApp(
        shortLink = uri.toString(),
        title = "Check out this user on Nkenne App: $uri"
    )
}
