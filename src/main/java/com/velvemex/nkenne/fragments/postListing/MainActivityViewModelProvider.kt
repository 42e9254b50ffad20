/*
 * Obtains the MainActivityViewModel through Koin's getViewModel on the fragment, letting the
 * supplied owner function pick the ViewModelStore it lives in, and forwarding qualifier and
 * parameters.
 */
package com.velvemex.nkenne.fragments.postListing

import androidx.fragment.app.Fragment

import com.velvemex.nkenne.activities.main.MainActivityViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
): Function0<MainActivityViewModel> {
    public override fun invoke(): MainActivityViewModel {
        val targetViewModel = MainActivityViewModel::class
        // With an activity-based owner such as ActivityViewModelOwnerProvider, every fragment of
        // that activity gets the same instance.
        return fragment.getViewModel(
            qualifier,
            owner,
            targetViewModel,
            parameters
        )
    }
}
