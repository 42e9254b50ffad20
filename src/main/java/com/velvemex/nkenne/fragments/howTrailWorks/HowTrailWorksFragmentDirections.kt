/*
 * Creates the navigation action to the subscription purchase destination, carrying product id,
 * formatted price and currency. Both constructors are private, so callers get the action only
 * through toBuySubscription, typed as NavDirections.
 */
package com.velvemex.nkenne.fragments.howTrailWorks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class HowTrailWorksFragmentDirections private constructor() {
  private data class ToBuySubscription(
    val productId: String,
    val formattedPrice: String,
    val currency: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_buy_subscription

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("product_id", this.productId)
        result.putString("formatted_price", this.formattedPrice)
        result.putString("currency", this.currency)
        return result
      }
  }

  companion object {
    fun toBuySubscription(
      productId: String,
      formattedPrice: String,
      currency: String
    ): NavDirections = ToBuySubscription(productId, formattedPrice, currency)
  }
}
