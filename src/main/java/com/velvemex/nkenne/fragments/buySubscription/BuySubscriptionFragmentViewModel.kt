package com.velvemex.nkenne.fragments.buySubscription

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.util.SubscriptionPurchaseViewModel
import kotlinx.coroutines.launch

/**
 * Buys the subscription product the previous screen priced. The fragment passes
 * (productId, formattedPrice, currency) in the factory's three slots; it shows the price itself.
 * When the store cannot be reached the store error dialog shows and its retry taps the button again.
 */
class BuySubscriptionFragmentViewModel(
    currentPosition: String,
    currentLanguage: String,
    androidApplication: Application,
    sharedWebService: SharedWebService,
    fragmentId: String
) : SubscriptionPurchaseViewModel(androidApplication, sharedWebService) {

    private val productId = currentPosition

    private var productDetails: ProductDetails? = null

    fun launchBillingFlow(activity: Activity) = viewModelScope.launch {
        val details = productDetails ?: querySubscriptionDetails(productId)?.first()
        productDetails = details
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (details == null || offerToken == null) {
            sendNetworkErrorDialog()
            return@launch
        }
        launchBillingFlow(activity, details, offerToken)
    }
}
