/*
 * Loads and shows the post listing for one user, or the signed-in user's saved posts when userId
 * is 0, and keeps a single audio player for post voice messages. Pages of 20 posts come from
 * sharedWebService, are inserted into postCollection, and have their ids appended to postIds,
 * whose size is the offset of the next page. handleOnViewCreated then rebuilds the visible list
 * from the collection and adds a footer card kept in lastItemHolder. Reactions, reports, save,
 * delete and poll votes call the server first, then change the cached posts or roll back local
 * changes on failure. Each outcome reaches the fragment as a MutableStateFlow value that is
 * emitted and reset to null after a short pause.
 */
package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Takes the listed user's id, which selects user or saved-post mode for the whole lifetime, plus
 * the post and user caches and the web service shared with other screens.
 */
class PostListingFragmentViewModel(
    internal val userId: Long,
    internal val sharedPrefHelper: SharedPreferenceHelper,
    internal val postCollection: OtherPostCollection,
    internal val sharedWebService: SharedWebService,
    application: Application,
    private val networkHelper: NetworkHelper,
    internal val userCollection: UserCollection
) :
    BaseApplicationViewModel(application) {
    /**
     * The single player for post audio; null when nothing is loaded, and released and replaced
     * whenever another post's audio starts.
     */
    internal var exoPlayer: ExoPlayer? = null
    /**
     * The audio being played: first is the post holder, second is its adapter position, third is
     * true when the audio belongs to the shared post inside it.
     */
    var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null
    /**
     * Holds the full list to render, posts followed by one footer card, only briefly; it returns
     * to null right after each emission.
     */
    private val _posts = MutableStateFlow<List<Any>?>(null)
    val posts: Flow<List<Any>?>
        get() = _posts

    private val _noPostFound = MutableStateFlow<String?>(null)
    val noPostFound: Flow<String?>
        get() = _noPostFound

    /**
     * Carries an adapter position whose item must be redrawn; makeTheNotifyForumPositionDefault
     * resets it to null.
     */
    internal val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    val notifyCommunityForumPostItem: Flow<Int?>
        get() = _notifyCommunityForumPostItem

    private val _notifyPostItemRemove = MutableStateFlow<Int?>(null)
    val notifyPostItemRemove: Flow<Int?>
        get() = _notifyPostItemRemove

    /**
     * Holds post id, reason and details of a failed report so the fragment can offer it again.
     */
    private val _reportCommunityForumPostError = MutableStateFlow<Triple<Long, String, String>?>(null)
    val reportCommunityForumPostError: Flow<Triple<Long, String, String>?>
        get() = _reportCommunityForumPostError

    private val _userProfile = MutableStateFlow<String?>(null)
    val userProfile: Flow<String?> get() = _userProfile

    /**
     * Carries the playback position in milliseconds as a Float, the adapter position and the
     * shared-post flag for the seek bar of the playing item.
     */
    private val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float, Int, Boolean>?>(null)
    val notifyPostAudioMessageSeekPosition: Flow<Triple<Float, Int, Boolean>?>
        get() = _notifyPostAudioMessageSeekPosition

    private val _deletePostError = MutableStateFlow<Long?>(null)
    val deletePostError: Flow<Long?> get() = _deletePostError

    /**
     * Carries the ids of listing items whose embedded shared post changed, so every item that
     * shows that shared post is redrawn.
     */
    private val _updateListingPostItems = MutableStateFlow<List<Long>?>(null)
    val updateListingPostItems: Flow<List<Long>?> get() = _updateListingPostItems

    private val _hidePullToRefresh = MutableStateFlow<Unit?>(null)
    val hidePullToRefresh: Flow<Unit?>
        get() = _hidePullToRefresh

    /**
     * Carries post id, option id and insert form of a failed poll vote.
     */
    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    val myPoolOptionError: Flow<Triple<Long, Long, InsertForm>?>
        get() = _myPoolOptionError

    internal val _pinUnpinPostError = MutableStateFlow<Pair<Long, Boolean>?>(null)
    val pinUnpinPostError: Flow<Pair<Long, Boolean>?>
        get() = _pinUnpinPostError
    private val renderersFactory: DefaultRenderersFactory
    private val trackSelector: DefaultTrackSelector
    /**
     * Set while the user drags the seek bar of the playing post, so the ticker in startMediaSeek
     * does not move the bar under the finger.
     */
    private var isAudioSeeking = false
    /**
     * Footer card appended after the posts: ProgressInfoCard while a full page suggests more
     * posts, ListEndedInfoCard once a page comes back short or empty.
     */
    private val lastItemHolder = AtomicReference<Any>()
    internal var onSeekIsAudioPause = false
    /**
     * A separate scope for the seek ticker, so pausing or switching audio can cancel only the
     * ticker with cancelChildren; onCleared must cancel it because viewModelScope does not own it.
     */
    internal val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Ids of the posts in this listing, in the order the server returned them; the list size is
     * the skip value of the next page request.
     */
    val postIds = mutableListOf<Long>()

    private companion object {
        // Page size; a page with this many posts means another page may exist.
        private const val POST_TAKE_SIZE = 20
    }

    // A user id of 0 means the saved posts are listed instead of a user's posts.
    fun isForSavePost(): Boolean
        = (userId == 0L)

    /**
     * False when no player exists as well as when it is paused.
     */
    fun isAnyAudioPlaying(): Boolean = exoPlayer?.isPlaying == true

    /**
     * Each access starts a new query for the signed-in user; null when none is stored.
     */
    val user: Deferred<User?>
        get() = viewModelScope.async {
            withContext(dispatcher) {
                sharedPrefHelper.user()
            }
        }

    /**
     * Rebuilds the listing from the cache, so every loader, vote and deletion refreshes the UI by
     * calling it.
     */
    fun handleOnViewCreated() = viewModelScope.launch {
        val postList = if (isForSavePost()) {
            // Saved posts are the listed ones still marked saved, newest save first.
            postCollection.get(SavedPostIdFilter(this@PostListingFragmentViewModel))
                .sortedWith(PostSavedDateComparator())
        } else {
            // A user's posts are the listed ones this user wrote, newest first.
            postCollection.get(UserPostPredicate(this@PostListingFragmentViewModel))
                .sortedWith(PostCreatedDateComparator())
        }
        // Example: 20 cached posts plus the footer make a 21-item list, with ProgressInfoCard
        // last.
        if (postList.isNotEmpty()) {
            _posts.emit(postList + lastItemHolder.get())
            customDelay(100)
        } else {
            showEmptyPostContent()
            // The empty list is emitted after the no-posts message so the adapter is cleared as
            // well.
            _posts.emit(emptyList())
            customDelay(100)
        }
        // Resetting to null lets a later identical list be emitted again, since a StateFlow drops
        // values equal to its current one.
        _posts.emit(null)
    }

    /**
     * Loads the first page of the user's posts. A swipe refresh replaces the known post ids
     * and is answered with the pull-to-refresh signal instead of the progress bar.
     */
    fun requestUserPost(isFromSwipe: Boolean = false) = viewModelScope.launch {
        // Clears a no-internet view left from an earlier failed load before trying again.
        if (_showHideNoInternetView.value != null) {
            _showHideNoInternetView.emit(null)
            customDelay(100L)
        }
        if (!isFromSwipe) _showHideProgressBar.emit(true)

        // The first page always starts at offset 0; later pages start from postIds.size in
        // requestPaginatedUserPost.
        val response = sharedWebService.userPosts(0, POST_TAKE_SIZE, userId)
        if (response is Result.Success) {

            // Ids are cleared only after a successful response, so a failed refresh keeps the
            // current list and page offset.
            if (isFromSwipe)
                postIds.clear()

            val responseData = response.data.data
            if (responseData.isNotEmpty()) {
                postCollection.insert(responseData, form = InsertForm.Other)

                // Appending keeps server order, so the next offset counts every post received so
                // far.
                postIds.addAll(responseData.map { it.postId })

                updateInternalCollectionUsersFromPosts(responseData.toList())

                // A full page means more posts may follow
                lastItemHolder.set(
                    if (responseData.size >= POST_TAKE_SIZE)
                        ProgressInfoCard
                    else
                        ListEndedInfoCard
                )
                _showHideProgressBar.emit(false)
                if (!isFromSwipe) {
                    // A normal load just shows the list; a swipe load first pulses the
                    // pull-to-refresh signal so the spinner stops, then shows the list.
                    handleOnViewCreated()
                } else {
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    handleOnViewCreated()
                }
            } else {
                // An empty first page shows the no-posts message and leaves the previous list and
                // footer untouched.
                _showHideProgressBar.emit(false)
                if (!isFromSwipe)
                    showEmptyPostContent()
                else {
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    showEmptyPostContent()
                }
            }
        } else {
            // Any non-success result counts as a connection problem: the no-internet view for a
            // normal load, only stopping the spinner for a swipe.
            _showHideProgressBar.emit(false)
            if (!isFromSwipe)
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            else {
                _hidePullToRefresh.emit(Unit)
                customDelay(100)
                _hidePullToRefresh.emit(null)
            }
        }
    }

    /** Loads the next page of the user's posts, starting after the posts already known. */
    fun requestPaginatedUserPost() = viewModelScope.launch {
        // Example: after pages of 20 and 20, postIds holds 40, so the server skips 40 posts.
        val totalSize = postIds.size
        val response =
            sharedWebService.userPosts(totalSize, POST_TAKE_SIZE, userId)

        if (response is Result.Success) {
            val responseData = response.data.data
            // An empty page only changes the footer; the list is not emitted again here.
            if (responseData.isEmpty()) {
                lastItemHolder.set(ListEndedInfoCard)
            } else {
                postCollection.insert(responseData, form = InsertForm.Other)

                postIds.addAll(responseData.map { it.postId })

                updateInternalCollectionUsersFromPosts(responseData.toList())

                // Example: a page of 13 sets ListEndedInfoCard; a page of 20 keeps
                // ProgressInfoCard for another request.
                lastItemHolder.set(
                    if (responseData.size >= POST_TAKE_SIZE)
                        ProgressInfoCard
                    else
                        ListEndedInfoCard
                )
                // Failures are ignored here, so the footer stays as it was and the fragment can
                // request the same page again.
                handleOnViewCreated()
            }
        }
    }

    /**
     * Saved-post version of requestUserPost, with the same swipe handling but using the savedPosts
     * endpoint.
     */
    fun requestSavePosts(
        isFromSwipe: Boolean = false,
    ) = viewModelScope.launch {

        if (_showHideNoInternetView.value != null) {
            _showHideNoInternetView.emit(null)
            customDelay(100)
        }

        if (!isFromSwipe) {
            _showHideProgressBar.emit(true)
        }

        sharedWebService.savedPosts(0, POST_TAKE_SIZE).apply {
            when (this) {
                is Result.Success -> {
                    if (isFromSwipe) {
                        postIds.clear()
                    }
                    val data = data.data
                    // An empty first page ends the request before postIds or the footer are
                    // touched.
                    if (data.isEmpty()) {
                        _showHideProgressBar.emit(false)
                        if (isFromSwipe) {
                            _hidePullToRefresh.emit(Unit)
                            customDelay(100)
                            _hidePullToRefresh.emit(null)
                        }
                        showEmptyPostContent()
                        return@launch
                    }

                    postCollection.insert(
                        items = data,
                        form = InsertForm.Other,
                    )
                    postIds.addAll(data.map { it.postId })
                    updateInternalCollectionUsersFromPosts(data.toList())
                    // Here only a page of exactly POST_TAKE_SIZE keeps the loading footer.
                    lastItemHolder.set(
                        if (data.size == POST_TAKE_SIZE) ProgressInfoCard
                        else ListEndedInfoCard
                    )
                    _showHideProgressBar.emit(false)
                    if (!isFromSwipe) {
                        handleOnViewCreated()
                        return@launch
                    }
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    handleOnViewCreated()
                }

                else -> {
                    _showHideProgressBar.emit(false)
                    if (!isFromSwipe) {
                        _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                        return@launch
                    }
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                }
            }
        }
    }

    /**
     * Next page of saved posts, offset by the number of saved-post ids already known.
     */
    fun requestPaginatedSavePosts() = viewModelScope.launch {
        val listSize = postIds.size
        sharedWebService.savedPosts(listSize, POST_TAKE_SIZE).apply {
           when(this) {
               is Result.Success ->{
                   val data = data.data
                   if (data.isEmpty()) {
                       lastItemHolder.set(ListEndedInfoCard)
                       return@launch
                   }
                   postCollection.insert(
                       items = data,
                       form = InsertForm.Other,
                   )
                   postIds.addAll(data.map { it.postId })
                   updateInternalCollectionUsersFromPosts(data.toList())
                   lastItemHolder.set(
                       if (data.size == POST_TAKE_SIZE) ProgressInfoCard
                       else ListEndedInfoCard
                   )
                   handleOnViewCreated()
               }
               else -> Unit
           }
        }
    }

    /**
     * Changes the user's existing reaction on postId and updates every listing item that embeds
     * that post as its shared post.
     */
    fun updateForumPostReaction(reaction: Int, postId: Long,position:Int,previousReaction:Int): Job =
        viewModelScope.launch {
            when(val result = sharedWebService.addUpdatePostReaction(reaction,
                postId)){
                is Result.Success -> {
                    // The signed-in user's id picks out their own reaction among the post's
                    // reactions; with no stored user nothing is updated.
                    val userId = user.await()?.id
                    val list = mutableListOf<Long>()
                    // Several listing items can share the same post, so each matching item's id is
                    // collected and redrawn together.
                    postCollection.items.forEach {
                        it.sharedPost?.let { sp->
                            if (sp.id == postId){
                                sp.reactions.firstOrNull {reactionItem->
                                    userId !=null && reactionItem.appUserId == userId
                                }?.let { reactionData->
                                    reactionData.updateReaction(reaction)
                                    list.add(it.postId)
                                }
                            }
                        }
                    }
                    // Nothing is emitted when no embedded copy held the user's reaction.
                    if(list.isEmpty()) return@launch
                    _updateListingPostItems.emit(list)
                    customDelay(100)
                    _updateListingPostItems.emit(null)
                }
                else -> {
                    getApplication<Application>().toast("Error updating post reaction")
                    if(!networkHelper.isInternetConnected()){
                        // When offline, the rollback waits one second before it runs.
                        customDelay(1_000)
                    }
                    // Restore the previous reaction on the post and refresh its item
                    val post = postCollection.get(postId)
                    val userId = user.await()?.id ?: return@launch
                    if (post == null) return@launch
                    post.updateReaction(previousReaction,userId)
                    _notifyCommunityForumPostItem.emit(position)
                }
            }

        }

    /**
     * Picks the saved-post or user-post empty text, and resets the flow so the same text can be
     * shown again.
     */
    suspend fun showEmptyPostContent() {
        val application = getApplication<Application>()
        val string  = if(isForSavePost())application.getString(R.string.no_save_post_yet)else
            application.getString(R.string.no_post_yet)


        _noPostFound.emit(string)
        customDelay(100)
        _noPostFound.emit(null)
    }

    /**
     * Adds a new reaction; on success it is appended to every embedded shared post with this id,
     * on failure the local reaction is rolled back.
     */
    fun addForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int
    ) = viewModelScope.launch {
        val result = sharedWebService.addUpdatePostReaction(
            reaction,
            postId,
        )

        if (result is Result.Success) {
            val user =
                user.await() ?: return@launch
            val myId = user.id

            val ids = mutableListOf<Long>()
            postCollection.items.forEach {
                val post = it.sharedPost ?: return@forEach
                if (post.id == postId) {
                    // The reaction list is replaced by a new list with the user's reaction added
                    // at the end.
                    post.reactions += MinimalPost.Reaction(reaction, myId)
                    ids.add(it.postId)
                }
            }

            if (ids.isNotEmpty()) {
                _updateListingPostItems.emit(ids)
                customDelay(100L)
                _updateListingPostItems.emit(null)
            }


        } else {
            getApplication<Application>()
                .toast("Error adding post reaction")
            if (!networkHelper.isInternetConnected()) {
                customDelay(1000L)
            }
            notifyCommunityAfterAdd(
                postId,
                position
            )
        }
    }

    // Rolls back the local reaction after the server rejected it.
    private suspend fun notifyCommunityAfterAdd(
        postId: Long,
        position: Int
    ) {
        // With no stored user or no cached post, nothing is rolled back and no item is redrawn.
        val post = postCollection.get(postId)
        val user =
            user.await() ?: return
        val myId = user.id
        post?.removeMyReaction(myId) ?: return
        _notifyCommunityForumPostItem.emit(position)
    }

    /**
     * Removes the user's reaction; on failure it puts back removedReaction at index
     * previousReactionIdPosition so the reaction order stays the same.
     */
    fun removeForumPostReaction(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int,
    ) = viewModelScope.launch {
        val result = sharedWebService.deletePostReaction(postId)

        if (result is Result.Success) {
            val user =
                user.await() ?: return@launch
            val myId = user.id
            val tIds = mutableListOf<Long>()
            postCollection.items.forEach {
                val sharedPost = it.sharedPost ?: return@forEach
                if (sharedPost.id == postId) {
                    // Items whose shared post has no reaction from this user are skipped and not
                    // redrawn.
                    val reaction = sharedPost.reactions.find { r ->
                        r.appUserId == myId
                    } ?: return@forEach
                    sharedPost.reactions -= reaction
                    tIds.add(it.postId)

                }
            }

            if (tIds.isNotEmpty()) {
                _updateListingPostItems.emit(tIds)
                customDelay(100L)
                _updateListingPostItems.emit(null)
            }


        } else {
            getApplication<Application>()
                .toast("Error removing post reaction")
            if (!networkHelper.isInternetConnected()) {
                customDelay(1000L)
            }

            notifyCommunityAfterRemove(
                postId,
                removedReaction,
                previousReactionIdPosition,
                position
            )
        }
    }

    // Restores the removed reaction after the server rejected the removal.
    private suspend fun notifyCommunityAfterRemove(
        postId: Long,
        reactionId: Int,
        reactionPosition: Int,
        position: Int
    ) {

        val post = postCollection.get(postId)
        val user =
            user.await() ?: return
        val myId = user.id
        // Reinserts at the old index; returns without a redraw when the post is not cached.
        post?.addReaction(
            MinimalPost.Reaction(
                reactionId,
                myId
            ), reactionPosition
        ) ?: return
        _notifyCommunityForumPostItem.emit(position)
    }

    /**
     * Sends a post report behind a progress dialog; on failure it hands all three inputs back so
     * the report can be retried.
     */
    fun addPostReport(postId: Long, reason: String, additionalDetails: String) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.reporting_about_post
                )
            )
            val reportPostServerResponse =
                sharedWebService.addPostReport(
                    postId = postId,
                    reportType = reason,
                    reportNote = additionalDetails
                )
            // The dialog is hidden before either branch, so it closes on success and on failure.
            _showHideProgressDialog.emit(null)

            if (reportPostServerResponse is Result.Success) {
                showSnackbar(
                    snackbarMessage = SnackbarMessage(
                        contentRes = R.string.your_report_successfully_submitted,
                        icon = R.drawable.check_circle_tick_vector_icon,
                    )
                )
            }
            else {
                _reportCommunityForumPostError.emit(
                    Triple(
                        postId,
                        reason,
                        additionalDetails
                    )
                )
                customDelay(100L)
                _reportCommunityForumPostError.emit(null)
            }
        }

    /**
     * Fetches a user, caches them in userCollection, then emits the id as a string for the
     * fragment to open their profile.
     */
    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.requesting_user_profile
            )
        )
        val result = sharedWebService.getUser(userId)
        if (result is Result.Success) {
            // A null user ends the request like a failure.
            val user = result.data.user
            if (user != null) {
                // The user is cached before the id is emitted, so the profile screen can read it
                // from userCollection.
                userCollection.insert(user, InsertForm.Other)
            } else {
                _showHideProgressDialog.emit(null)
                return@launch
            }
        } else {
            _showHideProgressDialog.emit(null)
            return@launch
        }
        _showHideProgressDialog.emit(null)
        _userProfile.emit(userId.toString())
        customDelay(100L)
        _userProfile.emit(null)
    }

    /**
     * isPostSaved is the requested new state: true calls savePost, false calls unSavePost.
     */
    fun saveUnSaveCommunityPost(postId: Long, isPostSaved: Boolean, position: Int) =
        viewModelScope.launch {

            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.unsaving_post
                )
            )

            val responseFromServer = if (isPostSaved) sharedWebService.savePost(
                postId
            ) else sharedWebService.unSavePost(
                postId
            )

            // On failure only the dialog is closed; no message or local change follows.
            if (responseFromServer !is Result.Success) {
                val messageId = R.string.limited_internet_connection
                _showHideProgressDialog.emit(null)
                return@launch
            }

            val post = postCollection.get(postId)
            // The cached flag is changed only after the server accepted the change.
            post?.post?.isSaved = isPostSaved
            _showHideProgressDialog.emit(null)
            val messageId = if (isPostSaved) R.string.post_saved else R.string.post_unsaved
            showSnackbar(
                snackbarMessage = SnackbarMessage(
                    contentRes = messageId,
                    icon = if (isPostSaved) R.drawable.save_post_icon else R.drawable.unsave_post_icon,
                )
            )
            // In a user listing the item is just redrawn; in the saved listing the post is taken
            // out of the list instead.
            if (isForSavePost().not() || post == null) {
                _notifyCommunityForumPostItem.emit(position)
                return@launch
            }

            // Removing the id also lowers the next page offset by one.
            postIds.remove(postId)

            // insertForms records which listings hold the post; dropping this listing's form and
            // removing the post once none are left keeps posts other screens still use.
            post.insertForms.remove(InsertForm.Other)
            // Drop the post from the local collection once no listing references it anymore
            if (post.insertForms.isEmpty()) postCollection.remove {
                it.post?.id == postId
            }

            // Position-based removal signal, reset to null so the same position can be removed
            // again later.
            _notifyPostItemRemove.emit(position)
            customDelay(100L)
            _notifyPostItemRemove.emit(null)
        }

    /**
     * One tap handler for play, pause, resume and switching; isSharePost selects the audio of the
     * embedded shared post instead of the post's own audio.
     */
    fun handleForumPostAudioTapAction(position: Int, postId: Long, isSharePost: Boolean): Job {
        return viewModelScope.launch {
            // The tapped post must be cached; otherwise the tap does nothing.
            val post = postCollection[postId] ?: return@launch
            val playType = if (isSharePost) post.sharedPost?.playType else post.post.playType
            // A tap on the playing item only pauses: the player and its position are kept, and the
            // ticker stops.
            if (playType == AudioPlayType.PLAYING && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

            currentAudioPlayingPostTriple?.let {
                // Same post and same audio source: resume the existing player rather than
                // rebuilding it.
                if (it.first.postId == postId && it.third == isSharePost) {
                    // Same post
                    exoPlayer?.playWhenReady = true
                    // Playback reached the end -- restart from 0
                    val mediaDuration =
                        if (it.third) it.first.sharedPost?.audioFile?.mediaDuration else it.first.post.audioFile?.mediaDuration
                    // Example: with a 30000 ms clip stopped at 30000 ms, playback seeks to 0 so
                    // the tap replays from the start.
                    if (mediaDuration == exoPlayer?.currentPosition) exoPlayer?.seekTo(0)
                    mediaDuration?.let { seekDuration ->
                        startMediaSeek(
                            postId = postId,
                            mediaDuration = seekDuration,
                            playPosition = it.second,
                            isSharePost = isSharePost
                        )
                    }
                    return@launch
                } else {
                    // Different post currently playing
                    if (it.third) {
                        it.first.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        it.first.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    // Another item's audio was loaded: mark it stopped, redraw its row, stop its
                    // ticker and clear the seek signal, then release its player before a new one
                    // is built.
                    _notifyCommunityForumPostItem.emit(it.second)
                    mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                    _notifyPostAudioMessageSeekPosition.emit(null)
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    exoPlayer = null
                }
            }

            val minimalPost = if (isSharePost) post.sharedPost else post.post
            Timber.e("Minimal post --> $minimalPost $isSharePost")
            // Posts without an audio path or duration end the tap here, before any player is
            // created.
            val path = minimalPost?.audioFile?.path ?: return@launch
            val mediaDurationNonOptional =
                minimalPost.audioFile?.mediaDuration ?: return@launch

            // Recorded before the player is built, so the listener and later taps see the new item
            // as current.
            currentAudioPlayingPostTriple = Triple(post, position, isSharePost)
            // Shared flag handed to the listener so it can note one-time events for this playback.
            val hasLoggedEvent = Ref.BooleanRef()
            val exoPlayerListener =
                ForumPostAudioExoPlayerListener(this@PostListingFragmentViewModel, postId, position, isSharePost, hasLoggedEvent)
            val context: Context = getApplication<Application>()
            val dataSourceFactory = DefaultDataSource.Factory(context)
            // Constant-bitrate seeking lets MP3 files without a seek index still be seeked by
            // estimating the byte offset.
            val extractorsFactory = DefaultExtractorsFactory()
                .setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING)
                .setConstantBitrateSeekingEnabled(true)
            // renderersFactory and trackSelector are built once in init and reused for each new
            // player.
            exoPlayer =
                ExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .build()
                    .apply {
                        trackSelectionParameters =
                            DefaultTrackSelector.Parameters.Builder(context).build()
                        addListener(exoPlayerListener)
                        playWhenReady = true
                    }
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(path))
            // Playback resumes from the post's stored seek position, or from 0 when none is
            // stored.
            val needsSeekToPosition =
                if (isSharePost) post.sharedPost?.seekPosition
                else post.post.seekPosition
            exoPlayer?.setMediaSource(mediaSource, needsSeekToPosition ?: 0L)
            exoPlayer?.prepare()
            // The ticker is started right after prepare; its ticks are skipped until the player
            // reports it is playing.
            startMediaSeek(
                postId,
                mediaDurationNonOptional,
                position,
                isSharePost
            )
        }
    }

    /**
     * Starts a ticker in mediaSeekCoroutineScope that copies the player position into the post and
     * the seek flow every 100 ms until the scope's children are cancelled.
     */
    private fun startMediaSeek(
        postId: Long,
        mediaDuration: Long,
        playPosition: Int,
        isSharePost: Boolean,
    ) {
        // A zero duration means no seek bar, so no ticker is started.
        if (mediaDuration == 0L) {
            return
        }
        // Report the playback position on every tick
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS))
            .onEach {
                // Ticks while paused, buffering or while the user drags the bar change nothing.
                if (exoPlayer?.isPlaying == false) {
                    return@onEach
                }
                if (isAudioSeeking) return@onEach
                exoPlayer?.let { exoPlayer ->
                    var currentPosition = exoPlayer.currentPosition
                    // Example: with duration 30000 and a reported position of 30012, 30000 is
                    // stored and sent.
                    if (currentPosition > mediaDuration) {
                        currentPosition = mediaDuration
                    }
                    val post = postCollection[postId] ?: return@onEach
                    if (isSharePost) {
                        post.sharedPost?.updateAudioSeek(currentPosition)
                    } else {
                        post.post.updateAudioSeek(currentPosition)
                    }
                    // The position is saved on the post first, so a rebuilt item shows the same
                    // progress.
                    _notifyPostAudioMessageSeekPosition.emit(
                        Triple(
                            currentPosition.toFloat(),
                            playPosition,
                            isSharePost
                        )
                    )
                    // Inside onEach this pause holds the ticker, so a new position goes out at
                    // most about every 200 ms.
                    customDelay(100)
                    _notifyPostAudioMessageSeekPosition.emit(null)
                }
            }
            .launchIn(mediaSeekCoroutineScope)
    }

    /**
     * Called when a drag on the seek bar begins; only the playing post, while audio is actually
     * playing, blocks ticker updates.
     */
    fun handleOnAudioTrackSlideStart(postId: Long, playType: AudioPlayType) {
        currentAudioPlayingPostTriple ?: return
        if (exoPlayer?.isPlaying != true) return
        if (playType == AudioPlayType.PLAYING && currentAudioPlayingPostTriple!!.first.postId == postId) {
            isAudioSeeking = true
        }
    }

    /**
     * Seeks the currently playing audio to the slider position if it belongs to the given post
     */
    fun handleAudioSliderValueChange(postId: Long, sliderValue: Float): Job = viewModelScope.launch {
        // Slider moves on other posts are ignored, and so is any move when nothing is loaded.
        val triple = currentAudioPlayingPostTriple ?: return@launch
        if (postId != triple.first.postId) return@launch
        isAudioSeeking = false
        val post = postCollection[postId]
        // The slider value is treated as milliseconds, the same unit the ticker sends.
        val seekPosition = sliderValue.toLong()
        val currentSeekPosition =
            if (triple.third) post?.sharedPost?.seekPosition else post?.post?.seekPosition
        // nothing to do when the slider is already at the stored position
        if (currentSeekPosition == seekPosition) return@launch
        if (triple.third) {
            post?.sharedPost?.updateAudioSeek(seekPosition)
        } else {
            post?.post?.updateAudioSeek(seekPosition)
        }
        // Records whether the post was paused when seeking, so the player listener can tell a seek
        // on paused audio apart from playback.
        onSeekIsAudioPause = if (triple.third) {
            post?.sharedPost?.playType == AudioPlayType.PAUSE
        } else {
            post?.post?.playType == AudioPlayType.PAUSE
        }
        exoPlayer?.seekTo(seekPosition)
    }

    /**
     * Stops the audio that is currently playing
     */
    fun stopAudioIfPlaying(isNeedToCheckIsPlayingFlag: Boolean = true) {
        // Copies are taken so the checks and the stop use the same player and item even if the
        // fields change.
        val triple = currentAudioPlayingPostTriple
        val exoPlayer = exoPlayer
        if (exoPlayer != null && triple != null) {
            // With the flag true a paused player is left loaded; passing false also stops paused
            // audio.
            if (isNeedToCheckIsPlayingFlag) {
                if (!exoPlayer.isPlaying) return
            }

            /**
             * If player is not null we will stop the player and make it null
             * Also we have to change the audioPlayType to stop of that particular post
             */

            // updating the audio play type stop
            GlobalScope.launch {
                // Marks the item stopped and redraws it on the main thread unless its position is
                // RecyclerView.NO_POSITION.
                val otherPostHolder = postCollection[triple.first.postId]
                val postAdapterPosition = triple.second
                if (otherPostHolder != null) {
                    if (triple.third) {
                        otherPostHolder.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        otherPostHolder.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    withContext(Dispatchers.Main) {
                        if (postAdapterPosition != RecyclerView.NO_POSITION)
                            notifyCommunityPostItem(postAdapterPosition)
                    }
                }
            }

            // Stopping the ticker before the release keeps it from reading the player after it is
            // gone.
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            this.exoPlayer?.stop()
            this.exoPlayer?.release()
            this.exoPlayer = null
            currentAudioPlayingPostTriple = null
        }
    }

    /**
     * Deletes a post on the server, then fixes share counts, embedded copies and the visible list
     * locally.
     */
    fun deletePost(postId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.deleting_post))
        val currentAudioPlayingPostTriple = currentAudioPlayingPostTriple
        // Audio of the post being deleted is stopped first.
        if(currentAudioPlayingPostTriple != null && currentAudioPlayingPostTriple!!.first != null && currentAudioPlayingPostTriple!!.first?.post?.id == postId){
            stopAudioIfPlaying()
        }
        when(val result = sharedWebService.deletePost(postId)) {
            is Result.Success -> {
                // A success result whose status is false is handled like a failure.
                if(result.data.status) {
                    var post = postCollection.get(postId)
                    val sharedPost = post?.sharedPost
                    // When the deleted post was a share, the original post loses one share, both
                    // in its own cache entry and in every copy embedded in other items.
                    if (sharedPost != null) {
                        post = postCollection.get(sharedPost.id)
                        val sharedPostCount = post?.post?.sharePostCount//upadate the shared post
                        if(sharedPostCount != null){
                            // Counts stay at or above zero: 3 becomes 2, while 0 stays 0.
                            if(sharedPostCount != 0L) {
                                post?.post?.sharePostCount = sharedPostCount -  1
                            }
                        }
                        postCollection.items.forEach {
                            if(it.sharedPost?.id == post?.postId){
                                val totalSharePost = it.sharedPost?.sharePostCount
                                if(totalSharePost != null){
                                    if(totalSharePost != 0L) {
                                        it.sharedPost?.sharePostCount = totalSharePost -  1
                                    }
                                }
                            }
                        }
                    }
                    // The post leaves the cache and the id list, so the next page offset drops by
                    // one.
                    postCollection.remove { it.postId == postId }//remove the post from the list
                    postIds.remove(postId)//remove from post ids
                    // Posts that embedded the deleted post keep showing but lose their shared
                    // content.
                    postCollection.items.forEach {
                        if(it.sharedPost?.id == postId){
                            it.sharedPost = null
                        }
                    }
                    // The list is rebuilt from the remaining ids, sorted by post id with the
                    // highest first.
                    val mutablePost = postCollection.get { postIds.contains(it.postId) }.sortedByDescending { it.postId }
                    _showHideProgressDialog.emit(null)//remove dialog
                    if (mutablePost.isNotEmpty()) {
                        _posts.emit(mutablePost + (lastItemHolder.get()))
                        customDelay(200)
                        _posts.emit(null)
                    } else {
                        showEmptyPostContent()
                        _posts.emit(emptyList())
                        customDelay(100)
                        _posts.emit(null)
                    }
                }else{
                    _showHideProgressDialog.emit(null)
                    _deletePostError.emit(postId)
                    customDelay(100)
                    _deletePostError.emit(null)
                }
            }
            else -> {
                _showHideProgressDialog.emit(null)
                _deletePostError.emit(postId)
                customDelay(100)
                _deletePostError.emit(null)
            }
        }
    }

    /**
     * Clears the redraw signal after a short wait, so the next redraw of the same position is
     * emitted again.
     */
    suspend fun makeTheNotifyForumPositionDefault() {
        customDelay(100)
        _notifyCommunityForumPostItem.emit(null)
    }

    /**
     * Votes for a poll option; the server returns the updated post, which is cached under the
     * given insert form and copied into every item that embeds it.
     */
    fun addMyPoolOption(
        postId: Long,
        poolOptionId: Long,
        insertForm: InsertForm
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.adding_vote
            )
        )

        val user = sharedWebService.addMyPoolOption(
            poolOptionId = poolOptionId,
            postId = postId
        ).let {
            // A success carrying no post is handled like a failure.
            if(it is Result.Success)
                it.data?.post
            else
                null
        }

        if(user != null) {
            postCollection.insert(
                item = user,
                insertForm = insertForm
            )
            val postId = postId
            postCollection.items.filter {
                it.sharedPost?.id == postId
            }
                .forEach {
                    // The embedded copies take the updated inner post, so they show the new vote
                    // counts.
                    it.sharedPost = user.post
                }
            // The list is rebuilt before the dialog closes, so the counts are already current when
            // it disappears.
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

    /**
     * Runs pinUnpinPostAction in viewModelScope with the pin flag and the post id.
     */
    fun pinUnpinPost(
        postId: Long,
        isPinUnpin: Boolean
    ) = viewModelScope.launch {
        pinUnpinPostAction(isPinUnpin, postId)
    }

    /**
     * Releases the player and cancels the ticker scope, which viewModelScope would not cancel,
     * before the base class clears.
     */
    override fun onCleared() {
        exoPlayer?.stop()
        exoPlayer?.release()
        mediaSeekCoroutineScope.coroutineContext.cancelChildren()
        // Cleared so that no page offset is left behind.
        postIds.clear()
        super.onCleared()
    }

    /**
     * The init block sits after every property declaration, so all flows and fields already exist
     * when the first load starts.
     */
    init {
        // Extension renderers are preferred over the platform decoders when both can play a track.
        renderersFactory =
            DefaultRenderersFactory(application.applicationContext)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        trackSelector = DefaultTrackSelector(application)
        // The first page is requested as soon as the view model is created, with userId selecting
        // which endpoint is used.
        if (isForSavePost()) {
            requestSavePosts()
        } else {
            requestUserPost()
        }
    }
}
