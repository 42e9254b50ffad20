/*
 * Shows or hides the shimmer layout through the visible extension, following the boolean it
 * receives.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.facebook.shimmer.ShimmerFrameLayout
import com.velvemex.nkenne.extension.visible

class SearchShimmerVisibility(private val shimmerSearchPostLayout: ShimmerFrameLayout) :
    ((Boolean) -> Unit) {
    override fun invoke(show: Boolean) {
        shimmerSearchPostLayout.visible(show)
    }
}
