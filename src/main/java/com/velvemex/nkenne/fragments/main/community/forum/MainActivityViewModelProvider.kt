/*
 * Supplies MainActivityViewModel through Koin's getViewModel for a fragment. The owner lambda
 * chooses whose store holds it, so when paired with ForumActivityViewModelOwner, fragments of the
 * same activity share one instance.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provides the shared MainActivityViewModel.
 */
class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The owner is passed unevaluated. With ForumActivityViewModelOwner it calls requireActivity,
     * which throws if the fragment is detached when the lambda runs.
     */
    override fun invoke(): ViewModel =
                fragment.getViewModel<MainActivityViewModel>(qualifier, owner, MainActivityViewModel::class,
                parameters)

}
