/*
 * Builds the navigation actions that leave this screen. Each companion factory wraps its flag in a
 * private data class, so callers only ever see NavDirections. The class's actionId picks the
 * action, and its arguments getter packs the flag into a new Bundle on every read.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class DemoGraphicsReasonFragmentDirections private constructor() {
  private data class ToLanguageSelection(
    val isFromSignup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_language_selection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name that the destination reads, or the flag will not
        // reach it.
        result.putBoolean("is_from_signup", this.isFromSignup)
        return result
      }
  }

  private data class ToMain(
    val isFromSignUp: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_main

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_sign_up", this.isFromSignUp)
        return result
      }
  }

  companion object {
    /**
     * Leaving out the flag passes false, whereas toMain has no default and must be given one.
     */
    public fun toLanguageSelection(isFromSignup: Boolean = false): NavDirections =
        ToLanguageSelection(isFromSignup)

    public fun toMain(isFromSignUp: Boolean): NavDirections = ToMain(isFromSignUp)
  }
}
