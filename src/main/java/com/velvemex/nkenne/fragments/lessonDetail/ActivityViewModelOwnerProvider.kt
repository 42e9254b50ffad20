/*
 * Supplies a Koin ViewModelOwner bound to the fragment's host activity. requireActivity throws
 * IllegalStateException if the fragment is not attached, so call it only while attached.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {

    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment.requireActivity())

}
