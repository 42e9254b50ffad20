/*
 * Emits the items to the given flow, then suspends via customDelay(500) before returning.
 */
package com.velvemex.nkenne.fragments.main.community

import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun CommunityFragmentViewModel.sendNullAfterWithItems(
    flow: MutableStateFlow<List<Any>>,
    items: List<Any>
) {
    flow.emit(items)
    customDelay(500)
}
