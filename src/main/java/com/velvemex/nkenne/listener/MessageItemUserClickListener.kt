/*
 * Callbacks for a list of users: a tap on a user message, plus the inherited single-item callback
 * for User.
 */
package com.velvemex.nkenne.listener

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.util.SingleItemCallback

interface MessageItemUserClickListener : SingleItemCallback<User> {
    fun onUserMessageClick(user: User)
    fun onShowMoreProgress()
}
