/*
 * Yields a Koin ViewModelOwner built from the fragment's host activity; invoking it before the
 * fragment is attached throws.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        fragment.requireActivity().let {
            ViewModelOwner.from(it)
        }
}
