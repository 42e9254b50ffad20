/*
 * Wraps the given fragment as a Koin ViewModelOwner, so view models resolved through it are scoped
 * to that fragment.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

internal class LessonDetailViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(fragment)
}
