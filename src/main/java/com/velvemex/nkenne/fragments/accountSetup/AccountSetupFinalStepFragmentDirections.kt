/*
 * Builds the navigation actions that lead out of the final setup screen; the private constructor
 * leaves the companion functions as the only entry point. toLanguageSelection puts is_from_signup
 * into its Bundle, false unless given, while toSetYourGoal carries no arguments.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class AccountSetupFinalStepFragmentDirections private constructor() {
  private data class ToLanguageSelection(
    val isFromSignup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_language_selection

    /**
     * Each read builds a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_signup", this.isFromSignup)
        return result
      }
  }

  companion object {
    fun toLanguageSelection(isFromSignup: Boolean = false): NavDirections =
        ToLanguageSelection(isFromSignup)

    fun toSetYourGoal(): NavDirections = ActionOnlyNavDirections(R.id.toSetYourGoal)
  }
}
