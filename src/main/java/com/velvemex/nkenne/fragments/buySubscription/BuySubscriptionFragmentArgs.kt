/*
 * Carries three required text arguments (product id, formatted price, currency) to the
 * subscription purchase screen, converting them to and from a Bundle or a SavedStateHandle. The
 * two writers and the two readers share the same literal keys, so a key renamed in one place must
 * be renamed in all four. Each reader rejects a missing or null value with
 * IllegalArgumentException rather than producing a partial instance.
 */
package com.velvemex.nkenne.fragments.buySubscription

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality and copy come from the data class, so two instances with the same three strings compare
 * equal.
 */
data class BuySubscriptionFragmentArgs(
  val productId: String,
  val formattedPrice: String,
  val currency: String
) : NavArgs {
  /**
   * Writes all three values, so fromBundle can read back any Bundle this returns without throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("product_id", this.productId)
    result.putString("formatted_price", this.formattedPrice)
    result.putString("currency", this.currency)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this returns.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("product_id", this.productId)
    result.set("formatted_price", this.formattedPrice)
    result.set("currency", this.currency)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuySubscriptionFragmentArgs {
      // The class loader is set before any value is read from the Bundle.
      bundle.classLoader = BuySubscriptionFragmentArgs::class.java.classLoader
      // A missing key and a key stored with a null value fail with different messages. For
      // example, a Bundle holding only "product_id" = "p1" passes this check and then throws at
      // the "formatted_price" check below.
      val __product_id : String?
      if (bundle.containsKey("product_id")) {
        __product_id = bundle.getString("product_id")
        if (__product_id == null) {
          throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
      }
      val __formatted_price : String?
      if (bundle.containsKey("formatted_price")) {
        __formatted_price = bundle.getString("formatted_price")
        if (__formatted_price == null) {
          throw IllegalArgumentException("Argument \"formatted_price\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formatted_price\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (bundle.containsKey("currency")) {
        __currency = bundle.getString("currency")
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks passed, so every argument here is non-null.
      return BuySubscriptionFragmentArgs(__product_id, __formatted_price, __currency)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BuySubscriptionFragmentArgs {
      val __product_id : String?
      if (savedStateHandle.contains("product_id")) {
        __product_id = savedStateHandle["product_id"]
        if (__product_id == null) {
          throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
      }
      val __formatted_price : String?
      if (savedStateHandle.contains("formatted_price")) {
        __formatted_price = savedStateHandle["formatted_price"]
        if (__formatted_price == null) {
          throw IllegalArgumentException("Argument \"formatted_price\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formatted_price\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (savedStateHandle.contains("currency")) {
        __currency = savedStateHandle["currency"]
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three keys are present and non-null.
      return BuySubscriptionFragmentArgs(__product_id, __formatted_price, __currency)
    }
  }
}
