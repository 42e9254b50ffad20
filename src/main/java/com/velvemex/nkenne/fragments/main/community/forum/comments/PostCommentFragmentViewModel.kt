/*
 * Loads the comments of one post from the web service and turns each top-level comment into a
 * pair: the comment with its replies removed, and a flat list of all its nested replies. Add,
 * delete, update and profile requests each show a progress dialog and then report the outcome
 * through state flows. On success they replace the whole list and write the recomputed count into
 * cached posts. Most event flows are set to a value, then reset to null after customDelay(100), so
 * they act as one-shot signals. Construction starts the first fetch.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.PostComment
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance serves the single post named by postId, and every request below uses that id.
 */
class PostCommentFragmentViewModel(
    internal val postId: Long,
    application: Application,
    private val sharedWebService: SharedWebService,
    private val postCollection: OtherPostCollection,
    internal val sharedPrefHelper: SharedPreferenceHelper,
    private val userCollection: UserCollection
) : BaseApplicationViewModel(application) {

    /**
     * Holds the list in the paired shape built from the server tree; null means there is no
     * pending list to render.
     */
    private val _comments = MutableStateFlow<List<Pair<PostComment, List<PostComment>>>?>(null)
    private val _showHideNoComments = MutableStateFlow(false)
    /**
     * Carries the text, target comment id and mentioned user id of a failed add, so the observer
     * gets back exactly what was sent.
     */
    private val _addCommentFailure = MutableStateFlow<Triple<String, Long, Long>?>(null)
    private val _deleteCommentFailure = MutableStateFlow<Long?>(null)
    /**
     * The order differs from the add failure: comment id, then text, then mentioned user id.
     */
    private val _updateCommentFailure = MutableStateFlow<Triple<Long, String, Long>?>(null)
    /**
     * Holds the id of a user whose profile was just fetched and stored in userCollection.
     */
    private val _userProfile = MutableStateFlow<Long?>(null)
    private val _userProfileFailure = MutableStateFlow<Long?>(null)

    /**
     * Runs at construction, so comments start loading before any view asks for them.
     */
    init {
        fetchComments()
    }

    val comments: Flow<List<Pair<PostComment, List<PostComment>>>?> get() = _comments
    val showHideNoComments: Flow<Boolean> get() = _showHideNoComments
    val addCommentFailure: Flow<Triple<String, Long, Long>?> get() = _addCommentFailure
    val deleteCommentFailure: Flow<Long?> get() = _deleteCommentFailure
    val updateCommentFailure: Flow<Triple<Long, String, Long>?> get() = _updateCommentFailure
    val userProfile: Flow<Long?> get() = _userProfile
    val userProfileFailure: Flow<Long?> get() = _userProfileFailure

    /**
     * Reads the stored id off the main thread via dispatcher; callers must await the Deferred.
     */
    fun getUserId(): Deferred<Long> = viewModelScope.async {
        withContext(dispatcher) { sharedPrefHelper.getUserId() }
    }

    /**
     * Clears the progress, no-internet and no-comments states before the request, so a retry
     * starts from a neutral view.
     */
    fun fetchComments() = viewModelScope.launch {
        _showHideProgressBar.emit(true)
        _showHideNoInternetView.emit(null)
        _showHideNoComments.emit(false)

        val commentsResult = sharedWebService.comments(postId)
        _showHideProgressBar.emit(false)

        // A non-Success result and a Success with null data are both treated as a connection
        // problem. The no-internet content is shown and then cleared again.
        if (commentsResult !is Result.Success || commentsResult.data.data == null) {
            _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            customDelay(100)
            _showHideNoInternetView.emit(null)
            return@launch
        }

        val comments = commentsResult.data.data

        // An empty list only raises the no-comments flag; _comments is not emitted in this case.
        if (comments.isEmpty()) {
            _showHideNoComments.emit(true)
            return@launch
        }

        val prepareComments = mutableListOf<Pair<PostComment, List<PostComment>>>()

        // Example: comment A with replies B (which has child C) and D becomes the pair (A without
        // replies, [B, C, D]), each reply also stripped of its children.
        comments.forEach { comment ->
            if (!comment.replies.isNullOrEmpty()) {
                val buildComments = buildRecursiveCommentWithCommentReplies(comment.replies)
                val newComment = comment.copy(replies = listOf())
                prepareComments.add(newComment to buildComments)
            } else prepareComments.add(comment to listOf())
        }

        // Resetting to null afterwards lets an equal list emitted later reach collectors, because
        // a StateFlow drops values equal to its current one.
        _comments.emit(prepareComments)
        customDelay(100)
        _comments.emit(null)
    }

    // Flattens nested replies into a single list, each reply stripped of its own children.
    private suspend fun buildRecursiveCommentWithCommentReplies(replies: List<PostComment>): List<PostComment> = withContext(dispatcher) {
        val flattenedReplies = mutableListOf<PostComment>()
        replies.forEach { reply ->
            flattenedReplies.add(reply.copy(replies = listOf()))
            // Depth-first: each reply is followed directly by its own descendants, so for B with
            // child C the order is B, C.
            if (!reply.replies.isNullOrEmpty()) {
                flattenedReplies.addAll(buildRecursiveCommentWithCommentReplies(reply.replies))
            }
        }
        return@withContext flattenedReplies
    }

    fun addComment(commentData: String, commentId: Long, mentionedUserId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.adding_comment))

        // A comment id of -1 means a top-level comment rather than a reply.
        val addCommentResult = if (commentId != -1L) sharedWebService.addCommentReply(
            postId = postId,
            comment = commentData,
            replyTo = commentId,
            mentionedTo = mentionedUserId
        ) else sharedWebService.addComment(postId = postId, comment = commentData)

        // On failure the dialog is closed before the failure event, and the list shown stays
        // unchanged.
        if (addCommentResult !is Result.Success || addCommentResult.data.data == null) {
            _showHideProgressDialog.emit(null)
            _addCommentFailure.emit(Triple(commentData, commentId, mentionedUserId))
            customDelay(100)
            _addCommentFailure.emit(null)
            return@launch
        }

        // The response body is treated as the post's full comment list and replaces what is shown,
        // not as a single new comment.
        val newData = addCommentResult.data.data

        val prepareComments = mutableListOf<Pair<PostComment, List<PostComment>>>()

        newData.forEach { comment ->
            if (!comment.replies.isNullOrEmpty()) {
                val buildComments = buildRecursiveCommentWithCommentReplies(comment.replies)
                val newComment = comment.copy(replies = listOf())
                prepareComments.add(newComment to buildComments)
            } else prepareComments.add(comment to listOf())
        }

        val replies = mutableListOf<PostComment>()

        prepareComments.forEach {
            replies.addAll(it.second)
        }

        // Counts top-level comments plus every flattened reply. Example: two top-level comments
        // with 3 and 0 replies give 2 + 3 = 5.
        val commentSize = (replies.size + prepareComments.size)
        updatePostComment(commentCount = commentSize.toLong())
        _showHideProgressDialog.emit(null)
        // The list is known to have at least the newly added entry, so any no-comments state is
        // cleared.
        _showHideNoComments.emit(false)
        _comments.emit(prepareComments)
        customDelay(100)
        _comments.emit(null)
    }

    /**
     * Success here is judged by the status flag, not by returned data. The list is then fetched
     * again in full.
     */
    fun deleteComment(commentId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.deleting_comment))

        val deleteCommentResult = sharedWebService.deleteComment(id = postId, commentId = commentId)

        if (deleteCommentResult !is Result.Success || !deleteCommentResult.data.status) {
            _showHideProgressDialog.emit(null)
            _deleteCommentFailure.emit(commentId)
            customDelay(100)
            _deleteCommentFailure.emit(null)
            return@launch
        }

        val updateDataResult = sharedWebService.comments(postId)

        // If the refetch fails, only the dialog closes. No failure event is sent, and the cached
        // count is not updated.
        if (updateDataResult !is Result.Success || updateDataResult.data.data == null) {
            _showHideProgressDialog.emit(null)
            return@launch
        }

        val newComments = updateDataResult.data.data

        // With nothing left, the count becomes 0 and an empty list is emitted. It is not reset to
        // null afterwards, so it stays as the current value.
        if (newComments.isEmpty()) {
            updatePostComment(commentCount = 0)
            _showHideProgressDialog.emit(null)
            _showHideNoComments.emit(true)
            _comments.emit(listOf())
            return@launch
        }

        val prepareComments = mutableListOf<Pair<PostComment, List<PostComment>>>()

        newComments.forEach { comment ->
            if (!comment.replies.isNullOrEmpty()) {
                val buildComments = buildRecursiveCommentWithCommentReplies(comment.replies)
                val newComment = comment.copy(replies = listOf())
                prepareComments.add(newComment to buildComments)
            } else prepareComments.add(comment to listOf())
        }

        val replies = mutableListOf<PostComment>()

        prepareComments.forEach {
            replies.addAll(it.second)
        }

        val commentSize = (replies.size + prepareComments.size)
        updatePostComment(commentCount = commentSize.toLong())
        _showHideProgressDialog.emit(null)
        _comments.emit(prepareComments)
        customDelay(100)
        _comments.emit(null)
    }

    /**
     * Follows the same pattern as delete: a status-checked update, then a full refetch.
     */
    fun updateComment(commentId: Long, commentQuery: String, mentionedUserId: Long) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.updating_comment))

            val updateCommentResult = sharedWebService.updateComment(
                id = postId,
                commentId = commentId,
                comment = commentQuery,
                mentionedTo = mentionedUserId
            )

            if (updateCommentResult !is Result.Success || !updateCommentResult.data.status) {
                _showHideProgressDialog.emit(null)
                _updateCommentFailure.emit(Triple(commentId, commentQuery, mentionedUserId))
                customDelay(100)
                _updateCommentFailure.emit(null)
                return@launch
            }

            val updateDataResult = sharedWebService.comments(postId)

            // As with delete, a failed refetch after a successful update only closes the dialog.
            if (updateDataResult !is Result.Success || updateDataResult.data.data == null) {
                _showHideProgressDialog.emit(null)
                return@launch
            }

            val newComments = updateDataResult.data.data

            // This method has no empty-list branch. An empty refetch emits an empty list with
            // count 0 and leaves the no-comments flag as it was.
            val prepareComments = mutableListOf<Pair<PostComment, List<PostComment>>>()

            newComments.forEach { commentItem ->
                if (!commentItem.replies.isNullOrEmpty()) {
                    val buildComments = buildRecursiveCommentWithCommentReplies(commentItem.replies)
                    val newComment = commentItem.copy(replies = listOf())
                    prepareComments.add(newComment to buildComments)
                } else prepareComments.add(commentItem to listOf())
            }

            val replies = mutableListOf<PostComment>()

            prepareComments.forEach {
                replies.addAll(it.second)
            }

            val commentSize = (replies.size + prepareComments.size)
            updatePostComment(commentCount = commentSize.toLong())
            _showHideProgressDialog.emit(null)
            _comments.emit(prepareComments)
            customDelay(100)
            _comments.emit(null)
        }

    // Updates the count on the post itself and on every post that shares it.
    private suspend fun updatePostComment(commentCount: Long) {

        // If the post is not in the collection, the safe call skips this update.
        postCollection[postId]?.post?.apply { this.commentsCount = commentCount }
        // Finds the cached wrappers whose sharedPost is this post, so posts that share it show the
        // same count.
        val allPosts = postCollection.get { post -> post.sharedPost?.id == postId }

        allPosts.forEach { collectionWrapper ->
            if (collectionWrapper.sharedPost == null) return@forEach
            collectionWrapper.sharedPost?.apply { this.commentsCount = commentCount }
        }
    }

    /**
     * Fetches a user's profile and caches it before reporting its id.
     */
    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))

        val userProfileResult = sharedWebService.getUser(userId = userId)

        // A missing user in a Success response counts as a failure and is reported with the
        // requested id.
        if (userProfileResult !is Result.Success || userProfileResult.data.user == null) {
            _showHideProgressDialog.emit(null)
            _userProfileFailure.emit(userId)
            customDelay(100)
            _userProfileFailure.emit(null)
            return@launch
        }

        val user = userProfileResult.data.user

        // The user is stored before the id is emitted, so an observer reacting to userProfile can
        // read it from the collection.
        userCollection.insert(user, InsertForm.Other)
        _showHideProgressDialog.emit(null)
        _userProfile.emit(userId)
        customDelay(100)
        _userProfile.emit(null)
    }

    /**
     * A quiet refresh: no progress bar, no-internet or no-comments signal is used, and a failed
     * request changes nothing.
     */
    fun handleOnViewCreated() = viewModelScope.launch {
        val updateDataResult = sharedWebService.comments(postId)

        if (updateDataResult !is Result.Success || updateDataResult.data.data == null) {
            return@launch
        }

        val newComments = updateDataResult.data.data

        val prepareComments = mutableListOf<Pair<PostComment, List<PostComment>>>()

        newComments.forEach { comment ->
            if (!comment.replies.isNullOrEmpty()) {
                val buildComments = buildRecursiveCommentWithCommentReplies(comment.replies)
                val newComment = comment.copy(replies = listOf())
                prepareComments.add(newComment to buildComments)
            } else prepareComments.add(comment to listOf())
        }

        val replies = mutableListOf<PostComment>()

        prepareComments.forEach {
            replies.addAll(it.second)
        }

        // The count is recomputed on every refresh, so cached posts follow the server even when no
        // mutation happened here.
        val commentSize = (replies.size + prepareComments.size)
        updatePostComment(commentCount = commentSize.toLong())
        _comments.emit(prepareComments)
        customDelay(100)
        _comments.emit(null)
    }
}
