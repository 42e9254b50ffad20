/*
 * Navigation directions for this screen: one action, with no arguments, to the demographics age
 * destination.
 */
package com.velvemex.nkenne.fragments.personalGoals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class NotificationReminderFragmentDirections private constructor() {
  companion object {
    fun toDemographicsAge(): NavDirections = ActionOnlyNavDirections(R.id.toDemographicsAge)
  }
}
