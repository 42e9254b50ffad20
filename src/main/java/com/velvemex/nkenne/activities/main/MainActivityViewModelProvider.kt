/*
 * Resolves MainActivityViewModel through Koin's getViewModel for the given activity, so it can
 * serve as a lazy ViewModel factory. The owner function is handed over unevaluated, and a
 * ViewModelOwnerProvider fits that parameter.
 */
package com.velvemex.nkenne.activities.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The declared return type is ViewModel, so callers must cast the result to
     * MainActivityViewModel.
     */
    override fun invoke(): ViewModel {
        return activity.getViewModel(qualifier, owner, MainActivityViewModel::class, parameters)
    }
}
