/*
 * Emits a post's list position into _notifyPostItem as a suspending call.
 */
package com.velvemex.nkenne.fragments.searchPost

suspend fun SearchPostFragmentViewModel.notifyPostItem(position: Int) {
    _notifyPostItem.emit(position)
}
