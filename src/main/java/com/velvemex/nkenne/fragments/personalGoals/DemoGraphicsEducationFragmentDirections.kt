/*
 * Supplies the argument-free navigation action from the education screen to the reasons screen.
 */
package com.velvemex.nkenne.fragments.personalGoals

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class DemoGraphicsEducationFragmentDirections private constructor() {
    companion object {
        fun toReasonsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toReasonsFragment)
    }
}
