// Stand-in for org.imaginativeworld.whynotimagecarousel (not served): one carousel item.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(val imageUrl: String? = null)
