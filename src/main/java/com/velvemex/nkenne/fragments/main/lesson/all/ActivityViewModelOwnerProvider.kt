package com.velvemex.nkenne.fragments.main.lesson.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(
    private val thisSharedViewModel: Fragment
) : () -> ViewModelOwner {
    /**
     * Makes the host activity the owner, so its fragments share ViewModels; throws if the fragment
     * is detached.
     */
    override fun invoke(): ViewModelOwner =
        thisSharedViewModel.requireActivity().let {
            ViewModelOwner.from(it as ViewModelStoreOwner)
        }
}
