/*
 * Builds the one navigation action out of the trial screen, which opens the tutor learn dialog and
 * passes no arguments.
 */
package com.velvemex.nkenne.fragments.trialFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velvemex.nkenne.R

class TrialFragmentDirections private constructor() {
  companion object {
    fun toTutorLearnDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_tutor_learn_dialog)
  }
}
