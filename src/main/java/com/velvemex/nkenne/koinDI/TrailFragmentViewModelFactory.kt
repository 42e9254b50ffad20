/*
 * Constructs TrialFragmentViewModel by pulling the Android application and three helper services
 * out of the Koin scope it is given.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.trialFragment.TrialFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrailFragmentViewModelFactory : Function2<Scope, DefinitionParameters, TrialFragmentViewModel> {
  /**
   * Each scope.get() resolves its type from the loaded modules, so creation throws if any of the
   * three services has no definition.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TrialFragmentViewModel =
      TrialFragmentViewModel(
        application = scope.androidApplication(),
        sharedWebService = scope.get(),
        preferenceHelper = scope.get(),
        firestoreDatabaseHelper = scope.get()
  )
}
