/*
 * Wires the give-review control: when viewModel.isCurrentUser() is true it calls gone() on the
 * control and stops; otherwise a click opens the add-review sheet, whose submit runs
 * ReviewSubmitAction.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.view.ViewGroup
import android.widget.LinearLayout
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.gone

suspend fun bindReviewAction(
    fragment: OtherUserProfileFragment,
    giveReviewIcon: LinearLayout,
    root: ViewGroup,
    user: User
) {
    if (fragment.viewModel.isCurrentUser()) {
        giveReviewIcon.gone()
        return
    }
    giveReviewIcon.setOnClickListener {
        fragment.bottomSheetHelper.showAddReviewSheet(
            root.context,
            user.fullname ?: "",
            ReviewSubmitAction(fragment)
        )
    }
}
