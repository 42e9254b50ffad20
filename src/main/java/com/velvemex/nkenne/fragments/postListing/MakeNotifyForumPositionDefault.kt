/*
 * A suspending shortcut that has the view model reset the notify-forum position.
 */
package com.velvemex.nkenne.fragments.postListing

suspend fun PostListingFragment.makeNotifyForumPositionDefault() {
    this.viewModel.makeTheNotifyForumPositionDefault()
}
