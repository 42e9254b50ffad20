/*
 * Gives Koin a ViewModelOwner built from the wrapped fragment each time it is invoked.
 */
package com.velvemex.nkenne.fragments.searchPost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class SearchPostFragmentViewModelOwner(private val fragment: Fragment) :
    (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
