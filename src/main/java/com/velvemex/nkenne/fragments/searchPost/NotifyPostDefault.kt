/*
 * Suspends while the view model's makeTheNotifyPostDefault runs, exposed as a fragment extension.
 */
package com.velvemex.nkenne.fragments.searchPost

suspend fun SearchPostFragment.notifyPostDefault() {
    viewModel.makeTheNotifyPostDefault()
}
