package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.backend.ServiceUtil
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.room.LessonDao
import com.velvemex.nkenne.room.PodcastDao
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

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
    private val _showMiniPlayer = MutableLiveData<Boolean>()
    val showMiniPlayer: LiveData<Boolean>
        get() = _showMiniPlayer

    /**
     * null means the languages have not been loaded yet. The init block requests them only in that
     * case.
     */
    private val _languages = MutableStateFlow<List<Language>?>(null)
    val languages: Flow<List<Language>?>
        get() = _languages

    private val _user = MutableStateFlow<User?>(null)
    val user: Flow<User?>
        get() = _user

    private val _badges: MutableStateFlow<Triple<List<Badge>, List<Badge>, String>?> =
        MutableStateFlow(null)
    val badges: Flow<Triple<List<Badge>, List<Badge>, String>?>
        get() = _badges

    private var currentPlayingAfroBeat: Music? = null
    internal var currentPlayingLesson: Lesson? = null

    /**
     * Each Unit? flow here is a one-shot signal. A StateFlow never re-emits a value equal to its
     * current one, so the flow must go back to null before the next Unit is seen as a new event.
     */
    internal val _lessonDownloadStarted = MutableStateFlow<Unit?>(null)
    val lessonDownloadStarted: Flow<Unit?>
        get() = _lessonDownloadStarted

    internal val _podcastDownloadStarted = MutableStateFlow<Unit?>(null)
    val podcastDownloadStarted: Flow<Unit?>
        get() = _podcastDownloadStarted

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

    internal val _resetLessonDownloadButton = MutableStateFlow<Unit?>(null)
    val resetLessonDownloadButton: Flow<Unit?>
        get() = _resetLessonDownloadButton

    internal val _resetPodcastDownloadButton = MutableStateFlow<Unit?>(null)
    val resetPodcastDownloadButton: Flow<Unit?>
        get() = _resetPodcastDownloadButton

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

    private val _setPlayer = MutableStateFlow<Pair<ExoPlayer, Boolean>?>(null)

    private val _setAfroBeatPlayer = MutableStateFlow<Pair<Player, Boolean>?>(null)

    internal val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _playWhenReady = MutableStateFlow<Boolean?>(null)

    internal val _playAfroBeatWhenReady = MutableStateFlow<Boolean?>(null)

    internal val _autoPlay = MutableStateFlow<Boolean?>(null)

    internal val _afroBeatAutoPlay = MutableStateFlow<Boolean?>(null)

    private val _updateLessonSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)

    private val _updateAforBeatSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)

    private val _isLessonComplete = MutableLiveData<Long?>(null)

    private var _tutor: Pair<User, Language>? = null

    private var _isAfroBeatMiniPlayer: Boolean = false

    private var _lessonCompletedOnceSuccessfully: Boolean = false

    private val _isShowForceUpdate = MutableStateFlow(false)

    private val _tutorDialogueShown = MutableLiveData<Boolean>()

    private val _afroBeatPlayingMusic = MutableLiveData<Music>()
    private val afroBeatPlayingMusic: LiveData<Music> = _afroBeatPlayingMusic

    private var _userGoalParams: CreateGoalRequestBody = CreateGoalRequestBody()

    private var _showMissedPop: MutableLiveData<Boolean> = MutableLiveData()
    private var _mediaUrl: String = ""
    private var completedLessonsIds: ArrayList<Long> = ArrayList()

    private val renderersFactory: RenderersFactory =
        ExoPlayerUtil.buildRenderersFactory(application, true)
    /**
     * 100000 ms is 100 seconds for both connect and read. Cross-protocol redirects let an http URL
     * redirect to https and back.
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
    internal var exoPlayer: ExoPlayer? = null
    internal var afroBeatExoPlayer: Player? = null

    internal val workManager = application.workManager

    private val firebaseMessaging = Firebase.messaging
    internal var currentNotificationPair: Pair<NotificationCompat.Builder, Int>? = null

    /**
     * Connect, read and write timeouts are each one hour. Slow, long transfers through this client
     * are therefore not cut off by OkHttp's default 10-second limits.
     */
    private val okHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(1, TimeUnit.HOURS)
        .readTimeout(1, TimeUnit.HOURS)
        .writeTimeout(1, TimeUnit.HOURS)
        .build()
    /**
     * Retrofit will not build without a base URL, and relative paths resolve against it. No
     * converter factory is added, so ServiceUtil calls only get Retrofit's built-in body types.
     */
    private val noneSerializeServiceUtil = Retrofit.Builder()
        .baseUrl("https://www.google.com/")
        .client(okHttpClient)
        .build()
        .create(ServiceUtil::class.java)

    internal val internetWorkerObserver = InternetWorkerObserver(this)
    /**
     * Only a SUCCEEDED worker triggers a new force-update check. Running, failed and cancelled
     * states are ignored.
     */
    private val forceUpdateWorkerObserver = Observer<WorkInfo> { workerInfo ->
        if (workerInfo.state == WorkInfo.State.SUCCEEDED) {
            checkForceUpdate()
        }
    }

    /**
     * Player callbacks only launch coroutines on viewModelScope, which runs on the main
     * dispatcher. That way the handlers can suspend, and they are cancelled once the ViewModel is
     * cleared.
     */
    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch { exoPlayerPlayWhenReadyChanged(playWhenReady) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // STATE_IDLE is deliberately ignored. Only buffering, ready and ended change the
                // UI state.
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
            // Only network failures, bad HTTP status, connection timeouts and decoding failures
            // start a recovery. Every error, recoverable or not, is still logged below.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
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
     * This mirrors exoPlayerListener for the second player. Each player keeps its own listener, so
     * a lesson event cannot reach the afro beat flows.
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
            // This uses the same recoverable error codes as the lesson player, but recovery is
            // routed to the afro beat handler so the two players never share state.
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
     * The Billing library requires enablePendingPurchases() before build(). The listener is empty,
     * so purchase updates delivered to it are dropped.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener { _, _ -> }.build()
    internal val _subscriptionOfferDetails =
        MutableLiveData<List<ProductDetails.SubscriptionOfferDetails>>()
    val subscriptionOfferDetails: LiveData<List<ProductDetails.SubscriptionOfferDetails>>
        get() = _subscriptionOfferDetails

    /**
     * -1 and an empty string mean no lesson or podcast is currently shown or downloading.
     */
    internal var currentLessonShowingId: Long = -1
    internal var currentLessonDownloadId: Long = -1
    internal var currentPodcastDownloadId: String = ""
    internal var currentPodcastShowingId: String = ""

    init {
        if (_languages.value == null) {
            requestLanguages()
        }
        eventBus.register(this)
        // The force-update check runs once at start. forceUpdateWorkerObserver runs it again
        // whenever the worker succeeds.
        checkForceUpdate()
        startBillingClient()
    }

    /**
     * These are intent action strings. The code that sends an action and the code that matches it
     * must use these same constants.
     */
    companion object {
        const val ACTION_PAUSE_PLAY = "com.velvemex.nkenne.playpause"
        const val ACTION_PREVIOUS = "com.velvemex.nkenne.prev"
        const val ACTION_NEXT = "com.velvemex.nkenne.next"
    }
}
