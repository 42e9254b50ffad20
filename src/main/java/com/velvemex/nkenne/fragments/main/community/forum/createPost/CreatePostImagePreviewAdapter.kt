/*
 * Shows previews of a post's images in a RecyclerView. Each holder gets a removal callback that
 * drops the tapped path from items, which forces a full refresh, and then reports the new item
 * count to the owner.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class CreatePostImagePreviewAdapter(
    private val picasso: Picasso,
    private val isForPostEdit: Boolean,
    private val onImageRemoveClosure: (Int) -> Unit,
) : RecyclerView.Adapter<CreatePostImagePreviewAdapterViewHolder>() {
     var items = listOf<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Removing by value drops only the first matching path, so duplicate paths take one tap each.
     */
    private val customImageRemoveClosure: (String) -> Unit = { imagePath ->
        items = items.minus(imagePath)
        onImageRemoveClosure(itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CreatePostImagePreviewAdapterViewHolder {
        return CreatePostImagePreviewAdapterViewHolder.instance(
            parent,
            picasso = picasso,
            isForPostEdit,
            customImageRemoveClosure
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CreatePostImagePreviewAdapterViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
