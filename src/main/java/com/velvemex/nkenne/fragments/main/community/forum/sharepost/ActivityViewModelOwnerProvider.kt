/*
 * Builds a Koin ViewModelOwner from the fragment's host activity on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(
  private val fragment: Fragment
) : Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner {
    val fragmentActivity = fragment.requireActivity()
    return ViewModelOwner.from(fragmentActivity)
  }
}
