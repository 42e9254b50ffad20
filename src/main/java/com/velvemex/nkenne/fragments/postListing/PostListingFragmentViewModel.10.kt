package com.velvemex.nkenne.fragments.postListing

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PostListingFragmentViewModel(
    private val sharedWebService: SharedWebService,
    private val postCollection: OtherPostCollection
) : BaseApplicationViewModel() {
    /**
     * Holds the post id, option id and form of the last failed vote; null means no error to show.
     */
    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    /**
     * This scope is not tied to viewModelScope, so its jobs survive until onCleared cancels them.
     */
    private val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    private var exoPlayer: ExoPlayer? = null
    private val postIds = mutableListOf<Long>()

    fun addMyPoolOption(
        postId: Long,
        poolOptionId: Long,
        insertForm: InsertForm
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                messageResourceId = R.string.adding_vote
            )
        )

        val user = sharedWebService.addMyPoolOption(
            poolOptionId = poolOptionId,
            postId = postId
        ).let {
            // Any non-success result, or a success without data, counts as a failed vote.
            if(it is Result.Success)
                it.data?.post
            else
                null
        }

        if(user != null) {
            postCollection.insert(
                post = user,
                insertForm = insertForm
            )
            val postId = postId
            // Posts that share the voted post also get the updated copy, so they show the same
            // vote state.
            postCollection.items.filter {
                it.sharedPost?.id == postId
            }
                .forEach {
                    it.sharedPost = user.post
                }
            handleOnViewCreated()
            _showHideProgressDialog.emit(null)
        }

        else {
            _showHideProgressDialog.emit(null)
            // Publish the failed vote briefly, then reset so the error is not shown again
            _myPoolOptionError.emit(
                Triple(postId, poolOptionId, insertForm)
            )
            customDelay(100)
            _myPoolOptionError.emit(null)
        }
    }

    fun pinUnpinPost(
        postId: Long,
        isPinUnpin: Boolean
    ) = viewModelScope.launch {
        val progressDialogContent = ProgressDialogContent(
            messageResourceId = if(isPinUnpin)
                R.string.pinning_post
            else
                R.string.unpinning_post
        )

        _showHideProgressDialog.emit(progressDialogContent)

        // Any result other than success yields null and ends the call below.
        val post = (
                sharedWebService
                    .pinPost(
                        postId = postId,
                        shouldPin = isPinUnpin
                    ) as? Result.Success
                )
            ?.data
            ?.post

        val post0 = post?.post ?: run {
            _showHideProgressDialog.emit(null)

            return@launch
        }

        // A missing flag is treated as not deleted.
        val hasDeleted: Boolean = post?.hasDeleted ?: false

        if(!hasDeleted)
            postCollection
                .insert(
                    replacePostId = postId,
                    post = post0
                )

        else
            _showHideProgressDialog.emit(null)

        handleOnViewCreated()
    }

    private suspend fun updateInternalCollectionUsersFromPosts(
        posts: List<Post>
    ): Deferred<Unit> = viewModelScope.async {
        val connectedUsers = posts
            .asSequence()
            .map {
                it.connectedUsers
            }
            .flatten()
            .map {
                it.id
            }
            .toList()

        val tokenDeeds = posts
            .asSequence()
            .map {
                it.tokenDeeds
            }
            .flatten()
            .map {
                it.id
            }
            .toList()

        val tokenPurchases = posts
            .asSequence()
            .map {
                it.tokenPurchases
            }
            .flatten()
            .map {
                it.id
            }
            .toList()

        // Merges connected user, token deed and token purchase ids, then drops duplicates and ids
        // already known. For example, [1, 2] + [2] + [3] with 3 known gives [1, 2].
        val usersToFetch = (connectedUsers + tokenDeeds + tokenPurchases)
            .distinct()
            .toMutableList()
            .apply {
                removeAll {
                    postCollection.users.keys.contains(it)
                }
            }

        // Nothing is left to fetch when every id is already known.
        if(usersToFetch.isEmpty())
            return@async

    }

    /**
     * The player and the seek jobs are released here because nothing else stops them once the view
     * model is gone.
     */
    override fun onCleared() {
        exoPlayer?.stop()
        exoPlayer?.release()
        mediaSeekCoroutineScope.coroutineContext.cancelChildren()
        postIds.clear()
        super.onCleared()
    }

    private companion object
}
