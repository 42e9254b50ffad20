/*
 * Builds the navigation action from the walkthrough to the initial screen. The class constructor
 * is private and ToInitial is private, so toInitial is the only way to obtain the action. The flag
 * is packed into a new Bundle under is_from_walk_through each time arguments is read.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class WalkThroughFragmentDirections private constructor() {
    private data class ToInitial(
        val isFromWalkThrough: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_initial

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("is_from_walk_through", this.isFromWalkThrough)
            return result
        }
    }

    companion object {
        fun toInitial(isFromWalkThrough: Boolean = false): NavDirections = ToInitial(isFromWalkThrough)
    }
}
