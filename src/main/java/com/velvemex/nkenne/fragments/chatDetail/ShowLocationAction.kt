/*
 * Callable action that waits through the fragment's customDelay(400L) on its lifecycle scope, then
 * navigates to the location screen with null for both arguments.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.lifecycleScope
import com.velvemex.nkenne.extension.navigate
import kotlinx.coroutines.launch

internal class ShowLocationAction(
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.customDelay(400L)
            fragment.navigate(
                ChatDetailFragmentDirections.toSendShowLocation(
                    null, null
                )
            )
        }
    }
}
