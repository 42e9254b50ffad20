package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import kotlinx.coroutines.flow.MutableStateFlow

class CommunityFragmentViewModel(
    private val userCollection: UserCollection,
    private val sharedPrefHelper: SharedPreferenceHelper
){

    /**
     * StateFlow drops an emit equal to its current value, so notifying the same position twice in
     * a row reaches collectors only once.
     */
    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)

    private suspend fun notifyPostItem(position:Int) {
        _notifyCommunityForumPostItem.emit(position)
    }

    private suspend fun userId() : Long? {
        return sharedPrefHelper.user()?.id
    }

    private suspend fun updateInternalCollectionUsersFromPosts(posts : List<Post>) {

        posts.forEach {post ->

            // A post without an author is skipped entirely, shared post included
            val appUser = post.post.appUser ?: return@forEach
            // Only authors already in the collection are refreshed, reusing their first insert
            // form; unknown authors are not added.
            userCollection.get(appUser.id)?.insertForms?.firstOrNull()?.also {
                userCollection.insert(appUser, it)
            }

            post.sharedPost?.appUser?.let { sharedAppUser ->
                userCollection.get(sharedAppUser.id)?.insertForms?.firstOrNull()?.also {
                    userCollection.insert(sharedAppUser, it)
                }
            }

        }

    }

}
