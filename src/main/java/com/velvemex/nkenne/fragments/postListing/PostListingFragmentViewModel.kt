package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.PostType
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostListingFragmentViewModel(
    private val userId: Long,
    private val sharedPrefHelper: SharedPreferenceHelper,
    private val postCollection: OtherPostCollection,
    private val sharedWebService: SharedWebService,
    application: Application,
    private val networkHelper: NetworkHelper,
    private val userCollection: UserCollection
) :
    BaseApplicationViewModel(application) {
    private var exoPlayer: ExoPlayer? = null
    var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null
    private val _posts = MutableStateFlow<List<Any>?>(null)
    val posts: Flow<List<Any>?>
        get() = _posts

    private val _noPostFound = MutableStateFlow<String?>(null)
    val noPostFound: Flow<String?>
        get() = _noPostFound

    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    val notifyCommunityForumPostItem: Flow<Int?>
        get() = _notifyCommunityForumPostItem

    private val _notifyPostItemRemove = MutableStateFlow<Int?>(null)
    val notifyPostItemRemove: Flow<Int?>
        get() = _notifyPostItemRemove

    private val _reportCommunityForumPostError = MutableStateFlow<Triple<Long, String, String>?>(null)
    val reportCommunityForumPostError: Flow<Triple<Long, String, String>?>
        get() = _reportCommunityForumPostError

    private val _userProfile = MutableStateFlow<String?>(null)
    val userProfile: Flow<String?> get() = _userProfile

    private val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float, Int, Boolean>?>(null)
    val notifyPostAudioMessageSeekPosition: Flow<Triple<Float, Int, Boolean>?>
        get() = _notifyPostAudioMessageSeekPosition

    private val _deletePostError = MutableStateFlow<Long?>(null)
    val deletePostError: Flow<Long?> get() = _deletePostError

    private val _updateListingPostItems = MutableStateFlow<List<Long>?>(null)
    val updateListingPostItems: Flow<List<Long>?> get() = _updateListingPostItems

    private val _hidePullToRefresh = MutableStateFlow<Unit?>(null)
    val hidePullToRefresh: Flow<Unit?>
        get() = _hidePullToRefresh

    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    val myPoolOptionError: Flow<Triple<Long, Long, InsertForm>?>
        get() = _myPoolOptionError

    private val _pinUnpinPostError = MutableStateFlow<Pair<Long, Boolean>?>(null)
    val pinUnpinPostError: Flow<Pair<Long, Boolean>?>
        get() = _pinUnpinPostError
    private val renderersFactory: DefaultRenderersFactory
    private val trackSelector: DefaultTrackSelector
    private var isAudioSeeking = false
    private val lastItemHolder = AtomicReference<Any>()
    private var onSeekIsAudioPause = false
    private val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)

    val postIds = mutableListOf<Long>()

    private companion object {
        private const val POST_TAKE_SIZE = 20
    }

    // A user id of 0 means the saved posts are listed instead of a user's posts.
    val isForSavePost: Boolean
        get() = (userId == 0L)

    /**
     * False when no player has been created yet.
     */
    fun isAnyAudioPlaying(): Boolean = exoPlayer?.isPlaying == true

    /**
     * Each access starts a new query. first() throws if no stored user has this id.
     */
    val user: Deferred<User>
        get() = viewModelScope.async {
            withContext(dispatcher) {
                userCollection.get { it.id == userId }.first()
            }
        }

    fun handleOnViewCreated() = viewModelScope.launch {
        val postList = if (isForSavePost) {
            // Saved posts are the pinned, undeleted ones, newest pin first. Pin dates compare as
            // strings, and a missing one becomes empty and sorts last.
            postCollection.get { (it.isPinned == true) && it.isDeleted != true }
                .sortedByDescending {
                val post = (it as? Post)
                post?.pinDate ?: ""
            }
        } else {
            // A user's own posts include community forum posts only when the signed-in user is
            // that user; pinned and deleted posts are excluded.
            postCollection.get {
                (it.userId == userId) && ((it.communityId == null) ||
                        (it.communityId != null && it.typeId == PostType.COMMUNITY_FORUM_POST && sharedPrefHelper.getUserId() == userId)) &&
                        it.isPinned != true && it.isDeleted != true
            }.sortedByDescending {
                val post = (it as? Post)
                // A null created date sorts last in descending order.
                post?.createdDate
            }
        }
        if (postList.isNotEmpty()) {
            // Appends the holder's current value as the final list element, after the sorted
            // posts.
            _posts.emit(postList + lastItemHolder.get())
            // Waits before the reset so collectors can receive the list first.
            customDelay(100)
        } else {
            showEmptyPostContent()
            // An empty list is still emitted so the view can clear old items.
            _posts.emit(emptyList())
            customDelay(100)
        }
        // Clearing to null lets the next emission of an equal list still reach collectors, since a
        // StateFlow drops values equal to its current one; collectors must skip null.
        _posts.emit(null)
    }

    init {
        renderersFactory =
            DefaultRenderersFactory(application.applicationContext)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        trackSelector = DefaultTrackSelector(application)
        // Which request runs at creation follows the same zero-id rule as isForSavePost.
        if (isForSavePost) {
            requestSavePosts()
        } else {
            requestUserPost()
        }
    }
}
