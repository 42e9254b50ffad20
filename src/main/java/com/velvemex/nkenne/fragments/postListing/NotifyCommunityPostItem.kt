/*
 * Emits a list position on the view model's community post notification stream.
 */
package com.velvemex.nkenne.fragments.postListing

suspend fun PostListingFragmentViewModel.notifyCommunityPostItem(position : Int){
    _notifyCommunityForumPostItem.emit(position)

}
