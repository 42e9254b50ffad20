/*
 * Obtains the MainActivityViewModel for a fragment through Koin's getViewModel, with the owner
 * function deciding whose ViewModelStore holds the instance.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.fragment.app.Fragment
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MainActivityViewModelProvider(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner, private val parameters: ParametersDefinition?
) : Function0<MainActivityViewModel> {
    override fun invoke(): MainActivityViewModel {
        // Each invoke asks Koin again, and the same owner and qualifier return the instance
        // already kept in that store.
        return fragment.getViewModel(qualifier, owner, MainActivityViewModel::class, parameters)
    }
}
