package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class PostListingFragmentViewModel(
    application: Application,
    val postCollection: OtherPostCollection,
    val sharedWebService: SharedWebService,
    private val networkHelper: NetworkHelper,
    ): BaseApplicationViewModel(application) {

    private val _noPostFound = MutableStateFlow<String?>(null)

    val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)

    private val _updateListingPostItems = MutableStateFlow<List<Long>?>(null)

    fun updateForumPostReaction(reaction: Int, postId: Long,position:Int,previousReaction:Int): Job =
        viewModelScope.launch {
            when(val result = sharedWebService.addUpdatePostReaction(reaction,
                postId)){
                is Result.Success -> {
                    val userId = getUser().await()?.id
                    val list = mutableListOf<Long>()
                    postCollection.getItems().forEach {
                        it.sharedPost?.let { sp->
                            if (sp.id == postId){
                                // Only the current user's reaction changes; with no user id
                                // nothing matches and the function returns early.
                                sp.reactions.firstOrNull {reactionItem->
                                    userId !=null && reactionItem.appUserId == userId
                                }?.let { reactionData->
                                    reactionData.updateReaction(reaction)
                                    // The outer listing item's id is collected, not the shared
                                    // post's, so every item sharing this post is refreshed.
                                    list.add(it.postId)
                                }
                            }
                        }
                    }
                    if(list.isEmpty()) return@launch
                    // Clearing to null after a short delay lets a later identical list emit again,
                    // because a StateFlow ignores a value equal to its current one.
                    _updateListingPostItems.emit(list)
                    customDelay(100)
                    _updateListingPostItems.emit(null)
                }
                else -> {
                    getApplication<Application>().toast("Error updating post reaction")
                    if(!networkHelper.isInternetConnected()){
                        customDelay(1_000)
                    }
                    // Restore the previous reaction on the post and refresh its item
                    val post = postCollection.get(postId)
                    // Without a user or a cached post the previous reaction is not restored.
                    val userId = getUser().await()?.id ?: return@launch
                    if (post == null) return@launch
                    post.updateReaction(previousReaction,userId)
                    _notifyCommunityForumPostItem.emit(position)
                }
            }

        }

    suspend fun showEmptyPostContent() {
        val application = getApplication<Application>()
        val string  = if(isForSavePost())application.getString(R.string.no_save_post_yet)else
            application.getString(R.string.no_post_yet)


        // Reset to null for the same reason as the listing update, so a repeat message still
        // emits.
        _noPostFound.emit(string)
        customDelay(100)
        _noPostFound.emit(null)
    }
}
