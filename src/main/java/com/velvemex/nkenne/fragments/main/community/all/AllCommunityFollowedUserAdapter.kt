/*
 * Backs a list of followed users with an AsyncListDiffer. Assigning items hands a copy to the
 * differ, which diffs on a background thread and dispatches the updates to this adapter. Counts
 * and binding read the differ's current list. Row clicks go to the given callback through each
 * view holder.
 */
package com.velvemex.nkenne.fragments.main.community.all

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.util.SingleItemCallback

class AllCommunityFollowedUserAdapter(
    private val picasso: Picasso,
    private val itemCallback: SingleItemCallback<com.velvemex.nkenne.data.User>
):RecyclerView.Adapter<AllCommunityFollowedUserViewHolder>() {

    private val differ =
        AsyncListDiffer<com.velvemex.nkenne.data.User>(this, AllCommunityFavouriteUserDiffCallback)
    var items: List<com.velvemex.nkenne.data.User> = listOf()
        set(value) {
            field = value
            // A new ArrayList is submitted because the differ ignores a list that is the same
            // reference as its last one, so reassigning one mutated list would otherwise show
            // nothing.
            differ.submitList(ArrayList(value))
        }

    init {
        differ.submitList(items)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllCommunityFollowedUserViewHolder {
        return AllCommunityFollowedUserViewHolder.create(parent, picasso, itemCallback)
    }

    override fun onBindViewHolder(holder: AllCommunityFollowedUserViewHolder, position: Int) {
        // Reads currentList rather than items, since items changes before the background diff is
        // applied.
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
       return differ.currentList.size
    }
}
