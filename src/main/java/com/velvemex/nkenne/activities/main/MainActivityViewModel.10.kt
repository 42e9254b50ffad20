package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.UserLearningTimelineBody
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.discountDetails
import com.velvemex.nkenne.helper.isDiscountAvailableForItem
import com.velvemex.nkenne.util.BaseApplicationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val billingClient: BillingClient,
) : BaseApplicationViewModel(application) {

    companion object

    var exoPlayer: ExoPlayer? = null
    var currentPlayingLesson: Lesson? = null
    var afroBeatExoPlayer: Player? = null
    private var currentPlayingAfroBeat: Music? = null

    private val _setPlayer = MutableStateFlow<Pair<ExoPlayer, Boolean>?>(null)
    val setPlayer: MutableStateFlow<Pair<ExoPlayer, Boolean>?> = _setPlayer

    private val _setAfroBeatPlayer = MutableStateFlow<Pair<Player, Boolean>?>(null)
    val setAfroBeatPlayer: MutableStateFlow<Pair<Player, Boolean>?> = _setAfroBeatPlayer

    private val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    val totalDuration: MutableStateFlow<Pair<String, Long>?> = _totalDuration

    private val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    val afroBeatTotalDuration: MutableStateFlow<Pair<String, Long>?> = _afroBeatTotalDuration

    private val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    val startSeekDuration: MutableStateFlow<Pair<String, Long>?> = _startSeekDuration

    private val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    val startAfroBeatSeekDuration: MutableStateFlow<Pair<String, Long>?> =
        _startAfroBeatSeekDuration

    private val _playWhenReady = MutableStateFlow<Boolean?>(null)
    val playWhenReady: MutableStateFlow<Boolean?> = _playWhenReady

    private val _playAfroBeatWhenReady = MutableStateFlow<Boolean?>(null)
    val playAfroBeatWhenReady: MutableStateFlow<Boolean?> = _playAfroBeatWhenReady

    fun stopExoPlayer() = viewModelScope.launch {

        // The afro beat is read before any suspension so the second check uses the value at start
        val playingAfroBeat = currentPlayingAfroBeat

        if (currentPlayingLesson != null) {
            exoPlayer?.pause()
            exoPlayer?.stop()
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
            afroBeatExoPlayer = null
            currentPlayingAfroBeat = null
            _playAfroBeatWhenReady.emit(null)
            _startAfroBeatSeekDuration.emit(null)
            _afroBeatTotalDuration.emit(null)
            _setAfroBeatPlayer.emit(null)
        }
    }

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
        return discountDetails?.start_date?.toDate()?.time!! <= System.currentTimeMillis() && System.currentTimeMillis() < discountDetails?.end_date?.toDate()?.time!!
    }
}
