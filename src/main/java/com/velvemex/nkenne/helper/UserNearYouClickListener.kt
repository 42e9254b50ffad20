/*
 * Routes user-list clicks: each click first dismisses the dialog, then passes the user to the
 * lambda matching that click.
 */
package com.velvemex.nkenne.helper

import com.afollestad.materialdialogs.MaterialDialog
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.listener.MessageItemUserClickListener

class UserNearYouClickListener(
    private val dialog: MaterialDialog,
    private val itemClick: (User) -> Unit,
    private val messageClick: (User) -> Unit
) : MessageItemUserClickListener {
    override fun onItemClick(t: User) {
        dialog.dismiss()
        itemClick.invoke(t)
    }

    override fun onUserMessageClick(user: User) {
        dialog.dismiss()
        messageClick.invoke(user)
    }

    /**
     * Requests for more progress are ignored.
     */
    override fun onShowMoreProgress() {
    }
}
