// Stand-in for org.imaginativeworld.whynotimagecarousel (not served): loads an item's image into an
// ImageView (with Glide, served), showing [placeholder] meanwhile, on failure or without a URL.
package org.imaginativeworld.whynotimagecarousel.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

fun ImageView.setImage(carouselItem: CarouselItem, placeholder: Int) {
    val url = carouselItem.imageUrl
    if (url == null) setImageResource(placeholder)
    else Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
