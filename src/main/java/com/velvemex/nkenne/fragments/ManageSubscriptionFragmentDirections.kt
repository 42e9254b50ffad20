/*
 * Builds navigation directions to the trail destination, packing two boolean flags into the
 * argument bundle under fixed string keys.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class ManageSubscriptionFragmentDirections private constructor() {
  private data class ToTrailFragment(
    val isFromSignup: Boolean = false,
    val isFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_trail_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_signup", this.isFromSignup)
        result.putBoolean("is_from_settings", this.isFromSettings)
        return result
      }
  }

  companion object {
    /**
     * Both flags default to false, so a call with no arguments still yields a bundle holding false
     * under each key.
     */
    fun toTrailFragment(isFromSignup: Boolean = false, isFromSettings: Boolean = false): NavDirections =
        ToTrailFragment(isFromSignup, isFromSettings)
  }
}
