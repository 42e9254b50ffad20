/*
 * Shows a list of Language items in a RecyclerView with one NativeLanguageViewHolder per row. The
 * shared callback and Picasso instance are passed to every holder it creates.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.util.SingleItemCallback

internal class NativeLanguageAdapter(
    private val singleItemCallback: SingleItemCallback<Language>,
    private val picasso: Picasso
) : RecyclerView.Adapter<NativeLanguageViewHolder>() {
    var items: List<Language> = emptyList()
        set(value) {
            // Replacing the list redraws every row through notifyDataSetChanged, with no per-item
            // diff or animation.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeLanguageViewHolder =
        NativeLanguageViewHolder.create(parent, singleItemCallback, picasso)

    override fun onBindViewHolder(holder: NativeLanguageViewHolder, position: Int) {
        // position stays below items.size because getItemCount reports exactly that size.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
