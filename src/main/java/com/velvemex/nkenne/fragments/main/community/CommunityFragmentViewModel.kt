/*
 * Backs the community screens: three user lists (community, followed, nearby) and a feed of forum
 * posts, each fetched page by page from SharedWebService and cached in UserCollection or
 * OtherPostCollection. After every successful load, handleOnViewCreated re-publishes the lists
 * from those caches rather than from the network reply. Each UI event goes through a
 * MutableStateFlow that is set and then reset to null after a short delay, so an equal value can
 * fire again later. A failed page load retries after a second when online, or waits on a
 * NetworkConnectivityWorker when offline. Reactions, saves, reports, votes and deletes call the
 * service and then patch cached posts, including copies embedded as shared posts inside other
 * posts, while one ExoPlayer plays the audio named by currentAudioPlayingPostTriple and a 100 ms
 * ticker pushes its seek position to the screen.
 */
package com.velvemex.nkenne.fragments.main.community

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.geojson.Point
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
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.Constants
import java.util.Locale
import java.util.UUID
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Receives the web service, both caches, the preference and network helpers through the
 * constructor. The application goes to the base class and is also used to build the geocoder, the
 * location client and the media player parts. The init block at the end starts the first load of
 * forum posts as soon as an instance exists.
 */
class CommunityFragmentViewModel constructor(
    internal val sharedWebService: SharedWebService,
    private val userCollection: UserCollection,
    private val sharedPrefHelper: SharedPreferenceHelper,
    application: Application,
    private val networkHelper: NetworkHelper,
    internal val postCollection: OtherPostCollection
) :
    BaseApplicationViewModel(application) {

    /**
     * The three tags are public constants for callers. The page sizes choose the footer card: a
     * page that comes back exactly full (20 community users, 20 posts or 10 nearby users) means
     * more may follow, so a ProgressInfoCard is shown. Any shorter page ends the list with a
     * ListEndedInfoCard.
     */
    companion object {
        const val FORUM_COMMUNITY_TAG = 1
        const val NEARBY_COMMUNITY_TAG = 2
        const val ALL_COMMUNITY_TAG = 3
        private const val COMMUNITY_PAGE_SIZE = 20
        private const val COMMUNITY_POST_PAGE_SIZE = 20
        private const val NEARBY_PAGE_SIZE = 10
        /**
         * Start position in milliseconds. It is used to rewind finished audio and as the fallback
         * duration in the READY handler, where a value of 0 makes startMediaSeek return at once.
         */
        private const val MIN_AUDIO_MSG_POSITION = 0L
    }

    /**
     * Read from the application on every access instead of being stored.
     */
    private val workManager: WorkManager
        get() = getApplication<Application>().workManager

    /**
     * The stream each connectivity worker is observed on, by work id, so the observer is removed
     * from that same stream.
     */
    private val internetWorkInfos = mutableMapOf<UUID, LiveData<WorkInfo>>()

    /** Observes the work [id] with [observer], which removes itself from that stream on success. */
    private fun observeWork(id: UUID, observer: Observer<WorkInfo>) =
        workManager.getWorkInfoByIdLiveData(id).also { internetWorkInfos[id] = it }.observeForever(observer)

    /**
     * Shared by every connectivity worker that requestPaginationCommunity starts. On SUCCEEDED it
     * detaches itself from the stream kept in internetWorkInfos and asks for the next community
     * page again; other states are ignored.
     */
    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                internetWorkInfos.remove(value.id)?.removeObserver(this)
                requestPaginationCommunity()
            }
        }
    }

    /**
     * Same as internetWorkerObserver, but once the worker succeeds it retries the next page of
     * nearby users.
     */
    private val internetWorkerObserverForNearbyUser = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                internetWorkInfos.remove(value.id)?.removeObserver(this)
                requestPaginationNearbyUsers()
            }
        }
    }

    /**
     * Same as internetWorkerObserver, but once the worker succeeds it retries the next page of
     * forum posts.
     */
    private val internetWorkerObserverForPost = object : Observer<WorkInfo> {
        override fun onChanged(value: WorkInfo) {
            if (value.state == WorkInfo.State.SUCCEEDED) {
                internetWorkInfos.remove(value.id)?.removeObserver(this)
                requestPaginatedCommunityPosts()
            }
        }
    }

    /**
     * The user lists are List<Any> because they mix user items with a footer card, and for
     * followed users a leading Constants.USER entry. Null means there is nothing new to render.
     */
    private val _communityUser = MutableStateFlow<List<Any>?>(null)
    private val _followedUser = MutableStateFlow<List<Any>?>(null)
    /**
     * Map point plus a readable address line. It is set only when geocoding of the device location
     * finishes, and its non-null value stops requestCurrentLocation from asking again.
     */
    internal val _currentLocation = MutableStateFlow<Pair<Point, String>?>(null)
    private val _nearestUsers = MutableStateFlow<List<Any>?>(null)
    private val _communityForumPosts = MutableStateFlow<List<Any>?>(null)
    /**
     * True only while a non-swipe first load of forum posts is running. A swipe uses its own
     * refresh spinner instead.
     */
    private val _showHideCommunityForumPostShimmer = MutableStateFlow(false)
    private val _showHideCommunityForumNoInternetView =
        MutableStateFlow<NoInternetContent?>(null)
    /**
     * Adapter position of a single feed item to rebind. makeTheNotifyForumPositionDefault resets
     * it to null, so the same position can be notified twice in a row; a StateFlow does not
     * re-emit a value equal to its current one.
     */
    internal val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    internal val _scrollToTopCommunityPosts = MutableStateFlow<Unit?>(null)
    internal val _pinUnpinPostError = MutableStateFlow<Pair<Long, Boolean>?>(null)
    /**
     * Carries the post id, option id and form of a vote that failed, so the screen can retry it
     * with the same arguments. It is reset to null 100 ms later.
     */
    private val _myPoolOptionError = MutableStateFlow<Triple<Long, Long, InsertForm>?>(null)
    /**
     * Carries the post id, reason and details of a report that failed. It is reset to null 200 ms
     * later.
     */
    private val _reportCommunityForumPostError = MutableStateFlow<Triple<Long, String, String>?>(null)
    /**
     * Ids of feed posts whose embedded shared post had its reactions changed. It is reset to null
     * 100 ms later.
     */
    private val _updateCommunityForumPostItems = MutableStateFlow<List<Long>?>(null)
    /**
     * Id, as text, of a user whose profile was just cached. It is reset to null 200 ms later.
     */
    private val _userProfile = MutableStateFlow<String?>(null)
    //Emits the id of a post that could not be deleted
    private val _deletePostError = MutableStateFlow<Long?>(null)

    //Holds a Triple value containing the Post object, its layout position and whether the audio belongs to the shared post
    var currentAudioPlayingPostTriple:Triple<Post,Int,Boolean>? = null

    /**
     * A separate scope for the seek tickers, so they can be stopped with cancelChildren without
     * touching viewModelScope. Ticks run on the main thread, the same thread viewModelScope builds
     * the player on.
     */
    internal val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)
    //Emits the seek position of the playing audio together with its item position and share flag
    private val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float,Int,Boolean>?>(null)

    /**
     * Each of these flows sends Unit to stop the matching swipe-refresh spinner, then null 400 ms
     * later so the next refresh can send Unit again.
     */
    private val _hideCommunityRefreshLayout = MutableStateFlow<Unit?>(null)
    private val _hideForumCommunityRefreshLayout = MutableStateFlow<Unit?>(null)
    private val _hideNearbyUserRefreshLayout = MutableStateFlow<Unit?>(null)

    val notifyPostAudioMessageSeekPosition: Flow<Triple<Float, Int, Boolean>?> = _notifyPostAudioMessageSeekPosition

    val hideCommunityRefreshLayout: Flow<Unit?> = _hideCommunityRefreshLayout
    val hideForumCommunityRefreshLayout: Flow<Unit?> = _hideForumCommunityRefreshLayout
    val hideNearbyUserRefreshLayout: Flow<Unit?> = _hideNearbyUserRefreshLayout

    /**
     * Read-only views of the private flows. The screens collect these while this class writes to
     * the mutable ones.
     */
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
     * Each read launches a fresh async on viewModelScope with the base class's dispatcher, so
     * callers get a new Deferred every time and must await it. The result is null when no user is
     * stored.
     */
    val userId: Deferred<Long?> get() {
        return viewModelScope.async {
            withContext(dispatcher) {
                userId()
            }
        }
    }

    /**
     * Uses the device's default locale, so locality and country names come back in that language.
     */
    private val geocoder =
        Geocoder(application, Locale.getDefault())

    private val cancellationTokenSource = CancellationTokenSource()
    private val fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    /**
     * Built once and reused by each new ExoPlayer. EXTENSION_RENDERER_MODE_PREFER makes the player
     * try extension decoders before the platform ones.
     */
    private val renderersFactory = DefaultRenderersFactory(application.applicationContext)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    /**
     * Created once and handed to every player built in handleForumPostAudioTapAction.
     */
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(application)

    /**
     * Footer card (ProgressInfoCard or ListEndedInfoCard) that handleOnViewCreated appends to the
     * community list. Each community load sets it from the size of the page it received.
     */
    private var atomicCommunityLastItem = AtomicReference<Any>()
    /**
     * Footer card appended to the forum post list, set by each post load from its page size.
     */
    private var atomicCommunityForumLastItem = AtomicReference<Any>()
    //Last item shown at the end of the nearby users list
    private var atomicNearByLastItem = AtomicReference<Any>()

    /**
     * Index of the community tab currently shown. It starts at 1 and changes only through
     * updateCommunityFragmentIndex.
     */
    private var _mCurrentCommunityShowingIndex = 1

    /**
     * Player for the audio named by currentAudioPlayingPostTriple. It is null when nothing is
     * loaded.
     */
    internal var exoPlayer:ExoPlayer? = null

    /**
     * False when no player exists.
     */
    val isAnyAudioPlaying: Boolean get() {
        return exoPlayer?.isPlaying ?: false
    }

    /**
     * Set by handleAudioSliderValueChange to whether the item's audio was paused when the user
     * moved the slider.
     */
    internal var onSeekIsAudioPause = false
    /**
     * True between the start of a slider drag and the drag's value change. While it is set, the
     * seek ticker skips its updates so it does not overwrite the user's thumb position.
     */
    private var isAudioSeeking = false
    /**
     * Guards requestPaginationNearbyUsers so that a second call during a running request does not
     * start another page.
     */
    private var isLoadingNearbyUsers = false
    //Keep Track Of Obtain Near Users Response
    private var lastKnownLatitude: Double? = null
    /**
     * Both stay null until requestNearestUsers succeeds once, and requestPaginationNearbyUsers
     * does nothing until then.
     */
    private var lastKnownLongitude: Double? = null


    /**
     * Read-only view of the tab index.
     */
    val currentShowingFragmentIndex: Int get() {
        return _mCurrentCommunityShowingIndex
    }


    /**
     * Re-publishes all four lists from the caches. This is why every successful load calls it
     * after writing to a collection. Community users, nearby users and forum posts are sent only
     * when their cached list is non-empty, each with its current footer card appended. Followed
     * users are always sent. Each list goes out through sendNullAfterWithItems, so it is delivered
     * once and cleared 300 ms later.
     */
    fun handleOnViewCreated() = viewModelScope.launch {
        with(userCollection) {
            val communityUsers = get(CommunityUsersFilter)
            if (communityUsers.isNotEmpty())
                sendNullAfterWithItems(
                    communityUsers +
                            atomicCommunityLastItem.get()
                    ,
                    _communityUser
                )

            // Like the filter above, this picks cached users by insert form (Favourite here) and
            // leaves out users we blocked.
            val favoriteUsers = get(FavoriteUsersFilter)
            // When the stored user's id equals 70, the followed list is the plain favourites.
            // Otherwise, a user whose isSupport is false gets Constants.USER put first. A null
            // stored user makes both checks false, so the plain favourites are sent.
            if (sharedPrefHelper.user()?.id == 70L)
                sendNullAfterWithItems(favoriteUsers, _followedUser)
            else {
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

            // Nearby users are picked by insert form alone, without a filter object.
            val nearestUsers = get(InsertForm.Nearby)
            if (nearestUsers.isNotEmpty())
                sendNullAfterWithItems(nearestUsers +
                        atomicNearByLastItem.get() ,_nearestUsers)
        }

        with(postCollection) {
            // Forum posts are read from the Community form. An empty cache sends nothing.
            val communityPosts = get(InsertForm.Community)
            if (communityPosts.isNotEmpty())
                sendNullAfterWithItems(
                    communityPosts + atomicCommunityForumLastItem.get(),
                    _communityForumPosts
                )
        }
    }

    /**
     * Used by stopAudioIfPlaying to rebind one row. This method does not reset the flow to null.
     */
    private suspend fun notifyPostItem(position:Int) {
        _notifyCommunityForumPostItem.emit(position)
    }

    /**
     * Reads the stored user on each call. Returns null when no user is saved.
     */
    private suspend fun userId() : Long? {
        return sharedPrefHelper.user()?.id
    }

    /**
     * Refreshes cached authors with the user objects that arrived inside the posts. An author is
     * re-inserted only if the cache already holds them, and under the first insert form they
     * already have, so a post never adds a new user to any list. For example, an author cached
     * under Favourite is re-inserted as Favourite with the newer data.
     */
    private suspend fun updateInternalCollectionUsersFromPosts(posts : List<Post>) {

        posts.forEach {post ->

            // A post without an author is skipped entirely, shared post included
            val appUser = post.post.appUser ?: return@forEach
            userCollection.get(appUser.id)?.insertForms?.firstOrNull()?.also {
                userCollection.insert(appUser, it)
            }

            // The author of an embedded shared post gets the same treatment, under the shared
            // author's own first form.
            post.sharedPost?.appUser?.let { sharedAppUser ->
                userCollection.get(sharedAppUser.id)?.insertForms?.firstOrNull()?.also {
                    userCollection.insert(sharedAppUser, it)
                }
            }

        }

    }

    /**
     * Requests for the community manually i.e from the internet
     *
     */
    fun requestCommunity(isFromSwipe: Boolean = false) = viewModelScope.launch {
        //hide the no internet view and show progress bar
        _showHideNoInternetView.emit(null)
        // A swipe shows its own spinner, so the progress bar is used only for a non-swipe request.
        if (!isFromSwipe) _showHideProgressBar.emit(true)

        // Always starts at offset 0, because this is either the first page or a full refresh.
        when(val communityResponse = sharedWebService.community(0)) {
            is Result.Success -> {
                //delete all the community and favourite users
                if (isFromSwipe) {
                    // On a swipe refresh, the old community and favourite users are dropped only
                    // after the new page has arrived. A failed refresh therefore keeps the cached
                    // lists.
                    userCollection.clear(InsertForm.Community)
                    userCollection.clear(InsertForm.Favourite)
                }
                val communityUsers = communityResponse.data.communityUsers
                communityUsers?.let { userCollection.insert(it, InsertForm.Community) }
                val followedUsers = communityResponse.data.followedUsers
                followedUsers?.let { userCollection.insert(it, InsertForm.Favourite) }
                // Example: 20 users fill COMMUNITY_PAGE_SIZE and show a loading footer for the
                // next page. 13 users, or a null list, end the list.
                if (communityUsers?.size == COMMUNITY_PAGE_SIZE) atomicCommunityLastItem.set(ProgressInfoCard)
                else atomicCommunityLastItem.set(ListEndedInfoCard)
                // Sends the updated lists to the screen from the cache.
                handleOnViewCreated()
                if (!isFromSwipe) _showHideProgressBar.emit(false)
                else {
                    // Unit stops the refresh spinner. The null sent after 400 ms lets the next
                    // refresh send Unit again.
                    _hideCommunityRefreshLayout.emit(Unit)
                    customDelay(400L)
                    _hideCommunityRefreshLayout.emit(null)
                }
            }
            else -> {
                // A failed first load hides the progress bar and shows the no-internet view. A
                // failed swipe only stops the spinner and keeps what is already on screen.
                if (!isFromSwipe) {
                    _showHideProgressBar.emit(false)
                    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                } else {
                    _hideCommunityRefreshLayout.emit(Unit)
                    customDelay(400L)
                    _hideCommunityRefreshLayout.emit(null)
                }
            }
        }
    }

    /**
     * Shows a progress dialog while fetching one user. Any non-success result, or a success
     * without a user, only closes the dialog and returns without an event.
     */
    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
        ProgressDialogContent(R.string.requesting_user_profile))
        val result = sharedWebService.getUser(userId)
        val user =
            (result as? Result.Success)?.data?.user ?: run {
                _showHideProgressDialog.emit(null)
                return@launch
            }
        // The user is cached under Other before the id is emitted, so the user is already in the
        // collection when the screen reacts.
        userCollection.insert(user, InsertForm.Other)
        _showHideProgressDialog.emit(null)
        _userProfile.emit(userId.toString())
        customDelay(200L)
        _userProfile.emit(null)

    }

    /**
     * Loads the next page of the community. When this fails while offline,
     * an internet connectivity worker is started and observed until the
     * network is available.
     */
    fun requestPaginationCommunity() {
        viewModelScope.launch {
            //get the user's total number of items in the community so we can tell from witch number to continue from
            val offSet = userCollection.get(InsertForm.Community).size
            // Example: with 40 community users cached, the request starts from offset 40. Users
            // cached under other forms do not count toward the offset.
            when(val communityResponse = sharedWebService.community(offSet)) {
                is Result.Success -> {
                    val communityUsers = communityResponse.data.communityUsers
                    communityUsers?.let { userCollection.insert(it, InsertForm.Community) }
                    // Same footer rule as the first page: exactly 20 users keep a loading footer.
                    if (communityUsers?.size == COMMUNITY_PAGE_SIZE) atomicCommunityLastItem.set(ProgressInfoCard)
                    else atomicCommunityLastItem.set(ListEndedInfoCard)
                    handleOnViewCreated()
                }
                else -> {
                    //check if internet is available...if not, wait for it
                    if (!networkHelper.isInternetConnected()) {
                        // Offline: a one-time worker with internetWorkerConstraints is queued, and
                        // internetWorkerObserver retries this load once the worker succeeds.
                        val internetConnectivityWorkerRequest = OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
                            .setConstraints(internetWorkerConstraints)
                            .build()
                        getApplication<Application>().workManager.enqueue(internetConnectivityWorkerRequest)
                        observeWork(internetConnectivityWorkerRequest.id, internetWorkerObserver)
                    } else {
                        // Online but failed: the load is tried again after a second. The retry
                        // reads the offset again, which is unchanged because nothing was inserted.
                        customDelay(1_000L)
                        requestPaginationCommunity()
                    }
                }
            }
        }
    }

    /**
     * Emits the list, then null 300 ms later, in its own coroutine so the caller does not wait.
     * The null step lets an identical list be sent later, because a StateFlow drops a value equal
     * to its current one.
     */
    private fun sendNullAfterWithItems(items: List<Any>, flow: MutableStateFlow<List<Any>?>,) = viewModelScope.launch {
        flow.emit(items)
        customDelay(300L)
        flow.emit(null)
    }

    // Requests the device's current location and loads, paginates and refreshes nearby users.
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(isFromSwipe:Boolean = false){
        // Only a finished geocode sets _currentLocation. After a failed geocode, the next call
        // asks the provider for a location again.
        if (_currentLocation.value != null) return //don't retrieve current location once it has being retrieved before
        // The lint suppression covers the location permission this call normally needs. A null
        // location from the provider ends the chain with nothing requested or emitted.
        fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY , cancellationTokenSource.token)
            .addOnSuccessListener {location->
                if (location != null) {
                    // Nearby users are requested immediately from the coordinates, without waiting
                    // for the address.
                    requestNearestUsers(location.latitude , location.longitude , isFromSwipe)
                    // Below Android 13 the blocking geocoder call runs on the IO dispatcher. From
                    // 13 on, the callback overload is used instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                        viewModelScope.launch {
                        // Any exception from the geocoder becomes null, which skips the address
                        // and leaves _currentLocation unset.
                        val addresses = withContext(Dispatchers.IO) { try { geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) }catch (e : Throwable) {null} }
                        if (addresses != null) {
                            // Locality and country may come from different results; each is taken
                            // from the first result that has it.
                            val locality = addresses.find { address -> address.locality != null }?.locality
                            val country = addresses.find { address -> address.countryName != null }?.countryName
                            // Example: with both locality and country present, the text is the
                            // locality, a comma and space, then the country. With only a locality,
                            // the trailing comma and space remain. With neither, the text is empty
                            // but is still emitted with the point. The literal text "null" counts
                            // as missing.
                            val addressString = buildString {
                                if (locality != null && locality != "null"){
                                    append("$locality, ")
                                }
                                if (country != null && country != "null"){
                                    append(country)
                                }
                            }

                            viewModelScope.launch {
                                _currentLocation.emit(location.run {
                                    // Mapbox points take longitude first.
                                    Point.fromLngLat(longitude,latitude) to addressString
                                })
                            }
                        }
                        }
                    }
                    else {
                        // This overload delivers results to the callback; the address is built the
                        // same way as in the branch above.
                        geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) { addresses ->
                            val locality = addresses.find { address -> address.locality != null }?.locality
                            val country = addresses.find { address -> address.countryName != null }?.countryName
                            val addressString = buildString {
                                if (locality != null && locality != "null"){
                                    append("$locality, ")
                                }
                                if (country != null && country != "null"){
                                    append(country)
                                }
                            }
                            viewModelScope.launch {
                                _currentLocation.emit(location.run {
                                    Point.fromLngLat(longitude,latitude) to addressString
                                })
                            }
                        }
                    }
                }
        }
    }

    /**
     * Loads the first page of nearby users (offset 0) for the given coordinates. The Nearby cache
     * is replaced only on success.
     */
    fun requestNearestUsers(latitude: Double, longitude: Double, isFromSwipe:Boolean = false) {
        viewModelScope.launch {
            // Clears any earlier no-internet view before the request starts.
            _showHideNoInternetView.emit(null)
            if (!isFromSwipe) {
                _showHideProgressBar.emit(true)
            }
            val requestNearestUser = sharedWebService.nearestUsers(latitude,longitude,0)
            // On failure the nearby footer is set to ended, and the no-internet view appears only
            // when the device is offline. Nothing in the cache changes.
            if (requestNearestUser !is Result.Success) {
                atomicNearByLastItem.set(ListEndedInfoCard)
                if (!networkHelper.isInternetConnected())
                    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                if (!isFromSwipe) {
                    _showHideProgressBar.emit(false)
                }
                return@launch
            }
            // The coordinates are saved only after a successful first page, and pagination reuses
            // them.
            lastKnownLatitude = latitude
            lastKnownLongitude = longitude
            // The cache is cleared before inserting, so a new location or a swipe replaces the old
            // list instead of adding to it.
            userCollection.clear(InsertForm.Nearby)
            userCollection.insert(requestNearestUser.data,InsertForm.Nearby)
            // With nobody around the screen gets an empty list, which shows "No nearby users".
            if (requestNearestUser.data.isEmpty()) _nearestUsers.emit(emptyList())
            // Example: 10 users fill NEARBY_PAGE_SIZE and keep a loading footer; 4 users end the
            // list.
            if (requestNearestUser.data.size == NEARBY_PAGE_SIZE){
                atomicNearByLastItem.set(ProgressInfoCard)
            }else{
                atomicNearByLastItem.set(ListEndedInfoCard)
            }
            handleOnViewCreated()
            // A non-swipe load returns here. A swipe also stops its refresh spinner and resets the
            // flow after 400 ms.
            if (!isFromSwipe) return@launch
            _hideNearbyUserRefreshLayout.emit(Unit)
            customDelay(400)
            _hideNearbyUserRefreshLayout.emit(null)
        }
    }

    /**
     * Loads the next nearby page from the coordinates saved by requestNearestUsers. The offset
     * equals the cached Nearby count; for example, 10 cached users ask from offset 10.
     */
    fun requestPaginationNearbyUsers(){
        val latitude = lastKnownLatitude?:return
        val longitude = lastKnownLongitude?:return
        // The flag is checked here but set inside the coroutine, and only around the request
        // itself.
        if (isLoadingNearbyUsers) return
        viewModelScope.launch {
            val newSize = userCollection.get(InsertForm.Nearby).size
            isLoadingNearbyUsers = true
            val requestNearestUser = sharedWebService.nearestUsers(latitude, longitude, newSize)
            isLoadingNearbyUsers = false
            // Failure works like community paging: offline starts a worker that waits for
            // internet, online retries after a second. The flag is already cleared, so the retry
            // passes the guard.
            if (requestNearestUser !is Result.Success) {
                if (!networkHelper.isInternetConnected()){
                    //make a worker to handle this
                    val networkConnectionCheck =
                        OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
                            .setConstraints(internetWorkerConstraints)
                            .build()
                    // The result of enqueue is not used; run only hands back the request's id.
                    val workerId =
                        getApplication<Application>().workManager
                            .enqueue(networkConnectionCheck)
                            .run { networkConnectionCheck.id }
                    observeWork(workerId, internetWorkerObserverForNearbyUser)
                }else{
                    customDelay(1_000L)
                    requestPaginationNearbyUsers()
                }
                return@launch
            }
            // New users are appended without clearing, unlike the first page.
            userCollection.insert(requestNearestUser.data,InsertForm.Nearby)
            if (requestNearestUser.data.size == NEARBY_PAGE_SIZE){
                atomicNearByLastItem.set(ProgressInfoCard)
            }else{
                atomicNearByLastItem.set(ListEndedInfoCard)
            }
            handleOnViewCreated()
        }
    }

    /**
     * Loads the first page of forum posts (offset 0, 20 items). It is called from init, so posts
     * start loading when the view model is created. A swipe replaces the cached feed, while a
     * first load shows the shimmer or the no-internet view.
     */
    fun requestCommunityPosts(isFromSwipe: Boolean = false) = viewModelScope.launch {

        _showHideCommunityForumNoInternetView.emit(null)
        // The shimmer is used only for non-swipe loads.
        if (!isFromSwipe)
            _showHideCommunityForumPostShimmer.emit(true)

        val result = sharedWebService.getAllPosts(0, COMMUNITY_POST_PAGE_SIZE)

        when (result) {
            is Result.Success -> {
                // On a swipe, the Community posts are cleared only after success, so a failed
                // refresh keeps the feed.
                if (isFromSwipe)
                    postCollection.clear(form = InsertForm.Community)

                val newPosts = result.data.data
                postCollection.insert(newPosts, form = InsertForm.Community)
                val posts = result.data.data.toList()

                // Authors the cache already holds take the newer user data carried in these posts.
                updateInternalCollectionUsersFromPosts(posts)

                // Example: 20 posts keep a loading footer; 12 posts end the feed.
                if (result.data.data.size == COMMUNITY_POST_PAGE_SIZE) atomicCommunityForumLastItem.set(
                    ProgressInfoCard) else atomicCommunityForumLastItem.set(ListEndedInfoCard)

                handleOnViewCreated()
                _showHideCommunityForumNoInternetView.emit(null)

                // A first load hides the shimmer and returns. A swipe stops its spinner and resets
                // the flow after 400 ms.
                if (!isFromSwipe) {
                    _showHideCommunityForumPostShimmer.emit(false)
                    return@launch
                } else {
                    _hideForumCommunityRefreshLayout.emit(Unit)
                    customDelay(400)
                    _hideForumCommunityRefreshLayout.emit(null)
                }

            }

            else -> {
                // A failed swipe only stops the spinner. A failed first load swaps the shimmer for
                // the no-internet view.
                if (isFromSwipe) {
                    _hideForumCommunityRefreshLayout.emit(Unit)
                    customDelay(400)
                    _hideForumCommunityRefreshLayout.emit(null)
                } else {

                    _showHideCommunityForumPostShimmer.emit(false)
                    _showHideCommunityForumNoInternetView.emit(NoInternetContent.internetDefault())
                }

            }
        }




    }

    /**
     * Loads the next page of forum posts, starting at the number of cached Community posts. For
     * example, 40 cached posts ask for 20 more from offset 40.
     */
    fun requestPaginatedCommunityPosts() {
        viewModelScope.launch {

            val postCollectionSize = postCollection.get(insertForm = InsertForm.Community).size

            val result = sharedWebService.getAllPosts(postCollectionSize, COMMUNITY_POST_PAGE_SIZE)

            when (result) {

                is Result.Success -> {
                    val newPosts = result.data.data
                    // New posts are appended under Community without clearing.
                    postCollection.insert(newPosts, form = InsertForm.Community)

                    val posts = result.data.data.toList()

                    updateInternalCollectionUsersFromPosts(posts)

                    if (result.data.data.size == COMMUNITY_POST_PAGE_SIZE) atomicCommunityForumLastItem.set(
                        ProgressInfoCard) else atomicCommunityForumLastItem.set(ListEndedInfoCard)

                    // Also hides the shimmer, which only requestCommunityPosts turns on.
                    _showHideCommunityForumPostShimmer.emit(false)
                    handleOnViewCreated()
                }
                else -> {
                    val isInternetConnected = networkHelper.isInternetConnected()
                    if (isInternetConnected){
                        // With a connection present, the failed page is requested again after a
                        // short pause at the same offset, since the collection was not changed.
                        customDelay(1_000L)
                        requestPaginatedCommunityPosts()
                        return@launch
                    }

                    // Without a connection, wait for a worker that only runs once the internet is back.
                    val request =
                        OneTimeWorkRequestBuilder<NetworkConnectivityWorker>().setConstraints(
                            internetWorkerConstraints).build()
                    workManager.enqueue(request)

                    val uuid = request.id
                    // internetWorkerObserverForPost removes itself and retries this page once the
                    // worker succeeds.
                    observeWork(uuid, internetWorkerObserverForPost)

                    return@launch

                }
            }


        }
    }

    /**
     * Sends the saved flag for a post and reports the outcome with a toast. The progress dialog is
     * shown only when showDialogIndicator is true. On error it first waits a second if offline,
     * then flips the cached post's isSaved to !isSaved and rebinds the row at position. The
     * rollback needs both a stored user id and a cached post; without either, only the toast
     * appears.
     */
    private suspend fun saveUnSaveCommunityPostInternal(
        isSaved: Boolean,
        context: Context,
        postId: Long,
        position: Int,
        showDialogIndicator: Boolean = false
    ) {
        if (showDialogIndicator) {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.saving_post))
        }

        val result = sharedWebService.addUpdateUserSavedPost(isSaved, postId)
        if (showDialogIndicator) {
            _showHideProgressDialog.emit(null)
        }

        result.unwrap(
            onSuccess = {
                context.toast(context.getString(R.string.post_saved), Toast.LENGTH_LONG)
            },
            onError = {
                context.toast("Error saving post", Toast.LENGTH_LONG)
                if (!networkHelper.isInternetConnected()) {
                    customDelay(1_000)
                }
                val item = postCollection[postId]
                val localUserId = userId.await()
                if (localUserId != null && item != null) {
                    item.post.isSaved = !isSaved

                    _notifyCommunityForumPostItem.emit(position)
                }
            }
        )
    }

    /**
     * Reports a post with a reason and optional details behind a progress dialog. Success shows a
     * confirmation snackbar. Failure emits the same three values for 200 ms so the screen can
     * offer to send them again.
     */
    fun addPostReport(
        postId: Long,
        reason: String,
        additionalDetails: String
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.reporting_about_post))
        val result = sharedWebService.addPostReport(
            postId = postId,
            reportType = reason,
            reportNote = additionalDetails
        )
        _showHideProgressDialog.emit(null)

        if (result is Result.Success) {
            showSnackbar(
                SnackbarMessage(
                    contentRes = R.string.your_report_successfully_submitted,
                    icon = R.drawable.check_circle_tick_vector_icon
                )
            )
        } else {
            _reportCommunityForumPostError.emit(Triple(postId, reason, additionalDetails))

            customDelay(200)
            _reportCommunityForumPostError.emit(null)
        }
    }

    /**
     * Runs the saveUnSaveCommunityPost overload that takes the saved flag first, inside
     * viewModelScope.
     */
    fun saveUnSaveCommunityPost(postId: Long, isPostSaved: Boolean, position: Int) =
        viewModelScope.launch {
            saveUnSaveCommunityPost(isPostSaved, postId, position)
        }

    /**
     * Changes the current user's existing reaction to reaction. On success the tapped post is not
     * edited here. Only copies of it embedded as sharedPost in other feed posts are updated, and
     * only where the user already has a reaction on that copy. On failure, after a toast and a
     * one-second wait when offline, the cached post goes back to previousReaction and its row is
     * rebound.
     */
    fun updateForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int,
        previousReaction: Int,
    ) = viewModelScope.launch {
        val result = sharedWebService.addUpdatePostReaction(reaction, postId)
        if (result is Result.Success) {
            val localUserId = userId.await()
            val postsIdsToUpdateReactions: MutableList<Long> = ArrayList()

            // Example: if posts 7 and 9 both share post 3 and the user changes a reaction on 3,
            // both embedded copies are updated and [7, 9] is emitted, so those two rows rebind.
            postCollection.items
                .forEach {
                    val sharedPost = it.sharedPost
                    if (sharedPost != null && sharedPost.id == postId) {
                        val reactionsList = sharedPost.reactions

                        val reactions = reactionsList
                            .find { r -> r.appUserId == localUserId }

                        if (reactions != null) {
                            reactions.updateReaction(reaction)
                            postsIdsToUpdateReactions.add(it.postId)
                        }
                    }
                }
            // When no feed post embeds this one, nothing is emitted.
            if (postsIdsToUpdateReactions.isEmpty()) return@launch

            _updateCommunityForumPostItems.emit(postsIdsToUpdateReactions)

            customDelay(100)
            _updateCommunityForumPostItems.emit(null)
        } else {
            getApplication<Application>().toast("Error updating post reaction")
            if (!networkHelper.isInternetConnected()) {
                customDelay(1_000)
            }

            // Restore the previous reaction locally and refresh the item
            val item = postCollection[postId]
            val localUserId = userId.await()
            if (localUserId != null && item != null) {
                item.updateReaction(previousReaction, localUserId)

                _notifyCommunityForumPostItem.emit(position)
            }
        }
    }

    /**
     * Adds a first reaction by the current user. On failure, the two-argument
     * notifyCommunityForumPostItem removes the user's reaction from the cached post and rebinds
     * its row. On success, a new reaction for the user is appended to each embedded shared copy of
     * the post, and the ids of the posts holding those copies are emitted.
     */
    fun addForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int,
    ) = viewModelScope.launch {
        sharedWebService.addUpdatePostReaction(reaction, postId)
            .also { result ->
                if (result !is Result.Success) {
                    getApplication<Application>().toast("Error adding post reaction")
                    if (!networkHelper.isInternetConnected()) customDelay(1000L)
                    notifyCommunityForumPostItem(
                        postId = postId,
                        position = position
                    )
                    return@launch
                }
            }
            .also {
                // Without a stored user id, the success path does nothing.
                userId.await()?.let { myId ->

                    val updatedCommunityPostIds = arrayListOf<Long>()

                    postCollection.items.forEach { otherPost ->
                        otherPost.sharedPost?.let { sharedPost ->
                            if (sharedPost.id == postId) {
                                // The reactions list is replaced by a copy with the new entry, not
                                // changed in place.
                                sharedPost.reactions = sharedPost.reactions.toMutableList().apply {
                                    add(
                                        MinimalPost.Reaction(
                                            mReactionId = reaction,
                                            appUserId = myId,
                                        )
                                    )
                                }.toList()
                                updatedCommunityPostIds.add(otherPost.postId)
                            }
                        }
                    }

                    //Update items for adapters
                    if (updatedCommunityPostIds.isNotEmpty()) {
                        _updateCommunityForumPostItems.emit(updatedCommunityPostIds.toList())
                        customDelay(100L)
                        _updateCommunityForumPostItems.emit(null)
                    }
                }
            }
    }

    /**
     * Removes the current user's reaction. On failure, the four-argument
     * notifyCommunityForumPostItem puts removedReaction back at previousReactionIdPosition and
     * rebinds the row. On success, the user's reaction is removed from each embedded shared copy;
     * copies where the user has no reaction are left out of the emitted ids.
     */
    fun removeForumPostReaction(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int,
    ) = viewModelScope.launch {
        sharedWebService.deletePostReaction(postId)
            .also { result ->
                if (result !is Result.Success) {
                    getApplication<Application>().toast("Error removing post reaction")
                    if (!networkHelper.isInternetConnected()) customDelay(1000L)
                    notifyCommunityForumPostItem(
                        postId = postId,
                        removedReaction = removedReaction,
                        previousReactionIdPosition = previousReactionIdPosition,
                        position = position
                    )
                    return@launch
                }
            }
            .also {
                userId.await()?.let { myId ->

                    val updatedCommunityPostIds = arrayListOf<Long>()

                    postCollection.items.forEach { otherPost ->
                        otherPost.sharedPost?.let { sharedPost ->
                            if (sharedPost.id == postId) {
                                // Only the first reaction by this user is removed from each copy.
                                val myReaction = sharedPost.reactions.firstOrNull {
                                    it.appUserId == myId
                                }

                                //Remove the reaction
                                if (myReaction != null) {
                                    sharedPost.reactions = sharedPost.reactions.toMutableList().apply {
                                        remove(myReaction)
                                    }.toList()

                                    updatedCommunityPostIds.add(otherPost.postId)
                                }
                            }
                        }
                    }

                    //Update items for adapters
                    if (updatedCommunityPostIds.isNotEmpty()) {
                        _updateCommunityForumPostItems.emit(updatedCommunityPostIds.toList())
                        customDelay(100L)
                        _updateCommunityForumPostItems.emit(null)
                    }
                }
            }
    }

    // Rolls back the local reaction after a failed add and refreshes the item.
    private suspend fun notifyCommunityForumPostItem(
        postId: Long,
        position: Int,
    ) {
        // Both lookups must succeed; a missing user id or post means nothing is rolled back or
        // rebound.
        val post = postCollection.get(postId)
        val userId = this.userId.await() ?: return
        if (post == null) return

        post.removeMyReaction(userId)

        _notifyCommunityForumPostItem.emit(position)
    }

    // Restores the local reaction after a failed removal and refreshes the item.
    private suspend fun notifyCommunityForumPostItem(
        postId: Long,
        removedReaction: Int,
        previousReactionIdPosition: Int,
        position: Int,
    ) {
        // previousReactionIdPosition is passed with the restored reaction so addReaction can place
        // it where it was before the removal.
        val post = postCollection.get(postId)
        val userId = this.userId.await() ?: return
        if (post == null) return

        post.addReaction(
            reaction = MinimalPost.Reaction(
                mReactionId = removedReaction,
                appUserId = userId,
            ), previousReactionIdPosition
        )

        _notifyCommunityForumPostItem.emit(position)
    }

    //Broadcasts seek position to update respective items view/position on screen
    val observableNotifyPostAudioMessageSeekPosition =
        _notifyPostAudioMessageSeekPosition.asLiveData()


    /**
     * Shows a dialog, stops the audio if it belongs to this feed item, then deletes the post on
     * the server. Success needs both a Success result and status true. Otherwise the dialog closes
     * and the id is emitted on deletePostError, then null 100 ms later.
     */
    fun deletePost(postId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.deleting_post
            )
        )
        // Compared against the feed item that holds the current audio, so audio in the deleted
        // item stops before the item disappears.
        if (currentAudioPlayingPostTriple?.first?.post?.id == postId) {
            stopAudioIfPlaying()
        }
        val result = sharedWebService.deletePost(postId)
        if (result is Result.Success && result.data.status) {
            var post = postCollection.get(postId)
            val sharedPost = post?.sharedPost
            // When the deleted post was itself a share, the original it shared loses one from its
            // share count. This applies both to the original's own entry and to every other post
            // that embeds it, and a count of 0 is left as 0. Example: an original showing 3 shares
            // drops to 2.
            if (sharedPost != null) { //shared post deleted
                post =
                    postCollection.get(sharedPost.id)  //get original post
                val sharePostCount = post?.post?.sharePostCount //re-adjust share count
                if (post != null && sharePostCount != null && sharePostCount != 0L) {
                    post.post.sharePostCount = sharePostCount.minus(1)
                }
                postCollection.items.forEach { post1 ->
                    if (post1.sharedPost?.id == post?.postId) {
                        val postShareCount1 = post1.sharedPost?.sharePostCount
                        if (postShareCount1 != null && postShareCount1 != 0L) {
                            post1.sharedPost?.sharePostCount = postShareCount1.minus(1)
                        }
                    }
                }
            }
            // The post then leaves the cache, and any post embedding it drops its shared copy,
            // before the lists are re-published.
            postCollection.remove { it.postId == postId }
            postCollection.items.forEach {
                if (it.sharedPost?.id == postId) it.sharedPost = null
            }
            _showHideProgressDialog.emit(null)
            handleOnViewCreated()
        } else {
            _showHideProgressDialog.emit(null)
            _deletePostError.emit(postId)
            customDelay(100L)
            _deletePostError.emit(null)
        }
    }

    /**
     * Plays, pauses or resumes a feed item's audio; isSharePost picks the embedded shared post's
     * audio instead of the post's own. A tap on audio that is playing pauses it, and a tap on the
     * loaded audio resumes it. Any other tap stops the loaded audio, releases its player and
     * builds a new one for the tapped audio, starting from that item's saved seek position.
     */
    fun handleForumPostAudioTapAction(
        position: Int,
        postId: Long,
        isSharePost: Boolean
    ) = viewModelScope.launch {
        // A tap on a post that is not in the cache is ignored.
        val post = postCollection.get(postId) ?: return@launch
        if (isSharePost) {
            /**
             *
             * Check if current post audio file is playing for sharedPost
             * if so, toggle it to paused/stopped state and return immediately
             *
             */
            if (post.sharedPost?.playType == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                // Pausing keeps the player and the triple, so the next tap on the same audio
                // reaches the resume branch below. Cancelling the ticker stops seek updates while
                // paused.
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

        } else {
            /**
             *
             * Check if current post audio file is playing for post
             * if so, toggle it to paused/stopped state and return immediately
             *
             */
            if (post.post.playType == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }
        }

        /**
         *
         * Check if there is an audio file that is currently loaded
         * if it belongs to the tapped post, resume it,
         * otherwise the current audio playing media must be stopped first
         *
         */
        val currentTriple = currentAudioPlayingPostTriple
        if (currentTriple != null) {
            val (postItemToUpdate, viewHolderPosition, isSharedPost) = currentTriple
            // Resume applies only to the same item and the same choice between its own and its
            // shared audio.
            if (postItemToUpdate.postId == postId && isSharedPost == isSharePost) {
                exoPlayer?.playWhenReady = true
                val mediaDuration = if (isSharedPost) {
                    postItemToUpdate.sharedPost?.audioFile?.mediaDuration
                } else {
                    postItemToUpdate.post.audioFile?.mediaDuration
                }
                //Restart from the beginning when the audio already reached its end
                if (mediaDuration == exoPlayer?.currentPosition) {
                    exoPlayer?.seekTo(0L)
                }
                // Without a known duration the audio resumes, but no ticker runs.
                if (mediaDuration == null) return@launch
                startMediaSeek(postId, mediaDuration, viewHolderPosition, isSharePost)
                return@launch
            }
            // Different audio was loaded: its item is marked STOP and rebound, the ticker and seek
            // event are cleared, and the player is released before a new one is built.
            if (isSharedPost) {
                postItemToUpdate.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
            } else {
                postItemToUpdate.post.updateAudioPlayType(AudioPlayType.STOP)
            }
            _notifyCommunityForumPostItem.emit(viewHolderPosition)
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            _notifyPostAudioMessageSeekPosition.emit(null)
            exoPlayer?.let { it.stop(); it.release() }
            exoPlayer = null
        }

        /**
         *
         * Proceed with current tapped post,
         * if media length and path is valid play media
         *
         */
        val sharedPost = if (isSharePost) {
            post.sharedPost
        } else {
            post.post
        }
        // Nothing plays when the chosen post has no audio path or duration, even though any
        // earlier player has already been released.
        val uri = sharedPost?.audioFile?.path
        val mediaLength = sharedPost?.audioFile?.mediaDuration
        if (uri != null && mediaLength != null) {
            // Recorded before the player exists, so the listener's checks already see this item as
            // current.
            currentAudioPlayingPostTriple = Triple(post, position, isSharePost)
            // Shared by the listener callbacks below; it starts out false.
            val isPreparing = Ref.BooleanRef()
            val exoPlayerListener = object : Player.Listener {

                // The work runs in viewModelScope, re-reads the post from the cache, and does
                // nothing once the player has been cleared or the post is gone.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    viewModelScope.launch {
                        val postItem = postCollection.get(postId)
                        if (exoPlayer == null || postItem == null) {
                            return@launch
                        }
                        // On start: stop the row of any other item still tracked, take this item
                        // as current, save the player position, mark it PLAYING and rebind its
                        // row.
                        if (isPlaying) {
                            isPreparing.element = false
                            stopAndPreparePostAudioMediaPlayerView(postItem)
                            exoPlayer?.let {
                                if (isSharePost) {
                                    postItem.sharedPost?.updateAudioSeek(it.currentPosition)
                                } else {
                                    postItem.post.updateAudioSeek(it.currentPosition)
                                }
                            }

                            if (isSharePost) {
                                postItem.sharedPost?.updateAudioPlayType(AudioPlayType.PLAYING)
                            } else {
                                postItem.post.updateAudioPlayType(AudioPlayType.PLAYING)
                            }
                            _notifyCommunityForumPostItem.emit(position)
                        } else {
                            // When the preparing flag is set, stopped playback is shown as STOP
                            // rather than PAUSE.
                            if (isPreparing.element) {
                                if (isSharePost) {
                                    postItem.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                                } else {
                                    postItem.post.updateAudioPlayType(AudioPlayType.STOP)
                                }
                            } else {
                                // A pause saves the player position and the current device time on
                                // the chosen audio before the row is rebound.
                                if (isSharePost) {
                                    postItem.sharedPost?.updateAudioPlayType(AudioPlayType.PAUSE)
                                    postItem.sharedPost?.let { sharedPostItem ->
                                        exoPlayer?.let { player ->
                                            sharedPostItem.updateAudioSeek(player.currentPosition)
                                            sharedPostItem.lastUserDeviceTimeAudioLastPlayed =
                                                System.currentTimeMillis()
                                        }
                                    }
                                } else {
                                    postItem.post.updateAudioPlayType(AudioPlayType.PAUSE)
                                    exoPlayer?.let { player ->
                                        postItem.post.updateAudioSeek(player.currentPosition)
                                        postItem.post.lastUserDeviceTimeAudioLastPlayed =
                                            System.currentTimeMillis()
                                    }
                                }
                            }
                            _notifyCommunityForumPostItem.emit(position)
                        }
                    }
                }

                // Only READY, ENDED and IDLE are handled; other states are ignored.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {

                        Player.STATE_READY -> {
                            viewModelScope.launch {
                                val postItem = postCollection.get(postId)
                                // The ticker restarts only while isPreparing is set, playback is
                                // not requested and the item is already marked PLAYING. A missing
                                // duration falls back to 0, which startMediaSeek ignores.
                                if (isPreparing.element && !playWhenReady) {
                                    if (isSharePost && postItem?.sharedPost?.playType == AudioPlayType.PLAYING) {
                                        startMediaSeek(
                                            postId = postId,
                                            mediaDuration = postItem?.sharedPost?.audioFile?.mediaDuration
                                                ?: MIN_AUDIO_MSG_POSITION,
                                            position = position,
                                            isSharePost = isSharePost
                                        )
                                    } else if (!isSharePost && postItem?.post?.playType == AudioPlayType.PLAYING) {
                                        startMediaSeek(
                                            postId = postId,
                                            mediaDuration = postItem?.post?.audioFile?.mediaDuration
                                                ?: MIN_AUDIO_MSG_POSITION,
                                            position = position,
                                            isSharePost = isSharePost
                                        )
                                    }
                                }
                            }
                        }

                        Player.STATE_ENDED -> {
                            // At the end, the player is rewound and paused at once. The item is
                            // reset to STOP at position 0 with the time recorded, so the next tap
                            // plays from the start through the resume branch.
                            exoPlayer?.seekTo(MIN_AUDIO_MSG_POSITION)
                            exoPlayer?.playWhenReady = false

                            viewModelScope.launch {
                                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                                val postItem = postCollection.get(postId)
                                if (isSharePost) {
                                    postItem?.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                                    postItem?.sharedPost?.lastUserDeviceTimeAudioLastPlayed =
                                        System.currentTimeMillis()
                                    postItem?.sharedPost?.updateAudioSeek(MIN_AUDIO_MSG_POSITION)
                                } else {
                                    postItem?.post?.updateAudioPlayType(AudioPlayType.STOP)
                                    postItem?.post?.lastUserDeviceTimeAudioLastPlayed =
                                        System.currentTimeMillis()
                                    postItem?.post?.updateAudioSeek(MIN_AUDIO_MSG_POSITION)
                                }
                                _notifyCommunityForumPostItem.emit(position)
                            }

                        }

                        // IDLE clears the ticker, the seek event, the player and the triple, so
                        // the next tap builds a new player.
                        Player.STATE_IDLE -> {
                            viewModelScope.launch {
                                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                                _notifyPostAudioMessageSeekPosition.emit(null)
                                exoPlayer?.stop()
                                exoPlayer = null
                                currentAudioPlayingPostTriple = null
                            }
                        }
                    }
                }

                // If a different item is still tracked as current, marks its chosen audio STOP and
                // rebinds its row, then records this item as current. An item counts as different
                // only when it is neither the same object nor has the same postId.
                private suspend fun stopAndPreparePostAudioMediaPlayerView(postItem: Post) {
                    if (currentAudioPlayingPostTriple != null &&
                        currentAudioPlayingPostTriple?.first != postItem &&
                        currentAudioPlayingPostTriple?.first?.postId != postItem.postId
                    ) {
                        val postItemToUpdate = currentAudioPlayingPostTriple?.first
                        val viewHolderPosition = currentAudioPlayingPostTriple?.second
                        val isSharedPost = currentAudioPlayingPostTriple?.third
                        if (postItemToUpdate != null && viewHolderPosition != null && isSharedPost != null) {
                            if (isSharedPost) {
                                postItemToUpdate.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                            } else {
                                postItemToUpdate.post.updateAudioPlayType(AudioPlayType.STOP)
                            }
                            _notifyCommunityForumPostItem.emit(viewHolderPosition)
                        }
                    }
                    currentAudioPlayingPostTriple = Triple(postItem, position, isSharePost)
                }
            }
            val context: Context = getApplication<Application>()
            val dataSourceFactory = DefaultDataSource.Factory(context)
            // Constant-bitrate seeking lets seekTo work in streams that have no seek index.
            val extractorsFactory = DefaultExtractorsFactory()
                .setMp3ExtractorFlags(1)
                .setConstantBitrateSeekingEnabled(true)
            // playWhenReady is set before the media source, so playback starts as soon as prepare
            // has buffered enough.
            exoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector).build().apply {
                    setTrackSelectionParameters(
                        DefaultTrackSelector.Parameters
                            .Builder(context)
                            .build()
                    )
                    addListener(exoPlayerListener)
                    playWhenReady = true
                }
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            val seekPosition = if (isSharePost) {
                post.sharedPost?.seekPosition
            } else {
                post.post.seekPosition
            }
            // Starts from the saved seek position, or 0 for audio that has never played.
            exoPlayer?.setMediaSource(mediaSource, seekPosition ?: 0L)
            exoPlayer?.prepare()
            // The ticker starts now and reports only while the player is playing.
            startMediaSeek(postId, mediaLength, position, isSharePost)
        }
    }

    /**
     * Starts a ticker in mediaSeekCoroutineScope that copies the player position into the cached
     * post and sends it as a seek event every 100 ms. Each call adds another ticker. Tickers end
     * only when the scope's children are cancelled, which the pause, end, idle, switch and stop
     * paths do. A duration of 0 starts nothing.
     */
    private fun startMediaSeek(
        postId: Long,
        mediaDuration: Long,
        position: Int,
        isSharePost: Boolean = false
    ) {
        if (mediaDuration == 0L) {
            return
        }
        // polls the player every 100ms while it is playing and not being seeked by the user
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS)).onEach {
            // True while playing and also when no player exists; in that case the null position
            // check below skips the tick.
            if (exoPlayer?.isPlaying != false) {
                // While the user drags the slider, ticks are skipped so the stored position is not
                // overwritten.
                if (isAudioSeeking) {
                    return@onEach
                }

                val currentSeek = exoPlayer?.currentPosition ?: return@onEach
                var seek = currentSeek
                // Clamped to the duration; for example, a position of 65,300 ms on a 65,000 ms
                // clip is stored as 65,000.
                if (seek > mediaDuration) {
                    seek = mediaDuration
                }

                val post = postCollection[postId] ?: return@onEach
                if (isSharePost) {
                    post.sharedPost?.updateAudioSeek(position = seek)
                } else {
                    post.post.updateAudioSeek(position = seek)
                }

                val duration = seek.toFloat()
                //now notify the update value
                Timber.e("startMediaSeekstartMediaSeek  $duration")
                // The triple holds the seek in ms as a Float, the adapter position and the shared
                // flag. It returns to null 100 ms later so an equal position can be sent again.
                _notifyPostAudioMessageSeekPosition.emit(Triple(duration, position, isSharePost))
                //to make the value updated to normal
                customDelay(100)
                _notifyPostAudioMessageSeekPosition.emit(null)
            }
        }.launchIn(mediaSeekCoroutineScope)
    }

    /**
     * Marks a slider drag as a seek in progress, which pauses ticker updates. This happens only
     * when a player is playing, the dragged item is current and its audio is marked PLAYING;
     * otherwise isAudioSeeking stays false.
     */
    fun handleOnAudioTrackSlideStart(postId: Long, playType: AudioPlayType) {
        val (post, _, _) = currentAudioPlayingPostTriple ?: return

        if (exoPlayer?.isPlaying != true) {
            return
        }

        if (playType == AudioPlayType.PLAYING && post.postId == postId) {
            isAudioSeeking = true
        }
    }

    /**
     * Applies a slider release to the current audio; values for other posts are ignored. The float
     * is truncated to ms, so 12,345.9 becomes 12,345. The player seeks only when this differs from
     * the stored position, and onSeekIsAudioPause records whether the item was paused at that
     * moment. isAudioSeeking is cleared either way, so ticker updates resume.
     */
    fun handleAudioSliderValueChange(postId: Long, sliderValue: Float) = viewModelScope.launch {
        val (post, _, isSharedPost) = currentAudioPlayingPostTriple ?: return@launch
        if (postId != post.postId) {
            return@launch
        }

        isAudioSeeking = false
        val targetPost = postCollection[postId]
        var longValue = sliderValue.toLong()
        var audioSeek =
            if (isSharedPost) targetPost?.sharedPost?.seekPosition else targetPost?.post?.seekPosition
        if (audioSeek == null || audioSeek != longValue) {
            if (isSharedPost) {
                targetPost?.sharedPost?.updateAudioSeek(position = longValue)
            } else {
                targetPost?.post?.updateAudioSeek(position = longValue)
            }
            val type = if (isSharedPost) {
                targetPost?.sharedPost?.playType
            } else {
                targetPost?.post?.playType
            }
            onSeekIsAudioPause =
                type == AudioPlayType.PAUSE
            exoPlayer?.seekTo(longValue)
        } else {
            Timber.e("Returning from here asajsaknsalksalslka")
        }
    }

    /**
     * stop the exoPlayer playing the audio if it is already playing
     * [isNeedToCheckIsPlayingFlag] param is used to know if we need to check the flag as well or not for stopping the audio
     *
     */
    fun stopAudioIfPlaying(isNeedToCheckIsPlayingFlag: Boolean = true) {
        val currentAudioPlay = this@CommunityFragmentViewModel.currentAudioPlayingPostTriple
        val exoPLayerCurrent = this@CommunityFragmentViewModel.exoPlayer
        // Does nothing without both a player and a current item. With the default true it also
        // skips paused audio, while false stops paused audio too.
        if (exoPLayerCurrent != null && currentAudioPlay != null) {
            if (isNeedToCheckIsPlayingFlag && exoPLayerCurrent.isPlaying.not()) {
                return
            }
            // The row is marked STOP in a separate coroutine that works from the triple captured
            // above, so clearing the fields below does not affect it. The rebind is sent on the
            // main thread.
            GlobalScope.launch {
                //update the model
                val post = currentAudioPlay.first
                val postObject = postCollection[post.postId]
                //get the index
                val indexToUpdate = currentAudioPlay.second
                if (postObject != null) {
                    //get if it is shared post or original model post
                    val isSharedPost = currentAudioPlay.third
                    if (isSharedPost) {
                        postObject.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        postObject.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    withContext(Dispatchers.Main) {
                        notifyPostItem(indexToUpdate)
                    }
                }
            }
            // These steps run right away, before that coroutine, so the player is already gone
            // when this returns.
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            exoPlayer?.let { it.stop(); it.release() }
            exoPlayer = null
            currentAudioPlayingPostTriple = null
        }
    }

    /**
     * Resets the single-item notification after 100 ms, so the same position can be sent again.
     */
    suspend fun makeTheNotifyForumPositionDefault() {
        customDelay(100)
        _notifyCommunityForumPostItem.emit(null)
    }

    /**
     * Runs pinUnpinPostTask inside viewModelScope.
     */
    fun pinUnpinPost(postId: Long, isPinUnpin: Boolean) = viewModelScope.launch {
        pinUnpinPostTask(
            isPinUnpin = isPinUnpin,
            postId = postId
        )
    }

    /**
     * Votes for a poll option behind a progress dialog. A success carrying a post replaces the
     * cached post under insertForm and re-sorts the cache. It then replaces embedded shared copies
     * with the returned post's content, rebinds the post's row and re-publishes the lists. A
     * failure, or a success without a post, shows the error triple for 100 ms.
     */
    fun addMyPoolOption(postId: Long, poolOptionId: Long, insertForm: InsertForm): Job = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.adding_vote
            )
        )

        when(val myPoolOptionResponse = sharedWebService.addMyPoolOption(poolOptionId, postId)) {
            is Result.Success -> {
                val result = myPoolOptionResponse.data

                if (result?.post == null) {
                    _showHideProgressDialog.emit(null)
                    _myPoolOptionError.emit(Triple(postId, poolOptionId, insertForm))
                    customDelay(100L)
                    _myPoolOptionError.emit(null)
                } else {
                    postCollection.insert(result.post, insertForm)
                    // Sorted highest postId first right after the insert, and the row index below
                    // is read from this sorted order.
                    postCollection.items.sortByDescending { it.postId }
                    for (post in postCollection.items) {
                        if (post.sharedPost != null && post.sharedPost!!.id == postId) {
                            post.sharedPost = result.post.post
                        }
                    }
                    // The index is -1 when the post is not in the cache, and then no row is
                    // rebound.
                    val currentIndex = postCollection.items.indexOfFirst { it.postId == postId }
                    if (currentIndex != -1) {
                        _notifyCommunityForumPostItem.emit(currentIndex)
                    }
                    handleOnViewCreated()
                    _showHideProgressDialog.emit(null)
                }
            }
            else -> {
                _showHideProgressDialog.emit(null)
                _myPoolOptionError.emit(Triple(postId, poolOptionId, insertForm))
                customDelay(100L)
                _myPoolOptionError.emit(null)
            }
        }
    }

    /**
     * Stores the tab index that currentShowingFragmentIndex returns.
     */
    fun updateCommunityFragmentIndex(index: Int) {
        _mCurrentCommunityShowingIndex = index
    }

    // Runs after all properties above are initialized.
    init {
        // Only the forum feed loads on creation. Community users and nearby users load only when
        // their request methods are called.
        requestCommunityPosts()
    }

}
