/*
 * Builds the how-trail-works view model for Koin from the Android application held by the
 * resolving scope; any definition parameters passed in are ignored.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.howTrailWorks.HowTrailWorksFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HowTrailWorksViewModelFactory : (Scope, DefinitionParameters) -> HowTrailWorksFragmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HowTrailWorksFragmentViewModel =
        HowTrailWorksFragmentViewModel(scope.androidApplication())
}
