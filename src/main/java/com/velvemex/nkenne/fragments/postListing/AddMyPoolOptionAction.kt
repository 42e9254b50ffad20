/*
 * A no-argument callback that passes the captured Triple's three values, in order, to the view
 * model's addMyPoolOption.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.InsertForm

internal class AddMyPoolOptionAction(
    private val fragment: PostListingFragment,
    private val triple: Triple<Long, Long, InsertForm>,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addMyPoolOption(triple.first, triple.second, triple.third)
    }
}
