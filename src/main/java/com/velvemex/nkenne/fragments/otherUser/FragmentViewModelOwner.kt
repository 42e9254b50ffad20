/*
 * Supplies a Koin ViewModelOwner built from the wrapped fragment each time it is invoked.
 */
package com.velvemex.nkenne.fragments.otherUser

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
