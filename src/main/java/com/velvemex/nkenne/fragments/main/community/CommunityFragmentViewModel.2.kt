package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.geojson.Point
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.getWorkManager
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.Constants
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityFragmentViewModel constructor(
    private val sharedWebService: SharedWebService,
    private val userCollection: UserCollection,
    private val sharedPrefHelper: SharedPreferenceHelper,
    application: Application,
    private val networkHelper: NetworkHelper,
    private val postCollection: OtherPostCollection
) :
    BaseApplicationViewModel(application) {

    companion object {
        const val FORUM_COMMUNITY_TAG = 1
        const val NEARBY_COMMUNITY_TAG = 2
        const val ALL_COMMUNITY_TAG = 3
        private const val COMMUNITY_PAGE_SIZE = 20
        private const val COMMUNITY_POST_PAGE_SIZE = 20
        private const val NEARBY_PAGE_SIZE = 10
    }

    /**
     * Resolved on every access rather than stored.
     */
    private val workManager: WorkManager
        get() = getApplication<Application>().getWorkManager()

    /**
     * Removes itself once the work succeeds, so each queued connectivity worker triggers only one
     * retry of the community page request.
     */
    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                workManager.getWorkInfoByIdLiveData(value.id).removeObserver(this)
                requestPaginationCommunity()
            }
        }
    }

    /**
     * Same one-shot pattern as internetWorkerObserver, but retries the nearby-users page.
     */
    private val internetWorkerObserverForNearbyUser = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                workManager.getWorkInfoByIdLiveData(value.id).removeObserver(this)
                requestPaginationNearbyUsers()
            }
        }
    }

    /**
     * Same one-shot pattern as internetWorkerObserver, but retries the community posts page.
     */
    private val internetWorkerObserverForPost = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                workManager.getWorkInfoByIdLiveData(value.id).removeObserver(this)
                requestPaginatedCommunityPosts()
            }
        }
    }

    private val _communityUser = MutableStateFlow<List<Any>?>(null)
    private val _followedUser = MutableStateFlow<List<Any>?>(null)
    private val _currentLocation = MutableStateFlow<Pair<Point, String>?>(null)
    private val _nearestUsers = MutableStateFlow<List<Any>?>(null)
    private val _communityForumPosts = MutableStateFlow<List<Any>?>(null)
    private val _showHideCommunityForumPostShimmer = MutableStateFlow(false)
    private val _showHideCommunityForumNoInternetView =
        MutableStateFlow<NoInternetContent?>(null)
    /**
     * An equal index sent twice is dropped, so it must be reset to null before the same item can
     * be notified again.
     */
    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    /**
     * A StateFlow skips a value equal to its current one, so a Unit event fires again only after
     * the flow is reset to null.
     */
    private val _scrollToTopCommunityPosts = MutableStateFlow<Unit?>(null)
    private val _pinUnpinPostError = MutableStateFlow<Pair<Long, Boolean>?>(null)
    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    private val _reportCommunityForumPostError = MutableStateFlow<Triple<Long, String, String>?>(null)
    private val _updateCommunityForumPostItems = MutableStateFlow<List<Long>?>(null)
    private val _userProfile = MutableStateFlow<String?>(null)
    private val _deletePostError = MutableStateFlow<Long?>(null)

    var currentAudioPlayingPostTriple:Triple<Post,Int,Boolean>? = null

    private val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    private val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float,Int,Boolean>?>(null)

    /**
     * Same reset-to-null rule as the other Unit? event flows.
     */
    private val _hideCommunityRefreshLayout = MutableStateFlow<Unit?>(null)
    private val _hideForumCommunityRefreshLayout = MutableStateFlow<Unit?>(null)
    private val _hideNearbyUserRefreshLayout = MutableStateFlow<Unit?>(null)

    val notifyPostAudioMessageSeekPosition: Flow<Triple<Float, Int, Boolean>?> = _notifyPostAudioMessageSeekPosition

    val hideCommunityRefreshLayout: Flow<Unit?> = _hideCommunityRefreshLayout
    val hideForumCommunityRefreshLayout: Flow<Unit?> = _hideForumCommunityRefreshLayout
    val hideNearbyUserRefreshLayout: Flow<Unit?> = _hideNearbyUserRefreshLayout

    val communityUser: Flow<List<Any>?> = _communityUser
    val followedUser: Flow<List<Any>?> = _followedUser
    val currentLocation: StateFlow<Pair<Point, String>?> = _currentLocation
    val nearestUsers: StateFlow<List<Any>?> = _nearestUsers
    val communityForumPosts: Flow<List<Any>?> = _communityForumPosts
    val showHideCommunityForumPostShimmer: Flow<Boolean> = _showHideCommunityForumPostShimmer
    val showHideCommunityForumNoInternetView: Flow<NoInternetContent?> = _showHideCommunityForumNoInternetView
    val notifyCommunityForumPostItem: Flow<Int?> = _notifyCommunityForumPostItem
    val scrollToTopCommunityPosts: Flow<Unit?> = _scrollToTopCommunityPosts
    val pinUnpinPostError: Flow<Pair<Long, Boolean>?> = _pinUnpinPostError
    val myPoolOptionError: Flow<Triple<Long, Long, InsertForm>?> = _myPoolOptionError
    val reportCommunityForumPostError: Flow<Triple<Long, String, String>?> = _reportCommunityForumPostError
    val updateCommunityForumPostItems: Flow<List<Long>?> = _updateCommunityForumPostItems
    val userProfile: Flow<String?> = _userProfile
    val deletePostError: Flow<Long?> = _deletePostError

    /**
     * Callers must await the Deferred; the read runs on dispatcher inside viewModelScope, so it is
     * cancelled with the ViewModel.
     */
    fun getUserId(): Deferred<Long> {
        return viewModelScope.async {
            withContext(dispatcher) {
                getUserId(sharedPrefHelper)
            }
        }
    }

    /**
     * The locale is read once here, so a later change of the device locale does not reach this
     * Geocoder.
     */
    private val geocoder =
        Geocoder(application, Locale.getDefault())

    private val cancellationTokenSource = CancellationTokenSource()
    private val fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    /**
     * With PREFER, extension renderers are tried before the platform decoders for the same track
     * type.
     */
    private val renderersFactory = DefaultRenderersFactory(application.applicationContext)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(application)

    /**
     * Holds the item appended after the cached rows when the list is re-emitted in
     * handleOnViewCreated.
     */
    private var atomicCommunityLastItem = AtomicReference<Any>()
    private var atomicCommunityForumLastItem = AtomicReference<Any>()
    private var atomicNearByLastItem = AtomicReference<Any>()

    private var _mCurrentCommunityShowingIndex = 1

    private var exoPlayer:ExoPlayer? = null

    /**
     * Returns false while no player has been created.
     */
    fun isAnyAudioPlaying():Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    private var onSeekIsAudioPause = false
    private var isAudioSeeking = false
    private var isLoadingNearbyUsers = false
    private var lastKnownLatitude: Double? = null
    private var lastKnownLongitude: Double? = null


    fun getCurrentShowingFragmentIndex():Int {
        return _mCurrentCommunityShowingIndex
    }


    /**
     * Re-emits the cached users and posts from userCollection and postCollection.
     */
    fun handleOnViewCreated() = viewModelScope.launch {
        with(userCollection) {
            val communityUsers = get { !it.isFavorite }
            // With an empty cache nothing is emitted, so the flow keeps its previous value, which
            // starts as null.
            if (communityUsers.isNotEmpty())
                sendNullAfterWithItems(
                    communityUsers +
                            atomicCommunityLastItem.get()
                    ,
                    _communityUser
                )

            // Together with the filter above, this splits the cached users by isFavorite, so each
            // user lands in exactly one list.
            val favoriteUsers = get { it.isFavorite }
            // For user id 70 the followed list never gets the leading Constants.USER entry.
            if (sharedPrefHelper.user()?.id == 70L)
                sendNullAfterWithItems(favoriteUsers, _followedUser)
            else {
                // A null user makes this comparison false, so with no stored user the list also
                // goes out without Constants.USER.
                if (sharedPrefHelper.user()?.isSupport == false)
                    sendNullAfterWithItems(
                        listOf(
                            Constants.USER
                        ) + favoriteUsers,
                        _followedUser
                    )
                else {
                    sendNullAfterWithItems(
                        favoriteUsers,
                        _followedUser
                    )
                }
            }

            val nearestUsers = get(InsertForm.Nearby)
            if (nearestUsers.isNotEmpty())
                // Appends the stored nearby last item after the cached nearby users, the same way
                // as the community list.
                sendNullAfterWithItems(nearestUsers +
                        atomicNearByLastItem.get() ,_nearestUsers)
        }

        with(postCollection) {
            val communityPosts = get(InsertForm.Community)
            if (communityPosts.isNotEmpty())
                sendNullAfterWithItems(
                    communityPosts + atomicCommunityForumLastItem.get(),
                    _communityForumPosts
                )
        }
    }

    // Runs after all properties above are initialized.
    init {
        // Kotlin runs property initializers and init blocks in source order, so moving this block
        // higher would call it before the fields below are set.
        requestCommunityPosts()
    }

}
