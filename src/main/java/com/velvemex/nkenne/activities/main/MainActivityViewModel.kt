/*
 * Holds the main screen's shared state and runs two ExoPlayer instances, one for lessons and one
 * for afro beat music, alongside lesson and podcast downloads, subscription billing, force-update
 * checks and a custom player notification. UI-facing state is exposed as read-only flows or
 * LiveData over private or internal mutable holders. Most one-shot events are pulsed: a value is
 * emitted, customDelay runs, and null is emitted again, because a StateFlow only notifies
 * collectors when the new value differs from the current one. Player callbacks arrive through two
 * Player.Listener objects that launch handlers in viewModelScope, and tickerFlow loops started for
 * each newly built player publish seek positions and save lesson progress. The init block requests
 * languages, registers with EventBus, checks for a forced update and connects billing; onCleared
 * unregisters and cancels notifications.
 */
package com.velvemex.nkenne.activities.main

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.common.collect.ImmutableList
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.ServiceUtil
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.PlayTime
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.UserLearningTimelineBody
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.notificationManager
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.helper.discountDetails
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.helper.isDiscountAvailableForItem
import com.velvemex.nkenne.room.LessonDao
import com.velvemex.nkenne.room.PodcastDao
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import com.velvemex.nkenne.util.SingleLiveEvent
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Several members are internal rather than private, and the view model passes itself to helpers
 * such as loadPodcast, loadTempLesson, DownloadLessonCallback and PodcastDownloadCallback, so
 * those helpers can reach these members from within the module.
 */
