/*
 * Builds the argument-free navigation action from the goal screen to the notification reminder
 * screen.
 */
package com.velvemex.nkenne.fragments.personalGoals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class SetYourGoalFragmentDirections private constructor() {
  companion object {
    fun toNotificationReminder(): NavDirections = ActionOnlyNavDirections(R.id.toNotificationReminder)
  }
}
