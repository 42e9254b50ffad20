/*
 * A linear layout manager that sets each child's width to one third of the list's width inside its
 * padding. All three layout-params factories take the params built by the parent class and rewrite
 * their width, so the scaling applies however a child's params are created.
 */
package com.velvemex.nkenne.customView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    private val scaledRatio: Float = 0.33333f // indicates what % of the recyclerview should the child take

    /**
     * Width children can use: the total width minus the start and end padding.
     */
    private fun getHorizontalSpace(): Int = width - paddingStart - paddingEnd

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return params.scaledLayoutParams()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        return params.scaledLayoutParams()
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(c, attrs)
        return params.scaledLayoutParams()
    }

    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = this
        val horizontalSpace = getHorizontalSpace()
        // Example: a 1000-pixel list with 30 pixels of padding on each side gives 940 * 0.33333 =
        // 313.33, truncated to 313.
        layoutParams.width = (horizontalSpace * scaledRatio).toInt()
        return layoutParams
    }
}
