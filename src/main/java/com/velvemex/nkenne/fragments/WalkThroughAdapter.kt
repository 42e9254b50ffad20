/*
 * Supplies the walkthrough pager with blank full-size pages. The fragment draws the image and
 * texts itself whenever a page is selected, so binding here does nothing.
 */
package com.velvemex.nkenne.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R

class WalkThroughAdapter : RecyclerView.Adapter<WalkThoughViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalkThoughViewHolder {
        return WalkThoughViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.empty_match_parent_layout, parent,false)
        )
    }

    /**
     * Must stay at three: WalkThroughFragment indexes its three content lists by page position and
     * treats position 2 as the last page.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: WalkThoughViewHolder, position: Int) {
        // Pages are empty; content is shown by the fragment.
    }
}
