/*
 * Resolves the MainActivityViewModel through Koin for a fragment. The owner lambda decides which
 * ViewModelStore holds the instance.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.fragment.app.Fragment
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Instance for MainActivity view model created using dependency injection.
 * */
class CreatePostFragmentMainActivityViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> DefinitionParameters)?
): Function0<MainActivityViewModel> {
  /**
   * If the owner returns the hosting activity, as CreatePostFragmentActivityViewModelOwnerProvider
   * does, the fragment gets the view model from the activity's store instead of creating its own.
   */
  override fun invoke() =
    fragment.getViewModel<MainActivityViewModel>(qualifier, owner, parameters)
}
