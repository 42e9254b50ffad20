/*
 * Deferred action that passes the stored two Long values and the InsertForm, in order, to
 * addMyPoolOption on the fragment's view model.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.velvemex.nkenne.data.InsertForm

class ForumCommunityAddPoolOption(
    private val fragment: ForumCommunityFragment,
    private val triple: Triple<Long, Long, InsertForm>
) :() -> Unit{
    override fun invoke() {
        fragment.viewModel.addMyPoolOption(triple.first, triple.second,triple.third)
    }

}
