/*
 * Keeps only users whose insert forms include Favourite and who are not flagged isWeBlockedUser.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.User

internal object FavoriteUsersFilter : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        return InsertForm.Favourite in user.insertForms && !user.isWeBlockedUser
    }
}
