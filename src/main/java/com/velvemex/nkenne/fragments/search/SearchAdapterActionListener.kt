/*
 * Callbacks for search result rows: SingleItemCallback's for a User, plus a tap on its message
 * layout.
 */
package com.velvemex.nkenne.fragments.search

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.util.SingleItemCallback

interface SearchAdapterActionListener : SingleItemCallback<User> {
    fun onMessageLayoutClick(user: User)
}
