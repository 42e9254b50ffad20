/*
 * Supplies the login screen's navigation actions: the companion's three factories return
 * NavDirections, two holding only an action id and one wrapping a boolean argument in a private
 * NavDirections class.
 */
package com.velvemex.nkenne.fragments.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class LoginFragmentDirections private constructor() {
  private data class ToLanguageSelection(
    val isFromSignup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_language_selection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always put under is_from_signup, false included, so a reader of that key
        // never finds it missing.
        result.putBoolean("is_from_signup", this.isFromSignup)
        return result
      }
  }

  companion object {
    fun toResetPassword(): NavDirections = ActionOnlyNavDirections(R.id.to_reset_password)

    fun toLanguageSelection(isFromSignup: Boolean = false): NavDirections =
        ToLanguageSelection(isFromSignup)

    fun toSetYourGoal(): NavDirections = ActionOnlyNavDirections(R.id.toSetYourGoal)
  }
}
