package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.common.collect.ImmutableList
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.getWorkManager
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.getInternetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper
) : BaseApplicationViewModel(application) {

    private var _isAfroBeatMiniPlayer: Boolean = false

    private val _showMiniPlayer = MutableLiveData<Boolean>()
    private val _setPlayer = MutableStateFlow<Pair<ExoPlayer, Boolean>?>(null)
    private val _setAfroBeatPlayer = MutableStateFlow<Pair<Player, Boolean>?>(null)

    internal val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    internal val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    internal val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)

    internal val _playWhenReady = MutableStateFlow(false)
    internal val _playAfroBeatWhenReady = MutableStateFlow(false)

    internal val _autoPlay = MutableStateFlow(false)
    internal val _afroBeatAutoPlay = MutableStateFlow(false)

    private val _updateLessonSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)
    private val _updateAforBeatSeekValue = MutableStateFlow<Pair<Long, Long>?>(null)

    private var _lessonCompletedOnceSuccessfully: Boolean = false
    /**
     * Holds -1L until a value is set.
     */
    private val _isLessonComplete = MutableLiveData<Long>(-1L)

    private val _isShowForceUpdate = MutableStateFlow(false)

    private val _languages = MutableStateFlow<List<Language>?>(null)

    internal val _subscriptionOfferDetails = MutableLiveData<List<ProductDetails.SubscriptionOfferDetails>>()

    private val _tutorDialogueShown = MutableLiveData<Boolean>()
    private var _tutor: Pair<User,Language>? = null

    internal var exoPlayer: ExoPlayer? = null
    internal var afroBeatExoPlayer: Player? = null
    private val _badges = MutableStateFlow<Triple<List<Badge>, List<Badge>, String>?>(null)
    private val _afroBeatPlayingMusic = MutableLiveData<Music>()
    private var _userGoalParams: CreateGoalRequestBody? = null
    private var _showMissedPop = MutableLiveData<Boolean>()
    private var _mediaUrl: String = ""
    private val httpDataSourceFactory = DefaultHttpDataSource.Factory()
    /**
     * Wraps httpDataSourceFactory, so both getters share the same HTTP factory instance.
     */
    private val dataSourceFactory = DefaultDataSourceFactory(application, httpDataSourceFactory)
    internal val workManager: WorkManager = application.getWorkManager()
    /**
     * workInfo is null-checked because the LiveData may emit before the work is known; only
     * SUCCEEDED triggers a retry, so failed or cancelled work does not.
     */
    private val forceUpdateWorkerObserver = Observer<WorkInfo> { workInfo ->
        // Retry the force-update check once the connectivity worker has finished
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) checkForceUpdate()
    }
    /**
     * Purchase updates go to a no-op listener. The Billing library requires pending purchases to
     * be enabled before build().
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener { _, _ -> }
        .enablePendingPurchases()
        .build()

    fun getHttpDataSourceFactory() = httpDataSourceFactory
    fun getDataSourceFactory() = dataSourceFactory
    val isAfroBeatMiniPlayer get() = _isAfroBeatMiniPlayer
    fun setIsAfroBeatMiniPlayer(value: Boolean){
        _isAfroBeatMiniPlayer = value
    }
    val setPlayer: Flow<Pair<ExoPlayer,Boolean>?> get() = _setPlayer
    val setAfroBeatPlayer: Flow<Pair<Player,Boolean>?> get() = _setAfroBeatPlayer
    val totalDuration: Flow<Pair<String, Long>?> get() = _totalDuration
    val afroBeatTotalDuration: Flow<Pair<String, Long>?> get() = _afroBeatTotalDuration
    val startSeekDuration: Flow<Pair<String, Long>?> get() = _startSeekDuration
    val startAfroBeatSeekDuration: Flow<Pair<String, Long>?> get() = _startAfroBeatSeekDuration
    val playWhenReady: Flow<Boolean> get() = _playWhenReady
    val playAfroBeatWhenReady: Flow<Boolean> get() = _playAfroBeatWhenReady
    val autoPlay: Flow<Boolean> get() = _autoPlay
    val afroBeatAutoPlay: Flow<Boolean> get() = _afroBeatAutoPlay
    val updateLessonSeekValue: Flow<Pair<Long, Long>?> get() = _updateLessonSeekValue
    val updateAforBeatSeekValue: Flow<Pair<Long, Long>?> get() = _updateAforBeatSeekValue
    val isLessonComplete get() = _isLessonComplete
    val isShowForceUpdate: Flow<Boolean> get() = _isShowForceUpdate
    val subscriptionOfferDetails: LiveData<List<ProductDetails.SubscriptionOfferDetails>> get() = _subscriptionOfferDetails
    fun tutorDialogueShown(){
        _tutorDialogueShown.postValue(true)
    }

    /**
     * These player checks return false when no player is set.
     */
    fun isPlayWhenReady(): Boolean = exoPlayer?.playWhenReady?:false
    fun isPlayAfroBeatWhenReady(): Boolean = afroBeatExoPlayer?.playWhenReady?:false
    fun isPlaying(): Boolean = exoPlayer?.isPlaying?:false
    fun isAfroBeatPlaying(): Boolean = afroBeatExoPlayer?.isPlaying?:false
    fun isValidExoPlayer(): Boolean = (exoPlayer != null)
    /**
     * Player controls count as actionable only while the progress bar is hidden.
     */
    fun isVideoControllerActionable(): Boolean = (!_showHideProgressBar.value)

    fun setAfroBeatPlayingMusic(music: Music){
        // Uses .value, so this must be called on the main thread; tutorDialogueShown uses
        // postValue and can be called from any thread.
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

    fun getAchievementBadges() : Triple<List<Badge>,List<Badge>,String> {
        // Before badges are loaded this returns two empty lists and an empty string, not null.
        return _badges.value?:Triple(emptyList(),emptyList(),"")
    }

    /**
     * Null until a start seek duration has been emitted.
     */
    private fun getCurrentSeekPosition(): Long? = _startSeekDuration.value?.second

    private fun startBillingClient(){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Product details are queried only when setup succeeds; any other response leaves
                // subscriptionOfferDetails unset.
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(PRODUCT_ID)
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()))
                            .build()

                    billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams) { billingResult, productDetailsList ->
                        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK){
                            // Offer details are posted only after the discount popup details come
                            // back; the callback's argument is not used.
                            firestoreDatabaseHelper.getDiscountPopupDetails { _ ->
                                _subscriptionOfferDetails.postValue(productDetailsList.firstOrNull()?.subscriptionOfferDetails)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun checkForceUpdate() {
        viewModelScope.launch {
            try {
                if (firestoreDatabaseHelper.isForceUpdateRequired()) {
                    _isShowForceUpdate.emit(true)
                    customDelay(600)
                    // The true-then-false pulse makes this a one-shot signal: a StateFlow drops
                    // repeated equal values, so resetting to false lets a later check show the
                    // prompt again.
                    _isShowForceUpdate.emit(false)
                }
            } catch (e: Exception) {
                // Any failure, including no connectivity, schedules a NetworkConnectivityWorker
                // that runs only once the internet constraints are met; its observer then calls
                // this method again.
                val forceUpdateWorker = OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
                    .setConstraints(getInternetWorkerConstraints())
                    .build()
                getApplication<Application>().getWorkManager().enqueue(forceUpdateWorker)
                workManager.getWorkInfoByIdLiveData(forceUpdateWorker.id).observeForever(
                    forceUpdateWorkerObserver
                )
            }
        }
    }

    fun requestLanguages(isFromLesson: Boolean = false) {
        viewModelScope.launch {
            //If language request has been processed, return
            if (_languages.value != null) return@launch
            //If request is for lesson screen, not show progressbar and no internet content...
            if (!isFromLesson) {
                // Clears any previous no-internet view before the new attempt.
                _showHideProgressBar.emit(true)
                _showHideNoInternetView.emit(null)
            }
            val response = sharedWebService.learningLanguages()
            // The progress bar is hidden before the result is checked, so it is hidden on both
            // success and error.
            if (!isFromLesson) _showHideProgressBar.emit(false)
            when (response) {
                is Result.Success -> {
                    val data = response.data
                    _languages.emit(data)
                }
                is Result.Error -> {
                    // Lesson-screen callers get no no-internet view on error.
                    if (!isFromLesson) _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                }
                else -> {}
            }
        }
    }

    val tutorDialogueShown: LiveData<Boolean> get() = _tutorDialogueShown
    val tutor get() = _tutor
    val afroBeatPlayingMusic: LiveData<Music> get() = _afroBeatPlayingMusic
    val userGoalParams get()  = _userGoalParams
    val showMissedPop get() = _showMissedPop
    var mediaUrl: String
        set(value) { _mediaUrl = value }
        get() = _mediaUrl

    companion object {
        private const val PRODUCT_ID = "nkenne_2nd_product_id"
    }
}
