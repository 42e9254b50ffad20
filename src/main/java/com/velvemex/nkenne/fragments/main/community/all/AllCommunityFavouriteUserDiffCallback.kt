/*
 * Tells a list differ that users are the same item when their ids match.
 */
package com.velvemex.nkenne.fragments.main.community.all

import androidx.recyclerview.widget.DiffUtil

import com.velvemex.nkenne.data.User

object AllCommunityFavouriteUserDiffCallback: DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
       return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
       // Only the online flag is compared, so changes to other fields do not trigger a rebind of
       // that row.
       return oldItem.isUserOnline == newItem.isUserOnline
    }
}
