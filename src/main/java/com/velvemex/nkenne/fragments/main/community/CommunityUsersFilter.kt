/*
 * Predicate that keeps a User only if its insertForms contain Community and isWeBlockedUser is
 * false.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.User

internal object CommunityUsersFilter : (User) -> Boolean {

    override fun invoke(it: User): Boolean {
        return InsertForm.Community in it.insertForms && !it.isWeBlockedUser
    }
}
