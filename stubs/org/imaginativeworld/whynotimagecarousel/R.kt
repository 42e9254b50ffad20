// Stand-in for the resources of org.imaginativeworld.whynotimagecarousel (not served): its
// placeholder drawable is the app's drawable of the same name.
@file:Suppress("ClassName")

package org.imaginativeworld.whynotimagecarousel

object R {
    object drawable {
        @JvmField
        val carousel_default_placeholder: Int = com.velvemex.nkenne.R.drawable.carousel_default_placeholder
    }
}
