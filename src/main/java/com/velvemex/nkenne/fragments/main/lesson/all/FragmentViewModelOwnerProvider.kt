/*
 * Yields a Koin ViewModelOwner built from the fragment itself rather than from its host activity.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment)
}
