/*
 * Boolean observer that shows or hides the forum-post shimmer placeholder by passing the flag to
 * the visible extension.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.facebook.shimmer.ShimmerFrameLayout
import com.velvemex.nkenne.extension.visible

class ForumCommunityShimmerVisibility(private val shimmerForumPostLayout: ShimmerFrameLayout) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        shimmerForumPostLayout.visible(isVisible)
    }

}
