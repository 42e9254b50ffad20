package com.velvemex.nkenne.customView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Any direction other than RTL counts as left-to-right.
 */
private fun View.isRtl(): Boolean {
    return layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * The same gap, in pixels, around every item. In a right-to-left list left and right swap, so
 * they act as start and end.
 */
class SpaceDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.isRtl()) outRect.set(right, top, left, bottom)
        else outRect.set(left, top, right, bottom)
    }
}
