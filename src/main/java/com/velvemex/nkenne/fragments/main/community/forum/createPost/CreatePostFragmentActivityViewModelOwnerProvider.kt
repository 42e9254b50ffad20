package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

/**
 * Provide the hosting activity as owner for the shared view model.
 * */
class CreatePostFragmentActivityViewModelOwnerProvider(
        private val fragment: Fragment
) : Function0<ViewModelOwner> {
  /**
   * requireActivity throws if the fragment is detached, so invoke only after attachment.
   */
  override fun invoke() = ViewModelOwner.from(fragment.requireActivity())
}
