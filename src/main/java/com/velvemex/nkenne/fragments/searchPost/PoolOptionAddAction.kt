/*
 * When invoked, unpacks its Triple of two Long values and an InsertForm, in order, into the view
 * model's addMyPoolOption call.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.InsertForm

class PoolOptionAddAction(
    private val fragment: SearchPostFragment,
    private val triple: Triple<Long, Long, InsertForm>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addMyPoolOption(triple.first, triple.second, triple.third)
    }
}
