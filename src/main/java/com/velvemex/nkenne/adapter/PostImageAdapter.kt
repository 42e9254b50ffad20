/*
 * Shows one row per image file name in a fixed list. Every holder gets the same Picasso instance,
 * the post-kind flag and the click callback, and binding passes only the file name at that
 * position.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.viewHolder.PostImageViewHolder

class PostImageAdapter(
    private val files: List<String>,
    private val picasso: Picasso,
    private val isNkennePost: Boolean,
    private val imageClickClosure: (fileName: String, imgPos: Int) -> Unit
) : RecyclerView.Adapter<PostImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostImageViewHolder {
        return PostImageViewHolder.instance(parent, picasso, isNkennePost, imageClickClosure)
    }

    /**
     * The list is fixed at construction, so the count never changes for this adapter.
     */
    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: PostImageViewHolder, position: Int) {
        holder.bind(files[position])
    }

}
