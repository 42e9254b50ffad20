package com.velvemex.nkenne.util

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.backend.acknowledgePurchaseResult
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.queryProductDetailsSync
import com.velvemex.nkenne.extension.startSuspensionConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * The Play store purchase of a subscription, shared by the trial and buy-subscription screens.
 * A purchase counts only after the store reports it and the server acknowledges it; when the store
 * cannot be reached the store error dialog shows.
 */
abstract class SubscriptionPurchaseViewModel(
    application: Application,
    private val sharedWebService: SharedWebService
) : BaseApplicationViewModel(application) {

    private val _userCancelledSubscriptionProcess = MutableStateFlow<Boolean?>(null)
    val userCancelledSubscriptionProcess: Flow<Boolean?>
        get() = _userCancelledSubscriptionProcess

    private val _subscriptionBuySuccessfully = MutableStateFlow<Purchase?>(null)
    val subscriptionBuySuccessfully: Flow<Purchase?>
        get() = _subscriptionBuySuccessfully

    protected val billingClient = BillingClient.newBuilder(application)
        .setListener { billingResult, purchases ->
            viewModelScope.launch { handlePurchasesUpdated(billingResult, purchases) }
        }
        .enablePendingPurchases().build()

    /**
     * The subscription product's details, null when the store cannot be reached; the progress
     * dialog shows meanwhile.
     */
    protected suspend fun querySubscriptionDetails(productId: String): List<ProductDetails>? {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.fetching_subscription_items))
        val isReady = billingClient.isReady || runCatching {
            billingClient.startSuspensionConnection()
        }.getOrNull()?.responseCode == BillingClient.BillingResponseCode.OK
        val productDetailsList = if (isReady) billingClient.queryProductDetailsSync(
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
        ) else null
        _showHideProgressDialog.emit(null)
        return productDetailsList
    }

    protected fun launchBillingFlow(activity: Activity, details: ProductDetails, offerToken: String) {
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            viewModelScope.launch { sendNetworkErrorDialog() }
        }
    }

    private suspend fun handlePurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases
                ?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.forEach { acknowledgePurchase(it) }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _userCancelledSubscriptionProcess.emit(true)
                customDelay(500)
                _userCancelledSubscriptionProcess.emit(null)
            }

            else -> sendNetworkErrorDialog()
        }
    }

    private suspend fun acknowledgePurchase(purchase: Purchase) {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.acknowledging_purchase))
        val body = Json.parseToJsonElement(purchase.originalJson).jsonObject
        val result = safeApiCall { acknowledgePurchaseResult(sharedWebService, body) }
        _showHideProgressDialog.emit(null)
        if (result !is Result.Success || !result.data.status) {
            sendNetworkErrorDialog()
            return
        }
        onPurchaseAcknowledged()
        _subscriptionBuySuccessfully.emit(purchase)
        customDelay(500)
        _subscriptionBuySuccessfully.emit(null)
    }

    /** Runs once the server has acknowledged a purchase, before it is announced. */
    protected open fun onPurchaseAcknowledged() {}

    override fun onCleared() {
        billingClient.endConnection()
    }
}
