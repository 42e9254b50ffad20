/*
 * Supplies a Koin ViewModelOwner built from the given fragment each time it is invoked, so view
 * models are tied to that fragment.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class ChatDetailViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
