/*
 * Supplies Koin with a ViewModelOwner built from the given fragment, so view models are scoped to
 * that fragment.
 */
package com.velvemex.nkenne.fragments.postListing

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class PostListingFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
