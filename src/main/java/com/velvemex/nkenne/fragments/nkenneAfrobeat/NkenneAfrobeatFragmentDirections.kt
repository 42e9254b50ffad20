/*
 * Wraps the navigation action id to_afrobeat_detail in an argument-free NavDirections; the private
 * constructor leaves only the companion factory usable.
 */
package com.velvemex.nkenne.fragments.nkenneAfrobeat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class NkenneAfrobeatFragmentDirections private constructor() {
    companion object {
        fun toAfrobeatDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.to_afrobeat_detail)
    }
}
