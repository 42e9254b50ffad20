/*
 * Supplies a Koin ViewModelOwner built from the given fragment, so that view models are held by
 * that fragment.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
