/*
 * Supplies the host activity as view-model owner, so resolved view models are shared at activity
 * scope; throws if detached.
 */
package com.velvemex.nkenne.fragments.otherUser

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

internal class ActivityViewModelOwnerProvider(private val fragment: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity())
    }
}
