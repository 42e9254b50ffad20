/*
 * Supplies a Koin ViewModelOwner built from the fragment's host activity; requireActivity throws
 * when no activity is attached.
 */
package com.velvemex.nkenne.fragments.postListing

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ViewModelOwner

public class ActivityViewModelOwnerProvider(
    private val fragment: Fragment,
): Function0<ViewModelOwner> {
    public override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity())
}
