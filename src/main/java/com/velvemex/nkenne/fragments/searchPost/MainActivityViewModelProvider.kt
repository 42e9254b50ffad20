/*
 * Gets a MainActivityViewModel for a fragment through Koin and acts as a function object that a
 * lazy property can call.
 */
package com.velvemex.nkenne.fragments.searchPost

import androidx.fragment.app.Fragment
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

class MainActivityViewModelProvider(
    private val receiver: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MainActivityViewModel {

  /**
   * The owner lambda chooses whose ViewModelStore holds the instance, so an activity owner gives
   * every fragment of that activity the same view model.
   */
  override fun invoke(): MainActivityViewModel = receiver.getViewModel(qualifier,
      owner,
      MainActivityViewModel::class,
      parameters)
}
