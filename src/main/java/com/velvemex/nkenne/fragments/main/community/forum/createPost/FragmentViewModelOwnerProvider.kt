package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

/**
 * Supplies the Fragment itself as the Koin view model owner.
 */
class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * View models resolved through this owner are scoped to the fragment, not its activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment)
}
