/*
 * Resolves the shared MainActivityViewModel through Koin, with the owner supplied lazily so the
 * activity is looked up only when the view model is first needed.
 */
package com.velvemex.nkenne.fragments.otherUser

import androidx.fragment.app.Fragment

import com.velvemex.nkenne.activities.main.MainActivityViewModel

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner,
                                    private val parameters: ParametersDefinition?) :
    () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        // Each call delegates to Koin's getViewModel, which reuses the instance already held by
        // the owner's store.
        return fragment.getViewModel(qualifier, owner, MainActivityViewModel::class, parameters)
    }
}
