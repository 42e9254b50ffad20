/*
 * Resolves the main activity's view model through Koin each time it is invoked, so it can be
 * passed wherever a zero-argument factory is expected. The stored owner supplier decides which
 * ViewModelStore holds the instance. The qualifier and the optional parameter factory are
 * forwarded unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: (() -> DefinitionParameters)?,
) : Function0<com.velvemex.nkenne.activities.main.MainActivityViewModel> {
  override fun invoke(): com.velvemex.nkenne.activities.main.MainActivityViewModel {
    // The class is given explicitly, and the owner is passed as a function, so it is only
    // evaluated when resolution happens.
    val result = fragment.getViewModel<com.velvemex.nkenne.activities.main.MainActivityViewModel>(
      qualifier, owner,
      clazz = com.velvemex.nkenne.activities.main.MainActivityViewModel::class,
      parameters
    )
    return result
  }
}
