/*
 * Shows a list of MinimalUser rows in a RecyclerView. Each row is a UserProfileShareViewHolder
 * that shares this adapter's Picasso instance and selection callback.
 */
package com.velvemex.nkenne.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.MinimalUser

class UserProfileShareAdapter(
    private val profileSelectionClosure: (MinimalUser) -> Unit,
    private val picasso: Picasso,
) : RecyclerView.Adapter<UserProfileShareViewHolder>() {

    /**
     * Every assignment redraws all rows through notifyDataSetChanged, with no diffing.
     */
    var items: List<MinimalUser> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserProfileShareViewHolder {
        return UserProfileShareViewHolder.create(
            parent = parent,
            picasso = picasso,
            profileSelectionClosure = profileSelectionClosure,
        )
    }

    override fun onBindViewHolder(holder: UserProfileShareViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
