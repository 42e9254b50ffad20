package com.velvemex.nkenne.fragments.otherUser

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.shareApp

internal suspend fun shareProfileLink(fragment: OtherUserProfileFragment) {
    val dialog = fragment.dialogHelper.showProgressDialog(
        context = fragment.requireContext(),
        progressDialogContent = ProgressDialogContent(
            title = R.string.generating_shareable_link
        )
    )

    val uri = fragment.activityViewModel.getShareableLink(
        linkType = "profile_id",
        id = fragment.args.userId
    )
    // The dialog is dismissed before the null check so it closes even when no link was produced.
    dialog.dismiss()

    uri ?: return

    // Nothing is shared if the fragment lost its activity during the suspension.
    fragment.activity?.shareApp(
        packageName = uri.toString(),
        shareText = "Check out this user on Nkenne App: $uri"
    )
}