class MainActivityViewModel(
    private val sharedWebService: SharedWebService,
    private val networkHelper: NetworkHelper,
    val sharedPrefHelper: SharedPreferenceHelper,
    application: Application,
    internal val lessonDao: LessonDao,
    internal val gamificationManager: GamificationManager,
    internal val podcastDao: PodcastDao,
    internal val picasso: Picasso,
    private val eventBus: EventBus,
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper
) : BaseApplicationViewModel(application) {
    /**
     * Written only through setShowMiniPlayer with value rather than postValue, so that setter must
     * be called on the main thread, as LiveData.setValue requires.
     */
    private val _showMiniPlayer = MutableLiveData<Boolean>()
    val showMiniPlayer: LiveData<Boolean>
        get() = _showMiniPlayer

    /**
     * Null means the languages have not been loaded yet. init and requestLanguages both treat any
     * non-null value as done, so an empty list from the backend also counts as loaded and is never
     * requested again.
     */
    private val _languages = MutableStateFlow<List<Language>?>(null)
    val languages: Flow<List<Language>?>
        get() = _languages

    private val _user = MutableStateFlow<User?>(null)
    val user: Flow<User?>
        get() = _user

    /**
     * Holds (my achievements, all achievements, performance) from requestBadges. It stays null
     * until the first successful response, and achievementBadges turns that null into two empty
     * lists and an empty string.
     */
    private val _badges: MutableStateFlow<Triple<List<Badge>, List<Badge>, String>?> =
        MutableStateFlow(null)
    val badges: Flow<Triple<List<Badge>, List<Badge>, String>?>
        get() = _badges

    /**
     * The track loaded into afroBeatExoPlayer. handleAfroBeatsInitialScenario compares it with ==
     * to choose between reusing the player and rebuilding it, and stopExoPlayer clears it.
     */
    private var currentPlayingAfroBeat: Music? = null
    /**
     * The lesson loaded into exoPlayer. handleLessonInitialScenario compares it with !=, so Lesson
     * equality decides whether a new player is built; stopExoPlayer sets it back to null.
     */
    internal var currentPlayingLesson: Lesson? = null

    /**
     * Each download flow below uses null as its idle value. This lets code outside the class but
     * inside the module emit Unit and then null, and a repeated Unit still counts as a change.
     */
    internal val _lessonDownloadStarted = MutableStateFlow<Unit?>(null)
    val lessonDownloadStarted: Flow<Unit?>
        get() = _lessonDownloadStarted

    internal val _podcastDownloadStarted = MutableStateFlow<Unit?>(null)
    val podcastDownloadStarted: Flow<Unit?>
        get() = _podcastDownloadStarted

    /**
     * Download percentage, or null while no progress has been reported.
     * handleLessonInitialScenario checks it to decide whether _lessonDownloadStarted goes back to
     * null or stays at Unit.
     */
    internal val _currentLessonDownloadProgress = MutableStateFlow<Int?>(null)
    val currentLessonDownloadProgress: Flow<Int?>
        get() = _currentLessonDownloadProgress

    internal val _currentPodcastDownloadProgress = MutableStateFlow<Int?>(null)
    val currentPodcastDownloadProgress: Flow<Int?>
        get() = _currentPodcastDownloadProgress

    internal val _lessonDownloadDone = MutableStateFlow<Unit?>(null)
    val lessonDownloadDone: Flow<Unit?>
        get() = _lessonDownloadDone

    internal val _podcastDownloadDone = MutableStateFlow<Unit?>(null)
    val podcastDownloadDone: Flow<Unit?>
        get() = _podcastDownloadDone

    /**
     * The reset flows tell the UI to return a download button to its not-downloaded state. Each is
     * pulsed Unit then null, so the same reset can fire again for the next item.
     */
    internal val _resetLessonDownloadButton = MutableStateFlow<Unit?>(null)
    val resetLessonDownloadButton: Flow<Unit?>
        get() = _resetLessonDownloadButton

    internal val _resetPodcastDownloadButton = MutableStateFlow<Unit?>(null)
    val resetPodcastDownloadButton: Flow<Unit?>
        get() = _resetPodcastDownloadButton

    /**
     * The navigation flows below are pulsed like the other events. Profile and community hold Unit
     * for customDelay(300L), while other-user and lesson navigation carry their payload for
     * customDelay(200L).
     */
    private val _navigateToProfile = MutableStateFlow<Unit?>(null)
    val navigateToProfile: Flow<Unit?>
        get() = _navigateToProfile

    private val _navigateToCommunity = MutableStateFlow<Unit?>(null)
    val navigateToCommunity: Flow<Unit?>
        get() = _navigateToCommunity

    private val _navigateToOtherUserProfile = MutableStateFlow<User?>(null)
    val navigateToOtherUserProfile: Flow<User?>
        get() = _navigateToOtherUserProfile

    private val _navigateToLesson = MutableStateFlow<Lesson?>(null)
    val navigateToLesson: Flow<Lesson?>
        get() = _navigateToLesson

    /**
     * The Boolean is true after a fresh player build, which means the view must attach the player
     * anew. It is false when the same lesson or track is shown again and the existing player is
     * reattached. _setAfroBeatPlayer uses the same pair for the music player.
     */
    private val _setPlayer = MutableStateFlow<Pair<ExoPlayer?, Boolean>?>(null)

    private val _setAfroBeatPlayer = MutableStateFlow<Pair<Player?, Boolean>?>(null)

    /**
     * Holds (formatted text, milliseconds). The seek tickers skip a tick while this is null, and
     * forwardTenSeconds skips clamping and publishing, so the second part works as the media's end
     * for all of them.
     */
    internal val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)

    /**
     * The latest (formatted, milliseconds) position published by a ticker or seek method.
     * getCurrentSeekPosition reads its second part to save progress when the lesson changes.
     */
    internal val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _playWhenReady = MutableStateFlow<Boolean?>(null)

    internal val _playAfroBeatWhenReady = MutableStateFlow<Boolean?>(null)

    internal val _autoPlay = MutableStateFlow<Boolean?>(null)

    internal val _afroBeatAutoPlay = MutableStateFlow<Boolean?>(null)

    /**
     * Carries (position in milliseconds, lesson id) for the lesson being left.
     * handleLessonInitialScenario emits it and resets it to null after customDelay(200L).
     */
    private val _updateLessonSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)

    private val _updateAfroBeatSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)

    private val _isLessonComplete = MutableLiveData<Long?>(null)

    /**
     * Set only through setTutor and read through getTutor; either part of the pair may be null.
     */
    private var _tutor: Pair<User?, Language?>? = null

    private var _isAfroBeatMiniPlayer: Boolean = false

    /**
     * Set to true by the lesson playback ticker once a lesson is inside its finished window.
     * setLessonCompletedOnceSuccessfully can set it either way.
     */
    private var _lessonCompletedOnceSuccessfully: Boolean = false

    /**
     * Becomes true only for the customDelay(600) window after a positive force-update check, then
     * false again, so collectors see a single true pulse.
     */
    private val _isShowForceUpdate = MutableStateFlow(false)

    private val _tutorDialogueShown = MutableLiveData<Boolean>()

    private val _afroBeatPlayingMusic = MutableLiveData<Music>()

    /**
     * Starts as a default CreateGoalRequestBody and is replaced as a whole by
     * setSetUserGoalsParams; no fields are merged.
     */
    private var _userGoalParams: CreateGoalRequestBody = CreateGoalRequestBody()

    private var _showMissedPop: MutableLiveData<Boolean> = MutableLiveData()
    private var _mediaUrl: String = ""
    /**
     * Collects the ids of lessons that reached the finished window. The ticker can run inside that
     * window on several ticks, so the same id may be appended more than once.
     */
    private var completedLessonsIds: ArrayList<Long> = ArrayList()

    /**
     * One renderers factory, trackSelector and mediaSourceFactory are shared by every player built
     * here, for both lessons and music.
     */
    private val renderersFactory: RenderersFactory =
        ExoPlayerUtil.buildRenderersFactory(application, true)
    /**
     * This factory waits up to 100000 ms (100 s) to connect and to read, and it follows redirects
     * between http and https. It and dataSourceFactory are only handed out through getters. The
     * players use mediaSourceFactory, which is built on ExoPlayerUtil's data source factory
     * instead.
     */
    private val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(100000)
        .setReadTimeoutMs(100000)
        .setAllowCrossProtocolRedirects(true)
    private val dataSourceFactory = DefaultDataSourceFactory(application, httpDataSourceFactory)
    private val mediaSourceFactory =
        ProgressiveMediaSource.Factory(
            ExoPlayerUtil.getDataSourceFactory(application),
            DefaultExtractorsFactory()
        )
    private val trackSelector = DefaultTrackSelector(application)
    /**
     * Both player fields are null whenever no media of that kind is loaded. Every use goes through
     * ?., so seek, toggle and query calls made without a player do nothing or return false.
     */
    internal var exoPlayer: ExoPlayer? = null
    internal var afroBeatExoPlayer: Player? = null

    /**
     * Same WorkManager instance that checkForceUpdate uses to observe the connectivity worker's
     * state.
     */
    internal val workManager = application.workManager

    private val firebaseMessaging = Firebase.messaging
    /**
     * Holds the builder and id of the posted player notification, so ticker updates and play/pause
     * can repost the same notification. Null means none is shown, and handlePlayPauseButton then
     * creates one.
     */
    internal var currentNotificationPair: Pair<NotificationCompat.Builder, Int>? = null

    /**
     * One-hour connect, read and write timeouts give long media downloads time to finish. This
     * client is used only by noneSerializeServiceUtil.
     */
    private val okHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(1, TimeUnit.HOURS)
        .readTimeout(1, TimeUnit.HOURS)
        .writeTimeout(1, TimeUnit.HOURS)
        .build()
    /**
     * Retrofit requires a base URL, although downloadFileOther is always given the full media URL.
     * No converter factory is added, so only Retrofit's built-in body types are available to
     * ServiceUtil calls made through this instance.
     */
    private val noneSerializeServiceUtil = Retrofit.Builder()
        .baseUrl("https://www.google.com/")
        .client(okHttpClient)
        .build()
        .create(ServiceUtil::class.java)

    internal val internetWorkerObserver = InternetWorkerObserver(this)
    /**
     * Runs checkForceUpdate again once the connectivity worker enqueued after a failed check
     * reports SUCCEEDED. Every other WorkInfo state is ignored.
     */
    private val forceUpdateWorkerObserver = Observer<WorkInfo> { workerInfo ->
        if (workerInfo.state == WorkInfo.State.SUCCEEDED) {
            checkForceUpdate()
        }
    }

    /**
     * Each callback only launches a coroutine in viewModelScope. The handler therefore runs after
     * the player callback returns, and none run once the view model is cleared and the scope is
     * cancelled. STATE_IDLE is deliberately ignored.
     */
    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch { exoPlayerPlayWhenReadyChanged(playWhenReady) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {}
                Player.STATE_BUFFERING -> {
                    viewModelScope.launch { exoPlayerBuffering() }
                }

                Player.STATE_READY -> {
                    viewModelScope.launch { exoPlayerReady() }
                }

                Player.STATE_ENDED -> {
                    viewModelScope.launch { exoPlayerEnded(application) }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Only network failures, connection timeouts and decoding failures start a recovery.
            // Every error, recoverable or not, is still logged below.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ||
                error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED
            ) {
                viewModelScope.launch {
                    exoPlayerRecoverableError(application)
                }
            }
            Timber.e("Error --> ${error.errorCodeName}")
            Timber.e("Error --> ${error.errorCode}")
        }
    }

    /**
     * Mirrors exoPlayerListener but routes every state to the afro beat handlers. This keeps music
     * playback events out of the lesson flows.
     */
    private val exoAfroBeatPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playAfroBeatWhenReady: Boolean, reason: Int) {
            viewModelScope.launch { afroBeatPlayWhenReadyChanged(playAfroBeatWhenReady) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {}
                Player.STATE_BUFFERING -> {
                    viewModelScope.launch { afroBeatBuffering() }
                }

                Player.STATE_READY -> {
                    viewModelScope.launch { afroBeatReady() }
                }

                Player.STATE_ENDED -> {
                    viewModelScope.launch { afroBeatEnded() }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // This uses the lesson player's recoverable error codes plus bad HTTP status, but
            // recovery is routed to the afro beat handler so the two players never share state.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ||
                error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED
            ) {
                viewModelScope.launch {
                    afroBeatRecoverableError(application)
                }
            }
            Timber.e("Error --> ${error.errorCodeName}")
            Timber.e("Error --> ${error.errorCode}")
        }
    }

    /**
     * The purchases-updated listener does nothing. Subscription status is read only on demand
     * through isUserHaveSubscription.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener { _, _ -> }.build()
    /**
     * Internal so SubscriptionOfferDetailsCallback can post the offers once discount details
     * arrive. It stays unset until billing setup and the product query both return OK.
     */
    internal val _subscriptionOfferDetails =
        MutableLiveData<List<ProductDetails.SubscriptionOfferDetails>>()
    val subscriptionOfferDetails: LiveData<List<ProductDetails.SubscriptionOfferDetails>>
        get() = _subscriptionOfferDetails

    /**
     * -1 and the empty string mean that nothing is showing or downloading. downloadLesson refuses
     * while currentLessonDownloadId is not -1, and downloadPodcast refuses while
     * currentPodcastDownloadId is non-empty, so at most one download of each kind starts at a
     * time.
     */
    internal var currentLessonShowingId: Long = -1
    internal var currentLessonDownloadId: Long = -1
    internal var currentPodcastDownloadId: String = ""
    internal var currentPodcastShowingId: String = ""

    /**
     * Runs once per view model. Languages load only while _languages is still null, and
     * registering with EventBus here is undone in onCleared.
     */
    init {
        if (_languages.value == null) {
            requestLanguages()
        }
        eventBus.register(this)
        checkForceUpdate()
        startBillingClient()
    }

    fun getHttpDataSourceFactory() = httpDataSourceFactory
    fun getDataSourceFactory() = dataSourceFactory
    fun isAfroBeatMiniPlayer() = _isAfroBeatMiniPlayer
    fun setIsAfroBeatMiniPlayer(value: Boolean){
        _isAfroBeatMiniPlayer = value
    }
    val setPlayer: Flow<Pair<ExoPlayer?,Boolean>?> get() = _setPlayer
    val setAfroBeatPlayer: Flow<Pair<Player?,Boolean>?> get() = _setAfroBeatPlayer
    val totalDuration: Flow<Pair<String, Long>?> get() = _totalDuration
    val afroBeatTotalDuration: Flow<Pair<String, Long>?> get() = _afroBeatTotalDuration
    val startSeekDuration: Flow<Pair<String, Long>?> get() = _startSeekDuration
    val startAfroBeatSeekDuration: Flow<Pair<String, Long>?> get() = _startAfroBeatSeekDuration
    val autoPlay: Flow<Boolean?> get() = _autoPlay
    val afroBeatAutoPlay: Flow<Boolean?> get() = _afroBeatAutoPlay
    val updateLessonSeekValue: Flow<Pair<Long, Long>?> get() = _updateLessonSeekValue
    val updateAfroBeatSeekValue: Flow<Pair<Long, Long>?> get() = _updateAfroBeatSeekValue
    val isLessonComplete get() = _isLessonComplete
    val isShowForceUpdate: Flow<Boolean> get() = _isShowForceUpdate
    fun tutorDialogueShown(){
        _tutorDialogueShown.postValue(true)
    }

    fun isPlayWhenReady(): Boolean = exoPlayer?.playWhenReady?:false
    fun isPlayAfroBeatWhenReady(): Boolean = afroBeatExoPlayer?.playWhenReady?:false
    fun isPlaying(): Boolean = exoPlayer?.isPlaying?:false
    fun isAfroBeatPlaying(): Boolean = afroBeatExoPlayer?.isPlaying?:false
    fun isValidExoPlayer(): Boolean = (exoPlayer != null)
    /**
     * The video controller accepts input only while _showHideProgressBar holds false, meaning no
     * progress bar is being shown.
     */
    fun isVideoControllerActionable(): Boolean = (!_showHideProgressBar.value)

    fun setAfroBeatPlayingMusic(music: Music){
        _afroBeatPlayingMusic.value = music
    }
    fun setShowMiniPlayer(show: Boolean){
        _showMiniPlayer.value = show
    }
    fun setSetUserGoalsParams(createGoalRequestBody: CreateGoalRequestBody){
        _userGoalParams = createGoalRequestBody
    }
    fun setLessonCompletedOnceSuccessfully(isCompleted: Boolean){
        _lessonCompletedOnceSuccessfully = isCompleted
    }

    /**
     * Never null for callers: before badges load it returns two empty lists and an empty
     * performance string.
     */
    val achievementBadges : Triple<List<Badge>,List<Badge>,String> get() {
        return _badges.value?:Triple(emptyList(),emptyList(),"")
    }

    /**
     * Reads the last position published to _startSeekDuration, not the live player position. It is
     * null after the flows are reset, and the caller then falls back to 0.
     */
    private fun getCurrentSeekPosition(): Long? = _startSeekDuration.value?.second

    /**
     * Called once from init. A disconnect is not retried, so offer details load only if this first
     * setup reports OK.
     */
    private fun startBillingClient(){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // Asks only for the single subscription product PRODUCT_ID.
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(PRODUCT_ID)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()))
                            .build()

                    // Runs on a billing callback. A non-OK query leaves _subscriptionOfferDetails
                    // unset, and isDiscountAvailableForUser then returns false.
                    billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams) { billingResult, productDetailsList ->
                        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK){
                            // Offer details are posted only after the discount popup details come
                            // back; the callback stores those details first.
                            firestoreDatabaseHelper.getDiscountPopupDetails(
                                SubscriptionOfferDetailsCallback(this@MainActivityViewModel, productDetailsList))
                        }
                    }
                }
            }
        })
    }

    /**
     * If the check throws, a NetworkConnectivityWorker is enqueued under internetWorkerConstraints
     * and its state is observed. forceUpdateWorkerObserver then repeats the check when the worker
     * succeeds.
     */
    private fun checkForceUpdate() {
        viewModelScope.launch {
            try {
                if (firestoreDatabaseHelper.isForceUpdateRequired()) {
                    _isShowForceUpdate.emit(true)
                    customDelay(600)
                    _isShowForceUpdate.emit(false)
                }
            } catch (e: Exception) {
                val forceUpdateWorker = OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
                    .setConstraints(internetWorkerConstraints)
                    .build()
                getApplication<Application>().workManager.enqueue(forceUpdateWorker)
                // observeForever has no lifecycle owner, so the observer stays registered after
                // the check. It must be called on the main thread, and viewModelScope runs there.
                workManager.getWorkInfoByIdLiveData(forceUpdateWorker.id).observeForever(
                    forceUpdateWorkerObserver
                )
            }
        }
    }

    /**
     * isFromLesson hides both the progress bar and the no-internet view, so a lesson-screen call
     * fails silently. Two calls made before the first response both pass the null check, and both
     * send a request.
     */
    fun requestLanguages(isFromLesson: Boolean = false) {
        viewModelScope.launch {
            //If language request has been processed, return
            if (_languages.value != null) return@launch
            //If request is for lesson screen, not show progressbar and no internet content...
            if (!isFromLesson) {
                _showHideProgressBar.emit(true)
                _showHideNoInternetView.emit(null)
            }
            val response = sharedWebService.learningLanguages()
            // The progress bar is hidden before the result is examined, so it also closes on
            // errors.
            if (!isFromLesson) _showHideProgressBar.emit(false)
            when (response) {
                is Result.Success -> {
                    val data = response.data
                    _languages.emit(data)
                }
                is Result.Error -> {
                    // Only Result.Error shows the no-internet view; any other non-success result
                    // is ignored.
                    if (!isFromLesson) _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                }
                else -> {}
            }
        }
    }

    val tutorDialogueShown: LiveData<Boolean> get() = _tutorDialogueShown
    fun getTutor() = _tutor
    val afroBeatPlayingMusic: LiveData<Music> get() = _afroBeatPlayingMusic
    val userGoalParams get()  = _userGoalParams
    val showMissedPop get() = _showMissedPop
    var mediaUrl: String
        set(value) { _mediaUrl = value }
        get() = _mediaUrl

    /**
     * Unlike the other exposed flows, these return the mutable flows themselves, so callers can
     * write playback intent into them directly.
     */
    val playWhenReady: MutableStateFlow<Boolean?> = _playWhenReady
    val playAfroBeatWhenReady: MutableStateFlow<Boolean?> = _playAfroBeatWhenReady

    /**
     * Emits the cached user first so the UI fills at once. The backend copy replaces it only when
     * status is true and a user is present; it is saved to preferences before it is emitted, and
     * any other result leaves the cached user in place.
     */
    fun requestProfile() = viewModelScope.launch {
        val user = sharedPrefHelper.user()
        // Without a stored user, nothing is emitted and _user keeps its default null.
        if (user == null) {
            return@launch
        }
        _user.emit(user)
        //then refresh from backend
        val result = sharedWebService.getUser(user.id)
        if (result is Result.Success) {
            val response = result.data
            if (response.status && response.user != null) {
                sharedPrefHelper.insertUser(response.user!!)
                _user.emit(response.user!!)
            }
        }
    }

    /**
     * The stored user serves only as a gate. When the backend reports status true, _showMissedPop
     * is true for 2000 ms and then false. Setting value directly relies on viewModelScope running
     * on the main thread.
     */
    fun getMissedReminderData() = viewModelScope.launch {
        val currentUser = sharedPrefHelper.user()
        if (currentUser == null) {
            return@launch
        }
        //then ask the backend
        val result = sharedWebService.getMissedReminderData()
        if (result is Result.Success) {
            val data = result.data
            if(data.status){
                _showMissedPop.value=true
                delay(2000)
                _showMissedPop.value=false
            }
        }

    }

    /**
     * A failed request emits nothing, so the previous badges, or null, remain.
     */
    fun requestBadges() = viewModelScope.launch {
        val result = sharedWebService.userAchievements()
        if (result is Result.Success) {
            val data = result.data
            val triple = Triple(data.myAchievements, data.allAchievements, data.performance)
            _badges.emit(triple)
        }
    }


    suspend fun selectedLanguage() = sharedPrefHelper.language()
    val showRewardsEvent: SingleLiveEvent<Badge> get() {
        return gamificationManager.showReward;
    }


    /**
     * loadPodcast runs on dispatcher, and a null result means the podcast is not stored locally.
     * In that case both players are paused. If this podcast is the one downloading,
     * _podcastDownloadStarted is set. When progress is already known it returns to null after
     * customDelay(200); otherwise it stays at Unit. A podcast that is neither stored nor
     * downloading pulses the reset button. A stored podcast pulses _podcastDownloadDone without
     * touching the players.
     */
    fun handlePodcastDownloadInitialScenario(podcastId: String) = viewModelScope.launch {
        currentPodcastShowingId = podcastId
        val currentPodcast = withContext(dispatcher) {
            loadPodcast(this@MainActivityViewModel, podcastId)
        }

        if (currentPodcast == null) {
            if (afroBeatExoPlayer != null) {
                afroBeatExoPlayer?.playWhenReady = false
                afroBeatExoPlayer?.pause()
            }
            if (exoPlayer != null) {
                exoPlayer?.playWhenReady = false
                exoPlayer?.pause()
            }
            if (currentPodcastDownloadId == podcastId) {
                _podcastDownloadStarted.emit(Unit)
                if (_currentPodcastDownloadProgress.value == null) return@launch;
                customDelay(200)
                _podcastDownloadStarted.emit(null)
                return@launch;
            }
            _resetPodcastDownloadButton.emit(Unit)
            customDelay(100)
            _resetPodcastDownloadButton.emit(null)
            return@launch
        }
        _podcastDownloadDone.emit(Unit)
        customDelay(100)
        _podcastDownloadDone.emit(null)

    }

    // Prepares the player for the given lesson and then updates the download button state.
    fun handleLessonInitialScenario(lesson: Lesson): Job = viewModelScope.launch {

        // Lesson equality decides the path: a different lesson, or the first one, tears down and
        // rebuilds exoPlayer, while the same lesson only reattaches the existing player.
        if (currentPlayingLesson != lesson) {

            val application = getApplication<Application>()

            currentPlayingLesson?.let {

                // This must run before the player is released below, so the position is still read
                // from the previous lesson's player. The pair is (position, lesson id).
                _updateLessonSeekValue.emit(Pair(getCurrentSeekPosition() ?: 0L, it.id))
                customDelay(200L)
                _updateLessonSeekValue.emit(null)

                // The old lesson's notification is cancelled and forgotten, so the next
                // showPlayerNotification posts a fresh one.
                currentNotificationPair?.let {
                    application.notificationManager.cancel(it.second)
                }
                currentNotificationPair = null
            }

            // The previous lesson player is released and cleared before the new one is built, so
            // its listener stops sending state into this view model.
            if (exoPlayer != null) {
                exoPlayer?.playWhenReady = false
                exoPlayer?.release()
                exoPlayer = null
            }

            
                // Music is silenced before a lesson player exists. afroBeatExoPlayer and
                // currentPlayingAfroBeat are left set here, so handleAfroBeatsInitialScenario with
                // the same music takes its reuse branch.
                afroBeatExoPlayer?.let {
                    it.playWhenReady = false
                    it.release()
                    it.pause()
                }

                // The player is built with playWhenReady false, so a lesson never starts on its
                // own, and exoPlayerListener is attached before anything plays. No media item is
                // set in this method.
                exoPlayer = ExoPlayer.Builder(application, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
                    .apply {
                        addAnalyticsListener(EventLogger())
                        trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(application)
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                        addListener(exoPlayerListener)
                        playWhenReady = false
                    }
            

            currentPlayingLesson = lesson

            // Position, duration and play flags are cleared before the new player is published, so
            // the view never shows the previous lesson's values against it.
            _playWhenReady.emit(null)
            _startSeekDuration.emit(null)
            _totalDuration.emit(null)
            _setPlayer.emit(Pair(exoPlayer, true))
            customDelay(200L)
            _setPlayer.emit(null)
            // Both tickers read exoPlayer and currentPlayingLesson on every tick rather than
            // capturing this player, so they act on whichever lesson is current.
            startMediaSeek()
            startLessonPlaybackSeek()
            

        } else {
            //same lesson already showing so don't need to re-add the player in the playerView
            _setPlayer.emit(Pair(exoPlayer, false))
            customDelay(200L)
            _setPlayer.emit(null)
        }

        // Updated in both branches, before the download lookup, so later callbacks can tell which
        // lesson is on screen.
        currentLessonShowingId = lesson.id

        val lessonId = lesson.id

        // loadTempLesson runs on dispatcher; a non-null result means the lesson is already stored,
        // which selects the done pulse below.
        val downloadedLesson = withContext(dispatcher) {
            loadTempLesson(this@MainActivityViewModel, lessonId)
        }

        downloadedLesson?.let {  //lesson downloaded
            _lessonDownloadDone.emit(Unit)
            customDelay(100)
            _lessonDownloadDone.emit(null)
        } ?: kotlin.run { //lesson not downloaded
            // If this lesson is the one downloading, _lessonDownloadStarted is set to Unit. It
            // goes back to null after customDelay(200L) only when progress is already in the flow;
            // with no progress yet it stays at Unit. Any other undownloaded lesson pulses the
            // reset button.
            if (currentLessonDownloadId == lessonId) {
                _lessonDownloadStarted.emit(Unit)
                _currentLessonDownloadProgress.value?.let { //progress already in the flow
                    customDelay(200L)
                    _lessonDownloadStarted.emit(null)
                }
            } else {
                //just reset the button
                _resetLessonDownloadButton.emit(Unit)
                customDelay(100)
                _resetLessonDownloadButton.emit(null)
            }
        }
    }

    /**
     * The same music only republishes the existing player with false. Other music releases the old
     * music player, pauses the lesson player and builds a new music player.
     */
    fun handleAfroBeatsInitialScenario(music: Music) = viewModelScope.launch {
        if (currentPlayingAfroBeat == music) {
            _setAfroBeatPlayer.emit(afroBeatExoPlayer to false)
            customDelay(200)
            _setAfroBeatPlayer.emit(null)
        } else {
            // When switching tracks, _updateAfroBeatSeekValue is only reset to null; no position
            // of the old track is emitted.
            if (currentPlayingAfroBeat != null) {
                customDelay(200)
                _updateAfroBeatSeekValue.emit(null)
            }
            afroBeatExoPlayer?.apply {
                playWhenReady = false
                release()
                afroBeatExoPlayer = null
            }
            // The lesson player is paused but not released, so it keeps its position and media.
            exoPlayer?.apply {
                playWhenReady = false
                pause()
            }
            val context = getApplication<Application>()
            // Unlike the lesson player, this one is built with playWhenReady true, so music starts
            // as soon as it is ready, and it uses the default video scaling mode.
            afroBeatExoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .build().also { localExoPlayer ->
                    localExoPlayer.addAnalyticsListener(EventLogger())
                    localExoPlayer.trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context)
                    localExoPlayer.videoScalingMode =
                        C.VIDEO_SCALING_MODE_DEFAULT
                    localExoPlayer.addListener(exoAfroBeatPlayerListener)
                    localExoPlayer.playWhenReady = true
                }
            currentPlayingAfroBeat = music
            _playAfroBeatWhenReady.emit(null)
            _startAfroBeatSeekDuration.emit(null)
            _afroBeatTotalDuration.emit(null)
            _setAfroBeatPlayer.emit(afroBeatExoPlayer to true)
            customDelay(200)
            _setAfroBeatPlayer.emit(null)
            startAfroBeatMediaSeek()
            startAfroBeatPlaybackSeek()
        }
    }

    /**
     * SavedPodcastLookup checks storage on dispatcher. An existing copy ends the call with no
     * message, and no connection shows a long toast. Otherwise _podcastDownloadStarted is set and
     * the request is enqueued.
     */
    fun downloadPodcast(podcast: Podcast) = viewModelScope.launch {
        if (currentPodcastDownloadId?.isNotEmpty() == true) getApplication<Application>().run {
            toast(getString(R.string.another_podcast_is_already_downloading))
        } else {
            val exist = withContext(dispatcher) {
                SavedPodcastLookup(this@MainActivityViewModel, podcast).savedPodcast()
            }
            if (exist != null) {
                // Already exist
            } else if (!networkHelper.isInternetConnected()) {
                getApplication<Application>().run {
                    toast(getString(R.string.sorry_nkenne_could_not_connect_to_the_internet), Toast.LENGTH_LONG)
                }
            } else {
                _podcastDownloadStarted.emit(Unit)
                // The id is set before the call is enqueued, so a second tap during the download
                // gets the already-downloading toast. The callback receives both the URL and the
                // podcast.
                currentPodcastDownloadId = podcast.id
                podcast.podcastUrl.also {
                    noneSerializeServiceUtil.downloadFileOther(it).enqueue(PodcastDownloadCallback(this@MainActivityViewModel, it, podcast))
                }
            }
        }
    }

    /**
     * A non-null result from saveLesson is treated as the lesson already being stored, and nothing
     * more happens. The download id and started flag are set only after the connectivity check
     * passes.
     */
    fun downloadLesson(lesson: Lesson) = viewModelScope.launch {
        if (currentLessonDownloadId != -1L) getApplication<Application>().run {
            toast(getString(R.string.another_lesson_is_already_downloading))
        } else {
            val exist = withContext(dispatcher) { saveLesson(lesson = lesson) }
            if (exist != null) {
                // Already exist
            } else if (!networkHelper.isInternetConnected()) {
                getApplication<Application>().run {
                    toast(getString(R.string.sorry_nkenne_could_not_connect_to_the_internet), Toast.LENGTH_LONG)
                }
            } else {
                // A lesson without an audioPath starts nothing and shows no message.
                lesson.audioPath?.let {
                    _lessonDownloadStarted.emit(Unit)
                    currentLessonDownloadId = lesson.id
                    noneSerializeServiceUtil.downloadFileOther(it).enqueue(DownloadLessonCallback(this@MainActivityViewModel, it, lesson))
                }
            }
        }
    }

    /**
     * Function to update FCMToken in realtime Database
     */
    fun updateFirebaseToken() = viewModelScope.launch {
        // A null token or a missing stored user ends the call without writing. The numeric user id
        // is passed as a string, and any exception is only printed.
        try {
            val token = firebaseMessaging.token.await() ?: return@launch
            sharedPrefHelper.user()?.id?.let { user ->
                FirebaseDatabaseHelper.instance(sharedPrefHelper)
                    .updateTokenToRealTimeDatabase(token, user.toString())

            }
        } catch (e: Exception) {
            println("FirebaseMessaging Exception..." + e.localizedMessage)
        }
    }

    /**
     * Function to get FCMToken of a specific user
     */
    fun getUserFcmToken(userId: String = "57243") {
        // The lookup's callback is empty, so the fetched data is discarded. Only exceptions thrown
        // synchronously are caught here.
        try {
            FirebaseDatabaseHelper.instance(sharedPrefHelper)
                .getUser(userId) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToProfile() = viewModelScope.launch {
        _navigateToProfile.emit(Unit)
        customDelay(300L)
        _navigateToProfile.emit(null)
    }

    fun navigateToCommunity() = viewModelScope.launch {
        _navigateToCommunity.emit(Unit)
        customDelay(300L)
        _navigateToCommunity.emit(null)
    }

    /** The user's referral link, built through Firebase Dynamic Links; null when none could be made. */
    suspend fun getShortDynamicLink(user: User): Uri? = fetchShortLink(user)

    /** A Dynamic Link to the item that also carries the user's referral code; null without a user or link. */
    suspend fun getShareableLink(
        itemKey: String,
        itemValue: String
    ): Uri? = shareableLink(itemValue, this, itemKey)

    /**
     * The UserCollection held by Koin is checked first; getOrNull means a missing collection skips
     * both the cache and the later insert. A user fetched from the backend is cached as
     * InsertForm.Other. A failure or a missing user closes the dialog and navigates nowhere.
     */
    fun requestOtherUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))
        val koin = getApplication<Application>().getKoin()
        val user: User? = koin.getOrNull<UserCollection>()?.get(userId)
        if (user != null) {
            _showHideProgressDialog.emit(null)
            _navigateToOtherUserProfile.emit(user)
            customDelay(200L)
            _navigateToOtherUserProfile.emit(null)
            return@launch
        }

        val result = sharedWebService.getUser(userId)
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> {
                val user = result.data.user ?: return@launch
                koin.getOrNull<UserCollection>()?.insert(user, InsertForm.Other)
                _navigateToOtherUserProfile.emit(user)
                customDelay(200L)
                _navigateToOtherUserProfile.emit(null)
            }

            else -> return@launch
        }
    }

    /**
     * Only a successful response navigates. The progress dialog is closed in every case before the
     * result is checked.
     */
    fun requestLessonDetail(lessonId: Long) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_lesson_detail))
            val response = sharedWebService.getLessonById(lessonId)
            _showHideProgressDialog.emit(null)
            if (response is Result.Success) {
                _navigateToLesson.emit(response.data)
                customDelay(200)
                _navigateToLesson.emit(null)
            }
        }

    /**
     * The notification is rebuilt from scratch on each call, including from the playback ticker.
     * Passing the previous id replaces the shown notification instead of adding another one.
     */
    @SuppressLint("MissingPermission")
    fun showPlayerNotification(
        title: String,
        subtitle: String,
        imageUrl: String?,
        lessonId: Long,
        oldNotificationId: Int?
    ) = viewModelScope.launch {
        // The channel ID can be anything you want to identify the channel
        val channelId = "com.velvemex.nkenne.lesson_player_notification_channel"

        // Get references to the application context and package name
        val context = getApplication<Application>().applicationContext
        val packageName = context.packageName

        // Inflate the layout for the notification
        val remoteViews = RemoteViews(packageName, R.layout.notification_play_audio_item_view)

        // Set the title and subtitle of the notification
        remoteViews.setTextViewText(
            R.id.notification_play_audio_item_title_text_view, title
        )

        remoteViews.setTextViewText(
            R.id.notification_play_audio_item_subtitle_text_view, subtitle
        )

        // A null or empty URL skips loading. Otherwise the bitmap is fetched on Dispatchers.IO
        // through loadImageBitmap.
        val bitmap = imageUrl?.takeIf { it.isNotEmpty() }
            ?.let { withContext(Dispatchers.IO) { loadImageBitmap(this@MainActivityViewModel, it, lessonId) } }

        // The image is stretched to 1000 by 800 without keeping its aspect ratio or filtering.
        // runCatching swallows any failure in scaling or setting the image, and the image view
        // then keeps its layout default.
        runCatching {
            bitmap?.let { whatIfNotNull ->
                val scaledBitmap = Bitmap.createScaledBitmap(whatIfNotNull, 1000, 800, false)
                remoteViews.setImageViewBitmap(R.id.notification_play_audio_item_view_image_view, scaledBitmap)
            }
        }

        // All three PendingIntents use request code 0 but carry different actions, and
        // Intent.filterEquals compares actions, so they stay distinct. From Android S a mutability
        // flag is mandatory, hence the two branches.
        val prevPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.prev"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.prev"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(R.id.notification_play_audio_item_view_ten_seconds_back_image_view, prevPending)
        remoteViews.setOnClickPendingIntent(R.id.notification_play_audio_item_view_ten_seconds_back_image_view, prevPending)
        // -------------- next button --------------
        val nextPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.next"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.next"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(
            R.id.notification_play_audio_item_view_ten_seconds_forward_image_view, nextPending
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notification_play_audio_item_view_ten_seconds_forward_image_view, nextPending
        )

        // -------------- play/pause button --------------
        val ppPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.playpause"
                    }, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, PlayBroadcastReceiver::class.java).apply {
                        action = "com.velvemex.nkenne.playpause"
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setPendingIntentTemplate(
            R.id.notification_play_audio_item_view_play_pause_image_view, ppPending
        )
        remoteViews.setOnClickPendingIntent(
            R.id.notification_play_audio_item_view_play_pause_image_view, ppPending
        )
        // On O and later, Android posts the notification only if a channel with channelId exists;
        // this method does not create one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Create a new notification builder with the given channel ID
            NotificationCompat.Builder(context, channelId)
        else NotificationCompat.Builder(context)

        // A null old id means a fresh notification: every notification of the app is cancelled
        // first, so only the player notification remains.
        if (oldNotificationId == null)
            context.notificationManager.cancelAll()

        // Set the custom notification layout as the notification's content view
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomBigContentView(remoteViews)
            .setSmallIcon(getNotificationIcon())
            .setColor(context.getColorCompat(R.color.color_green))
            .setSilent(true).setShowWhen(false).setOngoing(true)
            .setOnlyAlertOnce(true).setAutoCancel(false)

        // On Tiramisu and later this asks the system to show the notification immediately when it
        // is tied to a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            builder.setForegroundServiceBehavior(
                NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
            )
        // A reused id makes notify replace the existing notification, and setOnlyAlertOnce keeps
        // the repeated ticker updates silent.
        val notificationId = oldNotificationId ?: NotificationHelper.nextNotificationId()
        currentNotificationPair = Pair(builder, notificationId)
        // Build the notification and post it
        context.notificationManager.notify(
            notificationId, builder.build()
        )
    }

    private fun getNotificationIcon(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            R.drawable.transparant_logo else R.drawable.notification_icon
    }

    /**
     * EventBus delivers any posted String here on the main thread. The three cases match the
     * action strings of the notification's broadcast intents, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNotificationAction(action: String) {
        when (action) {
            "com.velvemex.nkenne.prev" -> replayTenSeconds()
            "com.velvemex.nkenne.next" -> forwardTenSeconds()
            "com.velvemex.nkenne.playpause" -> handlePlayPauseButton()
        }
    }

    /**
     * If a lesson is loaded but no notification exists, one is created first. playWhenReady is
     * then flipped based on isPlaying() at that moment, and music is paused.
     */
    fun handlePlayPauseButton() =
        viewModelScope.launch {
            val notificationPair = currentNotificationPair
            val currentLesson = currentPlayingLesson
            if (notificationPair == null && currentLesson != null) {
                showPlayerNotification(
                    title = currentLesson.title,
                    subtitle = sharedPrefHelper.language()?.name ?: "",
                    imageUrl = currentLesson.featuredImage,
                    lessonId = currentLesson.id,
                    oldNotificationId = null
                )
            }
            exoPlayer?.playWhenReady = !isPlaying()
            // Pause the background music player
            if (afroBeatExoPlayer != null) {
                afroBeatExoPlayer?.playWhenReady = false
                afroBeatExoPlayer?.pause()
            }
            // The ongoing flag and icon come from isPlaying() read after the toggle. The icon is
            // changed on the builder's existing content view and reposted under the same id.
            val builder = currentNotificationPair?.first ?: return@launch
            val notificationId = currentNotificationPair?.second
            if (notificationId == null) return@launch
            val resourceId =
                if (isPlaying()) R.drawable.pause_vector_icon else R.drawable.black_play_icon
            builder.setOngoing(isPlaying())
            builder.contentView?.setImageViewResource(
                R.id.notification_play_audio_item_view_play_pause_image_view, resourceId
            )
            getApplication<Application>().applicationContext.notificationManager
                .notify(notificationId, builder.build())
        }

    /**
     * Toggles music only; unlike the lesson button, it leaves the lesson player and the
     * notification untouched.
     */
    fun handlePlayPauseAfroBeatButton(): Job = viewModelScope.launch {
        afroBeatExoPlayer?.playWhenReady = !isAfroBeatPlaying()
    }

    /**
     * Cancels every notification of the app, the player notification included, but leaves
     * currentNotificationPair as it is.
     */
    fun cancelAllNotification() {
        val notificationManager =
            getApplication<Application>().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * The Float is truncated toward zero, so 12345.9 seeks to 12345 ms. The position is published
     * at once rather than waiting for the next ticker emission.
     */
    fun seekTo(value: Float) {
        val tempPosition = value.toLong()
        exoPlayer?.seekTo(tempPosition)
        val formattedPosition = tempPosition.formattedMilliseconds()
        viewModelScope.launch {
            _startSeekDuration.emit(formattedPosition to tempPosition)
        }
    }

    fun afroBeatSeekTo(value: Float) {
        val tempPosition = value.toLong()
        afroBeatExoPlayer?.seekTo(tempPosition)
        val formattedPosition = tempPosition.formattedMilliseconds()
        viewModelScope.launch {
            _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
        }
    }

    /**
     * Clamped at zero: at 7000 ms the raw target is -3000, so playback seeks to 0 and shows the
     * formatted zero.
     */
    fun replayTenSeconds() {
        exoPlayer?.let {
            var tempPosition = it.currentPosition - 10000L
            if (tempPosition < 0) {
                tempPosition = 0L
            }
            val formattedPosition = tempPosition.formattedMilliseconds()
            exoPlayer?.seekTo(tempPosition)
            viewModelScope.launch {
                _startSeekDuration.emit(formattedPosition to tempPosition)
            }
        }
    }

    fun afroBeatReplayTenSeconds() {
        afroBeatExoPlayer?.let {
            var tempPosition = it.currentPosition - 10000L
            if (tempPosition < 0) {
                tempPosition = 0L
            }
            val formattedPosition = tempPosition.formattedMilliseconds()
            afroBeatExoPlayer?.seekTo(tempPosition)
            viewModelScope.launch {
                _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
            }
        }
    }


    /**
     * Clamped to the known duration: at 95000 ms with a total of 100000, the raw 105000 becomes
     * 100000. Without a known duration the player seeks 10000 ms ahead unclamped, and no position
     * is published.
     */
    fun forwardTenSeconds() {
        exoPlayer?.let {
            val currentPosition = it.currentPosition
            val totalDuration = _totalDuration.value?.second
            if (totalDuration == null) {
                exoPlayer?.seekTo(currentPosition + 10000)
            } else {
                val tempRawPosition = currentPosition + 10000
                val tempPosition = if (tempRawPosition > totalDuration) totalDuration
                else tempRawPosition
                val formattedPosition = tempPosition.formattedMilliseconds()
                exoPlayer?.seekTo(tempPosition)
                viewModelScope.launch {
                    _startSeekDuration.emit(formattedPosition to tempPosition)
                }
            }
        }
    }

    fun afroBeatForwardTenSeconds() {
        afroBeatExoPlayer?.let {
            val currentPosition = it.currentPosition
            val totalDuration = _afroBeatTotalDuration.value?.second
            if (totalDuration == null) {
                afroBeatExoPlayer?.seekTo(currentPosition + 10000)
            } else {
                val tempRawPosition = currentPosition + 10000
                val tempPosition = if (tempRawPosition > totalDuration) totalDuration
                else tempRawPosition
                val formattedPosition = tempPosition.formattedMilliseconds()
                afroBeatExoPlayer?.seekTo(tempPosition)
                viewModelScope.launch {
                    _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
                }
            }
        }
    }

    // Every sixth tick while playing: refreshes the notification and saves
    // lesson progress; the last two minutes count as finished.
    private fun startLessonPlaybackSeek() {
        // tempCount only moves on ticks where the lesson is playing. Values 0 to 4 are skipped,
        // and at 5 it resets and the body runs; paused ticks neither count nor reset.
        var tempCount = 0
        tickerFlow(1.seconds).onEach {
            if (!isPlaying()) {
                return@onEach
            }

            if (tempCount < 5) {
                tempCount++
                return@onEach
            } else {
                tempCount = 0
            }

            val totalDuration =
                _totalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            var currentPosition =
                exoPlayer?.currentPosition ?: return@onEach
            // The position is capped at the end, and the last 120000 ms count as finished. With a
            // 600000 ms lesson the threshold is 480000, so 500000 is finished. A lesson shorter
            // than two minutes has a negative threshold and counts as finished on every run.
            if (currentPosition >= endDuration)
                currentPosition = endDuration
            val isFinished =
                currentPosition >= (endDuration - 1000 * 2 * 60)
            Timber.e("Seconds $isFinished")
            val currentLesson = currentPlayingLesson ?: return@onEach
            // The notification is refreshed under the same id on every run, so its text and image
            // follow the current lesson.
            showPlayerNotification(
                title = currentLesson.title,
                subtitle = sharedPrefHelper.language()?.name.orEmpty(),
                imageUrl = currentLesson.featuredImage,
                lessonId = currentLesson.id,
                oldNotificationId = currentNotificationPair?.second,
            )
            // Before the finished window only the position is saved, with finished 0. Inside the
            // window every run sets playTime locally, records the id, sends the completed
            // broadcast and saves with finished 1 again.
            if (!isFinished) {
                sharedWebService.updateLessonTime(
                    id = currentLesson.id,
                    value = currentPosition,
                    finished = 0
                )
            } else {
                currentLesson.playTime = PlayTime(
                    currentDuration = currentPosition,
                    mIsCompleted = 1
                )
                Timber.e("Seconds ${"In here first time...."}")

                _lessonCompletedOnceSuccessfully = true;
                completedLessonsIds.add(currentLesson.id)
                sendBroadcast(currentLesson.id)

                val response = sharedWebService.updateLessonTime(
                    id = currentLesson.id,
                    value = currentPosition,
                    finished = 1
                )
                Timber.e("Seconds --> ${response}")

            }

        }.launchIn(viewModelScope)
    }

    /**
     * sendLessonCompletedBroadcast runs in its own coroutine, so the ticker does not wait for it.
     */
    private fun sendBroadcast(paramValue: Long) {
        viewModelScope.launch {
            sendLessonCompletedBroadcast(
                paramValue = paramValue,
                model = this@MainActivityViewModel
            )
        }
    }

    /**
     * Uses the same every-sixth-playing-tick counting and finished test as the lesson ticker, but
     * it only logs; no music progress is saved or broadcast.
     */
    private fun startAfroBeatPlaybackSeek() {
        var tempCount = 0
        tickerFlow(1.seconds).onEach {
            if (!isAfroBeatPlaying()) {
                return@onEach
            }

            if (tempCount < 5) {
                tempCount++
                return@onEach
            } else {
                tempCount = 0
            }

            val totalDuration =
                _afroBeatTotalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            var currentPosition =
                afroBeatExoPlayer?.currentPosition ?: return@onEach
            if (currentPosition >= endDuration)
                currentPosition = endDuration
            val isFinished =
                currentPosition >= (endDuration - 1000 * 2 * 60)
            Timber.e("Seconds $isFinished")
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts its own ticker that calls updateActiveTime on every 60-second tick until
     * viewModelScope is cancelled.
     */
    fun updateActiveTime() {
        tickerFlow(60.seconds).onEach {
            sharedWebService.updateActiveTime()
        }.launchIn(viewModelScope)
    }


    //region Media seek
    private fun startMediaSeek() {
        // Publishes the position on every playing tick, capped at the duration. A player reporting
        // 61500 ms on a 60000 ms lesson shows 60000. Ticks with no known duration or no player
        // publish nothing.
        tickerFlow(1.seconds).onEach {
            if (!isPlaying())
                return@onEach

            val totalDuration =
                _totalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            val currentPosition =
                exoPlayer?.currentPosition ?: return@onEach
            var seekDuration = endDuration
            seekDuration = min(seekDuration, currentPosition)
            val currentSeconds = seekDuration.formattedMilliseconds()
            _startSeekDuration.emit(Pair(currentSeconds, seekDuration))
        }.launchIn(viewModelScope)

    }

    private fun startAfroBeatMediaSeek() {
        tickerFlow(1.seconds).onEach {
            if (!isAfroBeatPlaying())
                return@onEach

            val totalDuration =
                _afroBeatTotalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            val currentPosition =
                afroBeatExoPlayer?.currentPosition ?: return@onEach
            var seekDuration = endDuration
            seekDuration = min(seekDuration, currentPosition)
            val currentSeconds = seekDuration.formattedMilliseconds()
            _startAfroBeatSeekDuration.emit(Pair(currentSeconds, seekDuration))
        }.launchIn(viewModelScope)

    }

    /**
     * Uses postValue after customDelay(200L), so observers see the null on a later main-thread
     * pass.
     */
    fun setNullLessonComplete() = viewModelScope.launch {
        customDelay(200L)
        _isLessonComplete.postValue(null)
    }

    /**
     * A lesson player is torn down only while currentPlayingLesson is set, and music only while
     * currentPlayingAfroBeat was set at the start. Each cleared player field is matched by reset
     * flows, so the UI detaches the view.
     */
    fun stopExoPlayer() = viewModelScope.launch {

        // The afro beat is read before any suspension so the second check uses the value at start
        val playingAfroBeat = currentPlayingAfroBeat

        if (currentPlayingLesson != null) {
            exoPlayer?.pause()
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            currentPlayingLesson = null
            _playWhenReady.emit(null)
            _startSeekDuration.emit(null)
            _totalDuration.emit(null)
            _setPlayer.emit(null)
        }

        if (playingAfroBeat != null) {
            afroBeatExoPlayer?.pause()
            afroBeatExoPlayer?.stop()
            afroBeatExoPlayer?.release()
            afroBeatExoPlayer = null
            currentPlayingAfroBeat = null
            _playAfroBeatWhenReady.emit(null)
            _startAfroBeatSeekDuration.emit(null)
            _afroBeatTotalDuration.emit(null)
            _setAfroBeatPlayer.emit(null)
        }
    }

    /**
     * Returns false when billing is not connected or the query is not OK. The first unacknowledged
     * purchase triggers an acknowledgement and ends the loop. A PURCHASED and acknowledged
     * purchase returns true. For example, acknowledged then unacknowledged gives true, and
     * unacknowledged then acknowledged gives false.
     */
    suspend fun isUserHaveSubscription() = withContext(Dispatchers.IO) {

        if (!billingClient.isReady) return@withContext false

        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        val queryPurchasesResult = billingClient.queryPurchasesAsync(params)
        val responseCode = queryPurchasesResult.billingResult.responseCode
        return@withContext when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchaseDetailsList = queryPurchasesResult.purchasesList

                var isSubscribed = false

                for (purchase in purchaseDetailsList) {
                    // An unacknowledged purchase is acknowledged and not counted as a subscription
                    if (!purchase.isAcknowledged) {

                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                purchase.purchaseToken
                            ).build()
                        acknowledgePurchase(purchaseParams = acknowledgePurchaseParams) { }
                        break
                    }

                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (purchase.isAcknowledged) {
                            isSubscribed = true
                            break
                        }

                        if (!purchase.orderId.isNullOrBlank()) {
                            isSubscribed = true
                            break
                        }
                    }
                }

                isSubscribed
            }

            else -> false
        }
    }

    /**
     * The acknowledgement runs in a separate viewModelScope coroutine. The caller is not held
     * until it finishes, and operation receives whether the response was OK.
     */
    private suspend fun acknowledgePurchase(
        purchaseParams: AcknowledgePurchaseParams,
        operation: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            billingClient.acknowledgePurchase(purchaseParams) { result ->
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> operation(true)
                    else -> operation(false)
                }
            }
        }
    }

    /**
     * Returns the launched Job, so awaiting this suspend function does not wait for the request.
     * An error pulses the internet material dialog for customDelay(500) and shows a toast.
     */
    suspend fun updateUserGoalTimeline(body: UserLearningTimelineBody) = viewModelScope.launch {

        val result = sharedWebService.updateUserGoalTimeline(body)

        Timber.e(result.toString())

        when (result) {
            is Result.Success -> {
                if (result.data != null) {
                    Timber.e("Hello world....Done....")
                }
            }

            is Result.Error -> {
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(500)
                _showHideMaterialDialog.emit(null)
                getApplication<Application>().toast("Error")
                result.exception.printStackTrace()
            }
        }
    }

    /**
     * return@forEach only moves on to the next offer rather than leaving the loop, but the flag
     * stays true once set. The result is false until offer details have been posted.
     */
    fun isDiscountAvailableForUser(): Boolean {
        var isDiscountAvailableForUser = false
        subscriptionOfferDetails.value?.forEach { offerDetails ->
            offerDetails.pricingPhases.pricingPhaseList.let { pricingPhases ->
                if (isDiscountAvailableForItem(pricingPhases)) {
                    isDiscountAvailableForUser = true
                    return@forEach
                }
            }
        }

        return isDiscountAvailableForUser
    }

    fun isDiscountCurrentlyAvailable(): Boolean {
        // The window includes the start and excludes the end: with start 1000 and end 2000, a time
        // of 1000 is inside and 2000 is not. A missing discountDetails or date makes the !!
        // operators throw NullPointerException.
        return discountDetails?.start_date?.toDate()?.time!! <= System.currentTimeMillis() && System.currentTimeMillis() < discountDetails?.end_date?.toDate()?.time!!
    }


    // The popup is shown only for an active discount whose re-show interval has passed,
    // to a user without a subscription while the discount is available.
    suspend fun shouldShowDiscountPopup(): Boolean {
        if (discountDetails?.is_active != true) return false
        // A missing interval is passed as 0.0.
        if (!sharedPrefHelper.hasDiscountPopupReIntervalPassed(discountDetails?.show_discount_time_interval ?: 0.0)) return false
        // The billing query runs first, so the offer and date checks are reached only for users
        // without a subscription.
        if (isUserHaveSubscription() || !isDiscountAvailableForUser() || !isDiscountCurrentlyAvailable()) return false
        return true
    }

    /**
     * EventBus keeps this subscriber registered until it is unregistered, so it is removed here
     * along with every notification of the app.
     */
    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
        getApplication<Application>().notificationManager.cancelAll()
    }


    fun setTutor(tutor: Pair<User?, Language?>) {
        _tutor = tutor
    }

    /**
     * A StateFlow ignores a value equal to its current one, so emitting the same Boolean twice
     * notifies collectors only once.
     */
    fun resetAutoPlayValue(value: Boolean) {
        viewModelScope.launch {
            _autoPlay.emit(value)
        }
    }

    /**
     * The three action constants hold the same strings that showPlayerNotification and
     * handleNotificationAction write out as literals. PRODUCT_ID is the only product queried when
     * billing setup finishes.
     */
    companion object {
        const val ACTION_PAUSE_PLAY = "com.velvemex.nkenne.playpause"
        const val ACTION_PREVIOUS = "com.velvemex.nkenne.prev"
        const val ACTION_NEXT = "com.velvemex.nkenne.next"
        private const val PRODUCT_ID = "nkenne_2nd_product_id"
    }
}
