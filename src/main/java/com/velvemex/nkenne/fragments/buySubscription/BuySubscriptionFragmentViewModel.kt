package com.velvemex.nkenne.fragments.buySubscription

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
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Buys the subscription product the previous screen priced. The fragment passes
 * (productId, formattedPrice, currency) in the factory's three slots; it shows the price itself.
 * The purchase counts only after the store reports it and the server acknowledges it; when the
 * store cannot be reached the store error dialog shows and its retry taps the button again.
 */
class BuySubscriptionFragmentViewModel(
    currentPosition: String,
    currentLanguage: String,
    androidApplication: Application,
    private val sharedWebService: SharedWebService,
    fragmentId: String
) : BaseApplicationViewModel(androidApplication) {

    private val productId = currentPosition

    private val _userCancelledSubscriptionProcess = MutableStateFlow<Boolean?>(null)
    val userCancelledSubscriptionProcess: Flow<Boolean?>
        get() = _userCancelledSubscriptionProcess

    private val _subscriptionBuySuccessfully = MutableStateFlow<Purchase?>(null)
    val subscriptionBuySuccessfully: Flow<Purchase?>
        get() = _subscriptionBuySuccessfully

    private var productDetails: ProductDetails? = null

    private val billingClient = BillingClient.newBuilder(androidApplication)
        .setListener { billingResult, purchases ->
            viewModelScope.launch { handlePurchasesUpdated(billingResult, purchases) }
        }
        .enablePendingPurchases().build()

    fun launchBillingFlow(activity: Activity) = viewModelScope.launch {
        val details = productDetails ?: requestProductDetails()
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (details == null || offerToken == null) {
            sendNetworkErrorDialog()
            return@launch
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) sendNetworkErrorDialog()
    }

    /**
     * Null when the store cannot be reached or does not know the product.
     */
    private suspend fun requestProductDetails(): ProductDetails? {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.fetching_subscription_items))
        val isReady = billingClient.isReady || runCatching {
            billingClient.startSuspensionConnection()
        }.getOrNull()?.responseCode == BillingClient.BillingResponseCode.OK
        productDetails = if (isReady) billingClient.queryProductDetailsSync(
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
        )?.first() else null
        _showHideProgressDialog.emit(null)
        return productDetails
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
        _subscriptionBuySuccessfully.emit(purchase)
        customDelay(500)
        _subscriptionBuySuccessfully.emit(null)
    }

    override fun onCleared() {
        billingClient.endConnection()
    }
}
