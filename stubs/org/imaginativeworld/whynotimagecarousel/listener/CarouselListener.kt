// Stand-in for org.imaginativeworld.whynotimagecarousel (not served): the item view and click
// callbacks of ImageCarousel.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    /** A binding for an item view, or null for the carousel's own image view. */
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null

    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}

    fun onClick(position: Int, carouselItem: CarouselItem?) {}

    fun onLongClick(position: Int, carouselItem: CarouselItem?) {}
}
