/*
 * Builds the three navigation actions that leave the flash-card questionnaire: to missed guess, to
 * the trail fragment and to congratulation. Each private data class pairs a resource action id
 * with a Bundle of Boolean flags. Callers reach them only through the companion factories, typed
 * as NavDirections, and the private constructor blocks creating the outer class.
 */
package com.velvemex.nkenne.fragments.flashCardsQuestionnaire

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

public class FlashCardQuestionnaireFragmentDirections private constructor() {
    private data class ToMissedGuess(
        val isFromFlashCard: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_missed_guess

        /**
         * The getter builds a fresh Bundle on every read, so changes to a returned Bundle never
         * reach this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_from_flash_card", this.isFromFlashCard)
                return result
            }
    }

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

    private data class ToCongratulation(
        val isFromQuickMatch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_congratulation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_from_quick_match", this.isFromQuickMatch)
                return result
            }
    }

    companion object {
        /**
         * isFromFlashCard has no default and must always be given. The other factories default
         * every flag to false, so toTrailFragment() sends both flags as false.
         */
        public fun toMissedGuess(isFromFlashCard: Boolean): NavDirections = ToMissedGuess(isFromFlashCard)

        public fun toTrailFragment(isFromSignup: Boolean = false, isFromSettings: Boolean = false): NavDirections =
            ToTrailFragment(isFromSignup, isFromSettings)

        public fun toCongratulation(isFromQuickMatch: Boolean = false): NavDirections =
            ToCongratulation(isFromQuickMatch)
    }
}
