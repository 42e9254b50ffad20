package com.velvemex.nkenne.fragments.trialFragment

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.backend.acknowledgePurchaseResult
import com.velvemex.nkenne.data.DiscountPopupDetails
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.queryProductDetailsSync
import com.velvemex.nkenne.extension.startSuspensionConnection
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Offers of the subscription product from the Play store and their purchase. The user counts as
 * subscribed only after the store reports the purchase and the server acknowledges it; when the
 * store cannot be reached the offers stay unset and the store error dialog shows.
 */
class TrialFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    val preferenceHelper: SharedPreferenceHelper,
    firestoreDatabaseHelper: FirestoreDatabaseHelper
) : BaseApplicationViewModel(application) {

    private val _subscriptionOfferDetails =
        MutableLiveData<List<ProductDetails.SubscriptionOfferDetails>>()
    val subscriptionOfferDetails: LiveData<List<ProductDetails.SubscriptionOfferDetails>>
        get() = _subscriptionOfferDetails

    private val _purchaseList = MutableLiveData<List<Purchase>>()
    val purchaseList: LiveData<List<Purchase>>
        get() = _purchaseList

    private val _discountDetails = MutableLiveData<DiscountPopupDetails?>()
    val discountDetails: LiveData<DiscountPopupDetails?>
        get() = _discountDetails

    private val _userCancelledSubscriptionProcess = MutableStateFlow<Boolean?>(null)
    val userCancelledSubscriptionProcess: Flow<Boolean?>
        get() = _userCancelledSubscriptionProcess

    private val _subscriptionBuySuccessfully = MutableStateFlow<Purchase?>(null)
    val subscriptionBuySuccessfully: Flow<Purchase?>
        get() = _subscriptionBuySuccessfully

    private var productDetails: ProductDetails? = null
    private var selectedBasePlanId: String? = null

    private val billingClient = BillingClient.newBuilder(application)
        .setListener { billingResult, purchases ->
            viewModelScope.launch { handlePurchasesUpdated(billingResult, purchases) }
        }
        .enablePendingPurchases().build()

    init {
        firestoreDatabaseHelper.getDiscountPopupDetails { _discountDetails.postValue(it) }
        requestSubscriptionItems()
    }

    private fun requestSubscriptionItems() = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.fetching_subscription_items))
        val setupResult = runCatching { billingClient.startSuspensionConnection() }.getOrNull()
        val productDetailsList =
            if (setupResult?.responseCode == BillingClient.BillingResponseCode.OK)
                billingClient.queryProductDetailsSync(
                    QueryProductDetailsParams.newBuilder().setProductList(
                        ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(PRODUCT_ID)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    ).build()
                ) else null
        _showHideProgressDialog.emit(null)
        if (productDetailsList == null) {
            sendNetworkErrorDialog()
            return@launch
        }
        productDetails = productDetailsList.first()
        _purchaseList.postValue(
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ).purchasesList
        )
        _subscriptionOfferDetails.postValue(productDetails?.subscriptionOfferDetails.orEmpty())
    }

    fun launchBillingFlow(activity: Activity, offerToken: String, basePlanId: String) {
        val details = productDetails ?: return
        selectedBasePlanId = basePlanId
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
        preferenceHelper.setBasePlanID(selectedBasePlanId)
        _subscriptionBuySuccessfully.emit(purchase)
        customDelay(500)
        _subscriptionBuySuccessfully.emit(null)
    }

    override fun onCleared() {
        billingClient.endConnection()
    }

    companion object {
        private const val PRODUCT_ID = "nkenne_2nd_product_id"
    }
}
