/*
 * Holds app-wide settings and helpers: the media base URL, subscription product ids, a shared
 * mutable discount popup state, dp-to-pixel conversion and a discount check on billing pricing
 * phases.
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.util.TypedValue

import com.android.billingclient.api.ProductDetails
import com.velvemex.nkenne.data.DiscountPopupDetails

/**
 * A getter, so the system property is read again on each access and wins over the fixed fallback.
 */
val S3_BUCKET_BASE get() = System.getProperty("nkenne.mediaUrl") ?: "https://s3.amazonaws.com/example-bucket/"
const val MONTHLY_SUBSCRIPTION = "monthly-subscription"
const val THREE_MONTH_SUBSCRIPTION = "three-month-subscription"
const val YEARLY_SUBSCRIPTION = "yearly-subscription-plan"

var discountDetails: DiscountPopupDetails? = null

fun Context.toPx(dp: Int): Int {
    val metrics = resources.displayMetrics
    // Scales by screen density and truncates, so 10 dp at density 1.75 gives 17.5 and then 17.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
}

fun isDiscountAvailableForItem(pricingPhase: List<ProductDetails.PricingPhase>): Boolean {
    // A discount is offered when there is more than one pricing phase
    if (pricingPhase.size > 1) {
        return true
    }
    return false
}
