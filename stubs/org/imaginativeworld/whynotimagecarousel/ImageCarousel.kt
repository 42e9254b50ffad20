// Stand-in for org.imaginativeworld.whynotimagecarousel (not served): a FrameLayout holding a
// horizontal, page-snapping RecyclerView of the items; item views come from the CarouselListener
// (or are ImageViews showing the item's image), and scroll events go to the CarouselOnScrollListener
// with the snapped position.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.utils.setImage

/**
 * Shows the items list in a horizontal RecyclerView whose PagerSnapHelper settles on one page at a
 * time. setData replaces that list, and setCarouselListener redraws every item, since the listener
 * decides both how each item view is built and how it is bound. Both scroll callbacks look up the
 * adapter position of the snapped view, giving NO_POSITION (-1) and a null item when no view is
 * snapped.
 */
class ImageCarousel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val items = ArrayList<CarouselItem>()
    private var carouselListener: CarouselListener? = null
    private var onScrollListener: CarouselOnScrollListener? = null
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context)

    private class Holder(view: View, val binding: ViewBinding?) : RecyclerView.ViewHolder(view)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = carouselListener?.onCreateViewHolder(LayoutInflater.from(parent.context), parent)
            val view = binding?.root ?: ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            view.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            return Holder(view, binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            if (holder.binding != null) {
                carouselListener?.onBindViewHolder(holder.binding, item, position)
            } else {
                (holder.itemView as ImageView).setImage(item, R.drawable.carousel_default_placeholder)
            }
            holder.itemView.setOnClickListener { carouselListener?.onClick(holder.bindingAdapterPosition, item) }
            holder.itemView.setOnLongClickListener {
                carouselListener?.onLongClick(holder.bindingAdapterPosition, item)
                true
            }
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = currentPosition()
                onScrollListener?.onScrolled(recyclerView, dx, dy, position, items.getOrNull(position))
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = currentPosition()
                onScrollListener?.onScrollStateChanged(recyclerView, newState, position, items.getOrNull(position))
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun currentPosition(): Int =
        snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /** Scrolls to [position]; positions outside the data are ignored. */
    fun setCurrentPosition(position: Int) {
        if (position in items.indices) recyclerView.smoothScrollToPosition(position)
    }

    fun setCarouselListener(listener: CarouselListener?) {
        carouselListener = listener
        adapter.notifyDataSetChanged()
    }

    fun setOnScrollListener(listener: CarouselOnScrollListener?) {
        onScrollListener = listener
    }
}
