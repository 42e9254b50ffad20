package com.velvemex.nkenne.fragments.main.community.forum

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

/**
 * Uses the hosting activity as the owner of the shared view model.
 */
class ForumActivityViewModelOwner(private val fragment: Fragment) :
    () -> ViewModelOwner {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only after attaching.
     */
    override fun invoke(): ViewModelOwner =
                ViewModelOwner.from(fragment.requireActivity())

}
