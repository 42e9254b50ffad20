/*
 * Resolves MainActivityViewModel through Koin's getViewModel for the given fragment, passing the
 * qualifier, owner function and parameters unchanged. The owner decides which store holds the
 * instance. With an ActivityViewModelOwnerProvider as the owner, the view model lives in the host
 * activity, so it is shared rather than tied to this fragment.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<MainActivityViewModel> {
    override operator fun invoke(): MainActivityViewModel =
        fragment.getViewModel(qualifier, owner, MainActivityViewModel::class, parameters)

}
