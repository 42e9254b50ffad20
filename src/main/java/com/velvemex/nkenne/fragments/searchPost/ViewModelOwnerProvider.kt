/*
 * Gives the host activity as the view-model owner, and requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package com.velvemex.nkenne.fragments.searchPost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val receiver: Fragment,
) : () -> ViewModelOwner {

  override fun invoke(): ViewModelOwner = ViewModelOwner.from(receiver.requireActivity())
}
