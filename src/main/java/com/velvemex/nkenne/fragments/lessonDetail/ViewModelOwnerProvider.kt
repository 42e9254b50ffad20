/*
 * Builds a Koin view model owner from the held fragment each time it is invoked.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
