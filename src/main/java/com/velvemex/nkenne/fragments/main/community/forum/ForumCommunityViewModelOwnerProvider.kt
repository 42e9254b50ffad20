/*
 * Gives Koin a ViewModelOwner built from the given fragment, so view models resolved through it
 * belong to that fragment.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class ForumCommunityViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)

}
