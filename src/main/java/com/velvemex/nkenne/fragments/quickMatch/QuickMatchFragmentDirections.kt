/*
 * Builds NavDirections for the two navigation actions that leave the quick match screen, each
 * pairing an action id with a Bundle holding one boolean. The private constructor and private data
 * classes leave the companion factories as the only way to create them, and toCongratulation
 * defaults isFromQuickMatch to false.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class QuickMatchFragmentDirections private constructor() {
  private data class ToCongratulation(
    val isFromQuickMatch: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_congratulation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_quick_match", this.isFromQuickMatch)
        return result
      }
  }

  private data class ToMissedGuess(
    val isFromFlashCard: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_missed_guess

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_flash_card", this.isFromFlashCard)
        return result
      }
  }

  companion object {
    fun toCongratulation(isFromQuickMatch: Boolean = false): NavDirections =
        ToCongratulation(isFromQuickMatch)

    fun toMissedGuess(isFromFlashCard: Boolean): NavDirections = ToMissedGuess(isFromFlashCard)
  }
}
