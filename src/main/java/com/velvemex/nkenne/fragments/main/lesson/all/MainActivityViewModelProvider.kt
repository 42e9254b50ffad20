/*
 * Each call resolves MainActivityViewModel through Koin's getViewModel, with the owner function
 * deciding which ViewModelStore holds the instance.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import androidx.fragment.app.Fragment

import com.velvemex.nkenne.activities.main.MainActivityViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MainActivityViewModel {
    /**
     * Passing ActivityViewModelOwnerProvider as owner ties the instance to the host activity,
     * while FragmentViewModelOwnerProvider ties it to this fragment.
     */
    override fun invoke(): MainActivityViewModel =
        fragment.getViewModel<MainActivityViewModel>(qualifier,
            owner,
            MainActivityViewModel::class,
            parameters)
}
