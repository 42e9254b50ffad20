// Stand-in for com.tbuonomo:dotsindicator (the served 4.2 has no attachTo(ViewPager2)): a row of
// one round dot per page of the attached ViewPager2; the dot of the current page is drawn in the
// selected colour and follows page changes and adapter changes.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

abstract class BaseDotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var pager: ViewPager2? = null
    private var pagerAdapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rebuild()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Follows [viewPager2] from now on, instead of the pager attached before. */
    fun attachTo(viewPager2: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pagerAdapter?.unregisterAdapterDataObserver(adapterObserver)
        pager = viewPager2
        pagerAdapter = viewPager2.adapter?.also { it.registerAdapterDataObserver(adapterObserver) }
        viewPager2.registerOnPageChangeCallback(pageCallback)
        rebuild()
    }

    private fun rebuild() {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        val margin = (4 * resources.displayMetrics.density).toInt()
        repeat(pagerAdapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
        select(pager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) SELECTED_COLOR else DOT_COLOR)
            }
        }
    }

    private companion object {
        /**
         * Fixed colours: the library takes them from XML attributes such as dotsColor and
         * selectedDotColor, which this stub never reads.
         */
        const val DOT_COLOR = 0xFFBDBDBD.toInt()
        const val SELECTED_COLOR = 0xFF1E88E5.toInt()
    }
}

class DotsIndicator(context: Context, attrs: AttributeSet?) : BaseDotsIndicator(context, attrs)

/**
 * Draws the same plain dots as DotsIndicator; the library's WormDotsIndicator instead slides a
 * stretching worm between the dots.
 */
class WormDotsIndicator(context: Context, attrs: AttributeSet?) : BaseDotsIndicator(context, attrs)
