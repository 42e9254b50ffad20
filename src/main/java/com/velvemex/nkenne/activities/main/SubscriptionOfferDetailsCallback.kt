/*
 * Invoked with discount popup details, it stores them in a helper-level property and then posts
 * the first product's subscription offers to the view model's LiveData.
 */
package com.velvemex.nkenne.activities.main

import com.android.billingclient.api.ProductDetails
import com.velvemex.nkenne.data.DiscountPopupDetails

class SubscriptionOfferDetailsCallback(
    private val model: MainActivityViewModel,
    private val productDetailList: List<ProductDetails>
) : (DiscountPopupDetails) -> Unit {
    override fun invoke(discountDetails: DiscountPopupDetails) {
        com.velvemex.nkenne.helper.discountDetails = discountDetails
        // postValue allows calling from a background thread; an empty product list posts null.
        model._subscriptionOfferDetails.postValue(
            productDetailList.firstOrNull()?.subscriptionOfferDetails
        )
    }
}
