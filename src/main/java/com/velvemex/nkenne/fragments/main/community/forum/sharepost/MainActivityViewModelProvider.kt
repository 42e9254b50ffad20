/*
 * Fetches MainActivityViewModel through Koin's getViewModel on each call. The owner function picks
 * whose ViewModelStore holds the instance, so callers that share an owner get the same one;
 * qualifier and parameters pass through unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import androidx.fragment.app.Fragment
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: ParametersDefinition?
) : Function0<MainActivityViewModel> {
  override fun invoke(): MainActivityViewModel =
      fragment.getViewModel<MainActivityViewModel>(qualifier, owner, MainActivityViewModel::class, parameters)
}
