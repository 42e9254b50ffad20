/*
 * Backs a post search screen. It runs searches through the web service, keeps the results in the
 * post collection under the Search insert form, and publishes them to the UI. Post actions
 * (reporting, reactions, deleting, poll votes, opening profiles) call the service and then patch
 * the locally held posts. Most UI signals are one-shot flows that emit a value and fall back to
 * null shortly after, so an identical later value still reaches collectors. Audio playback uses an
 * ExoPlayer that this class never creates, and a 100 ms ticker in its own main-thread scope
 * publishes seek positions.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SinglePostResponse
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.time.toDuration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * When postFlair is not blank, init starts a search by that topic with an empty query, so the
 * screen opens with results already loading.
 */
class SearchPostFragmentViewModel(
    postFlair: String,
    application: Application,
    internal val postCollection: OtherPostCollection,
    internal val sharedWebService: SharedWebService,
    private val networkHelper: NetworkHelper,
    internal val sharedPrefHelper: SharedPreferenceHelper,
    internal val userCollection: UserCollection,
) : BaseApplicationViewModel(application) {

    /**
     * Null means nothing pending. Each refresh emits a list and returns to null after 100 ms, and
     * an empty list tells the view to clear.
     */
    private val _searchedPosts = MutableStateFlow<List<Post>?>(null)
    val searchedPosts: Flow<List<Post>?> = _searchedPosts
    private val _noSearchPostFound = MutableStateFlow(false)
    val noSearchPostFound: Flow<Boolean> = _noSearchPostFound
    /**
     * Adapter position of a single item to rebind. makeTheNotifyPostDefault or a delay resets it
     * to null.
     */
    internal val _notifyPostItem = MutableStateFlow<Int?>(null)
    val notifyPostItem: Flow<Int?> = _notifyPostItem
    private val _showHideSearchPostShimmer = MutableStateFlow(false)
    val showHideSearchPostShimmer: Flow<Boolean> = _showHideSearchPostShimmer

    /**
     * Carries postId, reason and additional details of a failed report back to the UI. It is
     * cleared after 200 ms.
     */
    private val _reportCommunityForumPostError = MutableStateFlow<Triple<Long, String, String>?>(null)
    val reportCommunityForumPostError: Flow<Triple<Long, String, String>?> = _reportCommunityForumPostError
    private val _userProfile = MutableStateFlow<String?>(null)
    val userProfile: Flow<String?> = _userProfile
    /**
     * Holds the seek position in milliseconds as a Float, the adapter position, and whether the
     * audio belongs to the embedded shared post.
     */
    internal val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float, Int, Boolean>?>(null)
    val notifyPostAudioMessageSeekPosition: Flow<Triple<Float, Int, Boolean>?> = _notifyPostAudioMessageSeekPosition
    /**
     * Ids of result items whose embedded shared post was changed by a reaction update.
     */
    private val _updatePostSearchItems = MutableStateFlow<List<Long>?>(null)
    val updatePostSearchItems: Flow<List<Long>?> = _updatePostSearchItems
    private val _deletePostError = MutableStateFlow<Long?>(null)
    val deletePostError: Flow<Long?> = _deletePostError
    internal val _pinUnpinPostError = MutableStateFlow<Pair<Long, Boolean>?>(null)
    val pinUnpinPostError: Flow<Pair<Long, Boolean>?> = _pinUnpinPostError
    /**
     * Holds postId, poolOptionId and the insert form of a vote that failed or returned no post.
     */
    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    val myPoolOptionError: Flow<Triple<Long, Long, InsertForm>?> = _myPoolOptionError

    /**
     * EXTENSION_RENDERER_MODE_PREFER makes ExoPlayer try extension renderers before the built-in
     * ones when both can play a track.
     */
    internal val renderersFactory = DefaultRenderersFactory(application.applicationContext)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    internal val trackSelector = DefaultTrackSelector(application)
    internal var exoPlayer: ExoPlayer? = null
    /**
     * True while the user drags the slider of the playing post. The ticker skips updates during
     * this so the drag is not overwritten.
     */
    private var isAudioSeeking = false
    /**
     * Kept apart from viewModelScope so that cancelChildren stops only the seek tickers and leaves
     * other work running.
     */
    internal val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Records whether the post was paused when a slider seek happened.
     */
    internal var onSeekIsAudioPause = false
    /**
     * Holds the playing post, its adapter position, and a flag that is true when the audio is the
     * post's sharedPost rather than the post itself.
     */
    var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null
    val isAnyAudioPlaying: Boolean get() = exoPlayer?.isPlaying == true

    /**
     * Clears the Search form first so the collection holds no results from an earlier screen.
     */
    init {
        handleOnBack()
        if (postFlair.isNotEmptyAndBlank())
            searchPost("", postFlair)
    }

    /**
     * Looks up currentUser on the base class dispatcher. Callers await the Deferred and treat a
     * null user as "no id".
     */
    fun getUser(): Deferred<User?> = viewModelScope.async {
        withContext(dispatcher) { currentUser() }
    }


    /**
     * Returns whatever the collection's clear reports. searchPost also calls it just before
     * inserting so fresh results replace the old ones instead of merging with them.
     */
    fun handleOnBack(): Boolean {
        return postCollection.clear(InsertForm.Search)
    }

    fun searchPost(searchQuery: String, topic: String) = viewModelScope.launch {
        // Ignores the call while any progress dialog or the shimmer is showing, which prevents
        // overlapping searches.
        if (_showHideProgressDialog.value != null || _showHideSearchPostShimmer.value) return@launch

        // Whether results already exist decides the loading and error style. A first search gets
        // the full shimmer and, on failure, the no-internet view. Later searches keep the list,
        // show a dialog and send a network error dialog.
        val isPostSearchEmpty = postCollection.get(InsertForm.Search).isEmpty()
        _noSearchPostFound.emit(false)
        _showHideNoInternetView.emit(null)
        _showHideProgressDialog.emit(null)
        if (isPostSearchEmpty)
            _showHideSearchPostShimmer.emit(true)
        else
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.searching))
        // The query is trimmed, so "  rice " is sent as "rice". The topic is passed unchanged.
        val backendResp = sharedWebService.searchPost(
            topic,
            searchQuery.trim()
        )
        _showHideProgressDialog.emit(null)
        _showHideSearchPostShimmer.emit(false)
        if (backendResp !is Result.Success) {
            if (isPostSearchEmpty)
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            else
                sendNetworkErrorDialog()
            return@launch
        }
        // The list is being replaced, so the stored playing-post reference is dropped. The player
        // itself is not touched here.
        currentAudioPlayingPostTriple = null
        val forumPosts = backendResp.data.data
        updateInternalCollectionUsersFromPosts(forumPosts.toList())
        handleOnBack()
        postCollection.insert(forumPosts, InsertForm.Search)
        refreshSearchItems()
    }

    /**
     * Emits an empty list so the view clears, then resets to null after 100 ms. The Search form in
     * the collection is emptied first.
     */
    fun clearItems() = viewModelScope.launch {
        handleOnBack()
        _searchedPosts.emit(emptyList())
        customDelay(100)
        _searchedPosts.emit(null)
    }

    fun addPostReport(
        postId: Long,
        reason: String,
        additionalDetails: String
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.reporting_about_post))
        val backendResp = sharedWebService.addPostReport(postId, reason, additionalDetails)
        _showHideProgressDialog.emit(null)
        // A successful report only shows a snackbar. Any other result emits the error triple
        // instead.
        if (backendResp is Result.Success) {
            showSnackbar(SnackbarMessage(
                contentRes = R.string.your_report_successfully_submitted,
                icon = R.drawable.check_circle_tick_vector_icon
            ))
            return@launch
        }
        _reportCommunityForumPostError.emit(Triple(postId, reason, additionalDetails))
        customDelay(200)
        _reportCommunityForumPostError.emit(null)
    }


    fun saveUnSaveCommunityPost(postId: Long, isPostSaved: Boolean, position: Int) =
        viewModelScope.launch {
            saveUnSaveCommunityPost(isPostSaved, postId, position)
        }
    /**
     * The tapped item is updated before this call. On failure, the toast appears, the code waits 1
     * s when offline, and the previous reaction is restored on that item. On success, the new
     * reaction is copied into every result that embeds this post as its sharedPost.
     */
    fun updateForumPostReaction(reaction: Int, postId: Long, position: Int, previousReaction: Int) = viewModelScope.launch {
        val backendResp = sharedWebService.addUpdatePostReaction(reaction, postId)
        if (backendResp !is Result.Success) {
            getApplication<Application>().toast("Error updating post reaction")
            if (!networkHelper.isInternetConnected())
                customDelay(1000)
            notifyCommunityForumPostItem(this@SearchPostFragmentViewModel, postId, previousReaction, position)
            return@launch
        }
        val userId = getUser().await()?.id

        val sharePostIds = mutableListOf<Long>()
        postCollection.items.forEach {
            val sharedPost = it.sharedPost ?: return@forEach
            if (sharedPost.id != postId) return@forEach
            // Only the current user's reaction is changed. With no known user id, nothing matches
            // and no item is updated.
            val sharedPostReaction = sharedPost.reactions.firstOrNull { it1 -> userId != null && it1.appUserId == userId } ?: return@forEach
            sharedPostReaction.updateReaction(reaction)
            sharePostIds.add(it.postId)
        }
        // When no result embeds the post, nothing is emitted.
        if (sharePostIds.isEmpty())
            return@launch

        _updatePostSearchItems.emit(sharePostIds)
        customDelay(100)
        _updatePostSearchItems.emit(null)
    }



    /**
     * Mirrors updateForumPostReaction, but on success it appends a new reaction by the current
     * user to each embedded copy. On failure, the rollback removes the user's reaction from the
     * item.
     */
    fun addForumPostReaction(reaction: Int, postId: Long, position: Int) = viewModelScope.launch {
        val backendResp = sharedWebService.addUpdatePostReaction(reaction, postId)
        if (backendResp !is Result.Success) {
            getApplication<Application>().toast("Error adding post reaction")
            if (!networkHelper.isInternetConnected())
                customDelay(1000)
            notifyCommunityForumPostItem(this@SearchPostFragmentViewModel, postId, position)
            return@launch
        }
        // Without a user id there is no reaction to add, so propagation is skipped.
        val userId = getUser().await()?.id ?: return@launch
        val sharePostIds = mutableListOf<Long>()
        postCollection.items.forEach {
            val sharedPost = it.sharedPost ?: return@forEach
            if (sharedPost.id != postId) return@forEach
            sharedPost.reactions += MinimalPost.Reaction(reaction, userId)
            sharePostIds.add(it.postId)
        }
        if (sharePostIds.isEmpty())
            return@launch

        _updatePostSearchItems.emit(sharePostIds)
        customDelay(100)
        _updatePostSearchItems.emit(null)
    }




    /**
     * On failure, the removed reaction is put back at previousReactionIdPosition so the order of
     * reactions is kept. On success, the user's reaction is removed from every embedded copy of
     * the post.
     */
    fun removeForumPostReaction(postId: Long, position: Int, removedReaction: Int, previousReactionIdPosition: Int) = viewModelScope.launch {
        val backendResp = sharedWebService.deletePostReaction(postId)
        if (backendResp !is Result.Success) {
            getApplication<Application>().toast("Error removing post reaction")
            if (!networkHelper.isInternetConnected())
                customDelay(1000)
            notifyCommunityForumPostItem(this@SearchPostFragmentViewModel, postId, removedReaction, previousReactionIdPosition, position)
            return@launch
        }
        val userId = getUser().await()?.id ?: return@launch

        val sharePostIds = mutableListOf<Long>()
        postCollection.items.forEach {
            val sharedPost = it.sharedPost ?: return@forEach
            if (sharedPost.id != postId) return@forEach
            val sharedPostReaction = sharedPost.reactions.firstOrNull { it1 -> it1.appUserId == userId } ?: return@forEach
            sharedPost.reactions -= sharedPostReaction
            sharePostIds.add(it.postId)
        }
        if (sharePostIds.isEmpty())
            return@launch

        _updatePostSearchItems.emit(sharePostIds)
        customDelay(100)
        _updatePostSearchItems.emit(null)
    }



    fun handleForumPostAudioTapAction(position: Int, postId: Long, isSharePost: Boolean) = viewModelScope.launch {
        handleForumPostAudioTapAction(postId, isSharePost, position)
    }

    // Polls the player position every 100 ms and publishes it for the playing post.
    internal fun startMediaSeek(postId: Long, mediaDuration: Long, position: Int, isSharePost: Boolean) {
        // A zero duration never starts a ticker.
        if (mediaDuration == 0L) return
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS))
            .onEach {
                // A null player does not return here. It returns on the next check, where
                // currentPosition is null.
                if (exoPlayer?.isPlaying == false)
                    return@onEach
                if (isAudioSeeking) return@onEach
                var seekMillisecond = exoPlayer?.currentPosition ?: return@onEach
                // Clamps the position to the duration, so 30040 ms of a 30000 ms clip is reported
                // as 30000.
                if (seekMillisecond > mediaDuration)
                    seekMillisecond = mediaDuration
                // The position is stored on the post or its sharedPost, matching isSharePost, so
                // rebinding shows the same value.
                val postCaseTemp = postCollection.get(postId) ?: return@onEach
                if (isSharePost)
                    postCaseTemp.sharedPost?.updateAudioSeek(seekMillisecond)
                else
                    postCaseTemp.post.updateAudioSeek(seekMillisecond)
                _notifyPostAudioMessageSeekPosition.emit(Triple(seekMillisecond.toFloat(), position, isSharePost))
                // The reset delay equals the tick period, so each tick produces one position
                // followed by null.
                customDelay(100)
                _notifyPostAudioMessageSeekPosition.emit(null)
            }.launchIn(mediaSeekCoroutineScope)
    }

    /**
     * Marks seeking only when the player is playing and the slider belongs to the playing post.
     * Drags on other posts leave the ticker running.
     */
    fun handleOnAudioTrackSlideStart(postId: Long, playType: AudioPlayType) {
        val currentAudioPlayType = currentAudioPlayingPostTriple ?: return
        if (exoPlayer?.isPlaying != true)
            return
        if (playType == AudioPlayType.PLAYING && currentAudioPlayType.first.postId == postId)
            isAudioSeeking = true
    }

    /**
     * Ends the drag started by handleOnAudioTrackSlideStart and seeks the player. Slider values
     * for any post other than the playing one are ignored.
     */
    fun handleAudioSliderValueChange(postId: Long, sliderValue: Float) = viewModelScope.launch {
        val currentAudioPlayingPostTriple = currentAudioPlayingPostTriple ?: return@launch
        if (postId != currentAudioPlayingPostTriple.first.postId)
            return@launch
        // Cleared before the checks below, so the ticker resumes even when the position turns out
        // unchanged.
        isAudioSeeking = false
        val clickedSharePost = postCollection.get(postId)
        // The slider value is truncated to whole milliseconds, so 1234.9 becomes 1234.
        val sliderFloat = sliderValue.toLong()
        val sliderPrevious = (if (currentAudioPlayingPostTriple.third) clickedSharePost?.sharedPost?.seekPosition else clickedSharePost?.post?.seekPosition)
        // A value equal to the stored position causes no seek.
        if (sliderPrevious != null && sliderPrevious == sliderFloat) return@launch
        if (currentAudioPlayingPostTriple.third)
            clickedSharePost?.sharedPost?.updateAudioSeek(sliderFloat)
        else
            clickedSharePost?.post?.updateAudioSeek(sliderFloat)
        val clickedSharePostPlayType = (if (currentAudioPlayingPostTriple.third) clickedSharePost?.sharedPost?.playType else clickedSharePost?.post?.playType)
        onSeekIsAudioPause = clickedSharePostPlayType == AudioPlayType.PAUSE
        exoPlayer?.seekTo(sliderFloat)
    }

    /**
     * By default it does nothing unless the player is playing. Passing false also stops and
     * releases a paused player.
     */
    fun stopAudioIfPlaying(isNeedToCheckIsPlayingFlag: Boolean = true) {
        val exoPlayer = exoPlayer ?: return
        val currentAudioPlayTriple = currentAudioPlayingPostTriple ?: return
        if (isNeedToCheckIsPlayingFlag && !exoPlayer.isPlaying) return
        // Marks the post STOP and rebinds its row in GlobalScope, so this work is not tied to the
        // ViewModel's lifetime. It uses the triple captured above, which is why nulling the field
        // afterwards does not affect it.
        GlobalScope.launch {
            val audioPlayingCaseTemp = postCollection.get(currentAudioPlayTriple.first.postId) ?: return@launch
            val audioPlayingPostPosition = currentAudioPlayTriple.second
            if (currentAudioPlayTriple.third)
                audioPlayingCaseTemp.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
            else
                audioPlayingCaseTemp.post.updateAudioPlayType(AudioPlayType.STOP)
            withContext(Dispatchers.Main) {
                _notifyPostItem.emit(audioPlayingPostPosition)
            }
        }

        // Tickers are cancelled before the player is released, so no tick reads a released player.
        mediaSeekCoroutineScope.coroutineContext.cancelChildren()
        exoPlayer.stop()
        exoPlayer.release()
        this@SearchPostFragmentViewModel.exoPlayer = null
        currentAudioPlayingPostTriple = null
    }

    /**
     * Deletes on the server, then removes the post locally, adjusts share counts and detaches
     * embedded copies.
     */
    fun deletePost(postId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.deleting_post))

        val audioPlayingPostTriple = currentAudioPlayingPostTriple
        // Only the playing post's own id is compared, and only then is audio stopped before
        // deleting.
        if (audioPlayingPostTriple?.first?.post?.id == postId)
            stopAudioIfPlaying()

        val backendResp = sharedWebService.deletePost(postId)
        // A success whose response status is false counts as a failure.
        if (backendResp !is Result.Success || !backendResp.data.status) {
            _showHideProgressDialog.emit(null)
            _deletePostError.emit(postId)
            customDelay(100)
            _deletePostError.emit(null)
            return@launch
        }

        val currentDeletingPostCase = postCollection.get(postId)
        val parentPost = currentDeletingPostCase?.sharedPost
        // When the deleted post was a share, the parent's sharePostCount drops by one but never
        // goes below zero (3 becomes 2, 0 stays 0). The same is done for every result embedding
        // that parent.
        if (parentPost != null) {
            val parentPostCase = postCollection.get(parentPost.id)
            val parentSharePostCount = parentPostCase?.post?.sharePostCount
            if (parentSharePostCount != null && parentSharePostCount != 0L)
                parentPostCase?.post?.sharePostCount = parentSharePostCount - 1

            postCollection.items.forEach {
                // When the parent is not in the collection, no item passes this check with a
                // non-null sharedPost, so no count changes.
                if (it.sharedPost?.id != parentPostCase?.postId) return@forEach
                val parentSharePostCountForSharePost = it.sharedPost?.sharePostCount
                if (parentSharePostCountForSharePost != null && parentSharePostCountForSharePost != 0L)
                    it.sharedPost?.sharePostCount = parentSharePostCountForSharePost - 1
            }
        }

        postCollection.remove {it.postId == postId}
        // Other results that embedded the deleted post lose their sharedPost instead of showing a
        // removed post.
        postCollection.items.forEach {
            val sharedPost = it.sharedPost ?: return@forEach
            if (sharedPost.id != postId) return@forEach
            it.sharedPost = null
        }
        _showHideProgressDialog.emit(null)
        refreshSearchItems()
    }

    fun refreshSearchItems() = viewModelScope.launch {
            // Only the search results are sent, newest first.
            val forumPosts = postCollection.get(TempPostsSearchFilter).sortedWith(PostCreatedDateComparator())
            // Results are emitted and reset after 100 ms. noSearchPostFound is only raised when
            // the filtered list is empty.
            if (forumPosts.isNotEmpty()) {
                _searchedPosts.emit(forumPosts)
                customDelay(100)
                _searchedPosts.emit(null)
                return@launch
            }
        _searchedPosts.emit(emptyList())
        customDelay(100)
        _searchedPosts.emit(null)
        // Raised after the empty list is cleared. searchPost lowers it again at the start of the
        // next search.
        _noSearchPostFound.emit(true)
    }

    /**
     * Emits the user id as a String once the user is in userCollection. A cached user skips the
     * network call.
     */
    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))
        if ( userCollection.get(userId) != null) {
           _showHideProgressDialog.emit(null)
            _userProfile.emit(userId.toString())
            customDelay(100)
            _userProfile.emit(null)
            return@launch
        }
        val backendResp = sharedWebService.getUser(userId)
        _showHideProgressDialog.emit(null)
        // A failed request or a missing user emits nothing, so the UI only sees the dialog close.
        if (backendResp is Result.Success) {
            val user = backendResp.data.user
            if (user != null) {
                userCollection.insert(user, InsertForm.Other)
                _userProfile.emit(userId.toString())
                customDelay(100)
                _userProfile.emit(null)
            }
        }
        _showHideProgressDialog.emit(null)
    }
    /**
     * Suspends for 100 ms and then clears the item notification, following the same
     * emit-then-reset pattern as the other flows.
     */
    suspend fun makeTheNotifyPostDefault() {
        customDelay(100)
        _notifyPostItem.emit(null)
    }

    fun pinUnpinPost(postId: Long, isPinUnpin: Boolean) = viewModelScope.launch {
        pinUnpinPostAction(isPinUnpin, postId)
    }

    /**
     * The vote counts as failed unless the result is a Success carrying a SinglePostResponse with
     * a non-null post.
     */
    fun addMyPoolOption(postId: Long, poolOptionId: Long, insertForm: InsertForm) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.adding_vote))
        val backendResp = sharedWebService.addMyPoolOption(poolOptionId, postId)
        val post = ((backendResp as? Result.Success) ?.data as? SinglePostResponse) ?.post
        if (post == null) {
            _showHideProgressDialog.emit(null)
            _myPoolOptionError.emit(Triple(postId, poolOptionId, insertForm))
            customDelay(100)
            _myPoolOptionError.emit(null)
            return@launch
        }
        // The returned post replaces the stored one under the caller's insert form, and every
        // result embedding it receives the updated post.post.
        postCollection.insert(post, insertForm)
        postCollection.items.forEach {
            val sharedPost = it.sharedPost ?: return@forEach
            if (sharedPost.id != postId) return@forEach
            it.sharedPost = post.post
        }
        // Results are refreshed before the dialog closes.
        refreshSearchItems()
        _showHideProgressDialog.emit(null)
    }

    // Restores the previous reaction of the current user on the post and refreshes its item.
    private suspend fun notifyCommunityForumPostItem(viewModel: SearchPostFragmentViewModel, postId: Long, reactionID: Int, position: Int) {
        val postAtPositionOne = viewModel.postCollection.get(postId)
        val userId = viewModel.getUser().await()?.id ?: return
        if (postAtPositionOne == null) return
        postAtPositionOne.updateReaction(reactionID, userId)
        // The position is not reset here. makeTheNotifyPostDefault sets it back to null.
        viewModel._notifyPostItem.emit(position)
    }

    // Removes the current user's reaction from the post and refreshes its item.
    private suspend fun notifyCommunityForumPostItem(viewModel: SearchPostFragmentViewModel, postId: Long, position: Int) {
        val postAtPositionOne = viewModel.postCollection.get(postId)
        val userId = viewModel.getUser().await()?.id ?: return
        if (postAtPositionOne == null) return
        postAtPositionOne.removeMyReaction(userId)
        viewModel._notifyPostItem.emit(position)
    }

    // Puts the removed reaction of the current user back on the post and refreshes its item.
    private suspend fun notifyCommunityForumPostItem(viewModel: SearchPostFragmentViewModel, postId: Long, removedReaction: Int, previousReactionIdPosition: Int, position: Int) {
        val postAtPositionOne = viewModel.postCollection.get(postId)
        val userId = viewModel.getUser().await()?.id ?: return
        if (postAtPositionOne == null) return
        postAtPositionOne.addReaction(MinimalPost.Reaction(removedReaction, userId), previousReactionIdPosition)
        viewModel._notifyPostItem.emit(position)
    }

    /**
     * Releases the player and cancels any seek tickers when the ViewModel is destroyed.
     */
    override fun onCleared() {
        exoPlayer?.stop()
        exoPlayer?.release()
        mediaSeekCoroutineScope.coroutineContext.cancelChildren()
        super.onCleared()
    }
}
