/*
 * Connects to Google Play Billing when the view model is created, asks for one subscription
 * product's details, and picks an offer and a display price from them. The chosen offer is kept
 * privately so that offerToken can pass its token on, while the price and its currency code are
 * exposed to the screen. The loading flag turns false, together with the price emission, only
 * after a successful product query. Until then, formattedPrice and currency report fallback
 * values.
 */
package com.velvemex.nkenne.fragments.howTrailWorks

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HowTrailWorksFragmentViewModel(application: Application): BaseViewModel(){


    /**
     * Starts true so the subscription button shows a loading state until the product query
     * succeeds; a failed setup or query leaves it true.
     */
    private val _showSubscriptionButtonLoading = MutableStateFlow<Boolean>(true)
    val showSubscriptionButtonLoading : Flow<Boolean>
        get() = _showSubscriptionButtonLoading

    /**
     * Stays null until a price is emitted; formattedPrice reads it synchronously through value.
     */
    private val _subscriptionPrice = MutableStateFlow<String?>(null)
    val subscriptionPrice : Flow<String?>
        get() = _subscriptionPrice

    private val billingClient = BillingClient.newBuilder(application).setListener { billingResult, purchases ->

    }.enablePendingPurchases().build()
    /**
     * Set from the query callback, either to the windowed offer or to the first offer of the first
     * product.
     */
    private var subscriptionOffer : ProductDetails.SubscriptionOfferDetails? = null


        /**
         * Empty string while no offer has been chosen.
         */
        val offerToken : String
        get() = subscriptionOffer?.offerToken?:""
    /**
     * Uses the same fallback literal as the query callback, so callers see one default whether or
     * not a query has finished.
     */
    val formattedPrice : String
        get() = _subscriptionPrice.value?:"$9.99"

    /**
     * Written from the billing callback as a plain property, so observers are not notified when it
     * changes.
     */
    var currency : String = "USD"
        private set


    init {


        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                viewModelScope.launch {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                    ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId("nkenne_7_day_free_trail_product_id")
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()
                                    )
                                ).build()

                        // The result comes back in a callback rather than in the coroutine
                        // launched above.
                        billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams){ billingResult, productDetailsList ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                                val now = System.currentTimeMillis()
                                // The finite-recurring offer only applies between these two timestamps
                                val offerWindowStart = 1668106800000
                                val offerWindowEnd = 1670698800000

                                // Takes the first offer with a finite-recurring phase billed every
                                // "P4W2D" (ISO 8601: four weeks and two days), and only while now
                                // is inside the window. Outside it, or with no product returned,
                                // offer is null.
                                val offer = productDetailsList.firstOrNull()?.subscriptionOfferDetails?.firstOrNull {
                                    it.pricingPhases.pricingPhaseList.any {
                                        now > offerWindowStart && now < offerWindowEnd && it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING && it.billingPeriod == "P4W2D"
                                    }
                                }

                                subscriptionOffer = offer

                                // With no windowed offer, this falls back to the first offer and
                                // stores it, so offerToken still returns a token. The price is
                                // taken from the first phase whose formatted price is not "Free",
                                // which skips a free trial phase; for example, phases [Free,
                                // $9.99] give $9.99.
                                val price = if (offer != null) {
                                    offer.pricingPhases.pricingPhaseList.find { it.formattedPrice != "Free" }
                                } else productDetailsList.firstOrNull()?.subscriptionOfferDetails?.let {
                                    subscriptionOffer = it[0]
                                    subscriptionOffer?.pricingPhases?.pricingPhaseList?.find { it.formattedPrice != "Free" }
                                }

                                val tempFormattedPrice = price?.formattedPrice?:"$9.99"

                                // A null price gives USD, matching the fallback price.
                                currency = price?.priceCurrencyCode?:"USD"

                                // Emissions are launched in viewModelScope because this callback
                                // is not itself a coroutine.
                                viewModelScope.launch {
                                    _showSubscriptionButtonLoading.emit(false)
                                    _subscriptionPrice.emit(tempFormattedPrice)
                                }
                            }
                        }
                    }
                }
            }
            override fun onBillingServiceDisconnected() {

            }
        })
    }

}
