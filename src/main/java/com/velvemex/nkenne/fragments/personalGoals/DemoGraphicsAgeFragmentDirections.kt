/*
 * Provides the one navigation action from the age step, a move to R.id.toEducationFragment that
 * takes no arguments. The private constructor means the class cannot be instantiated.
 */
package com.velvemex.nkenne.fragments.personalGoals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class DemoGraphicsAgeFragmentDirections private constructor() {
  companion object {
    fun toEducationFragment(): NavDirections = ActionOnlyNavDirections(R.id.toEducationFragment)}
}
