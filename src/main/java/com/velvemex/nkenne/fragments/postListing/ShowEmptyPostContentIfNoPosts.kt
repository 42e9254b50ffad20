/*
 * After customDelay(500), if the adapter holds no Post items, it requests the empty-state content
 * and clears the adapter. A null adapter also counts as empty.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

suspend fun PostListingFragment.showEmptyPostContentIfNoPosts() {
    customDelay(500)
    if (this.postAdapter?.items?.filterIsInstance<Post>()?.isNotEmpty() != true) {
        this.viewModel.showEmptyPostContent()
        this.postAdapter?.items = emptyList()
    }
}
