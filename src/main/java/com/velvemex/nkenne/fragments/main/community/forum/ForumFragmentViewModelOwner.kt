package com.velvemex.nkenne.fragments.main.community.forum

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

/**
 * Uses the fragment itself as the owner of its view model.
 */
class ForumFragmentViewModelOwner(private val fragment: Fragment) :
    () -> ViewModelOwner {
    /**
     * Scoped to this fragment, so the view model is not shared with other fragments.
     */
    override fun invoke(): ViewModelOwner =
                ViewModelOwner.from(fragment)

}
