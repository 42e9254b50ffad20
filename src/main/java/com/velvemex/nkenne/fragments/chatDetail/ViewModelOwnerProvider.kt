/*
 * Builds a ViewModelOwner from the fragment's host activity, and requireActivity throws if the
 * fragment is not attached.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

private class ViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity())
    }
}
