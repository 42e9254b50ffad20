/*
 * Loads one subscription product through the Play billing library and starts a purchase of an
 * offer the screen picks. It exposes the product's offers, the user's subscription purchases and
 * the discount popup details as LiveData. Creating the view model asks the Firestore helper for
 * the discount details and starts the product query. launchBillingFlow does nothing until that
 * query has stored the product details. The chosen base plan id is kept from launch until the
 * purchase is acknowledged, and is then written to preferences.
 */
package com.velvemex.nkenne.fragments.trialFragment

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.DiscountPopupDetails
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.SubscriptionPurchaseViewModel
import kotlinx.coroutines.launch

/**
 * Offers of the subscription product from the Play store and their purchase; when the store cannot
 * be reached the offers stay unset and the store error dialog shows.
 */
class TrialFragmentViewModel(
    application: Application,
    sharedWebService: SharedWebService,
    val preferenceHelper: SharedPreferenceHelper,
    firestoreDatabaseHelper: FirestoreDatabaseHelper
) : SubscriptionPurchaseViewModel(application, sharedWebService) {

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

    private var productDetails: ProductDetails? = null
    private var selectedBasePlanId: String? = null

    init {
        firestoreDatabaseHelper.getDiscountPopupDetails { _discountDetails.postValue(it) }
        requestSubscriptionItems()
    }

    /**
     * Runs in viewModelScope, so the query is cancelled if the view model is cleared before the
     * store answers.
     */
    private fun requestSubscriptionItems() = viewModelScope.launch {
        val productDetailsList = querySubscriptionDetails(PRODUCT_ID)
        if (productDetailsList == null) {
            sendNetworkErrorDialog()
            return@launch
        }
        // Only the first product returned is used. first() throws if the list is empty but not
        // null.
        productDetails = productDetailsList.first()
        // Queries every subscription purchase the user owns, not only those of PRODUCT_ID.
        _purchaseList.postValue(
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ).purchasesList
        )
        // A product without offers posts an empty list, so observers always get a non-null list.
        _subscriptionOfferDetails.postValue(productDetails?.subscriptionOfferDetails.orEmpty())
    }

    fun launchBillingFlow(activity: Activity, offerToken: String, basePlanId: String) {
        // Returns without effect if the query has not finished or has failed. The base plan is
        // remembered only when a flow is actually launched.
        val details = productDetails ?: return
        selectedBasePlanId = basePlanId
        launchBillingFlow(activity, details, offerToken)
    }

    override fun onPurchaseAcknowledged() {
        // Saves the base plan from the latest launchBillingFlow call on this instance, or null if
        // no flow was launched.
        preferenceHelper.setBasePlanID(selectedBasePlanId)
    }

    companion object {
        private const val PRODUCT_ID = "nkenne_2nd_product_id"
    }
}
