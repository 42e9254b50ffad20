/*
 * Wraps the fragment's host activity as the view-model owner, so view models are held by the
 * activity; requireActivity throws if the fragment is detached.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

internal class ViewModelOwnerProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner {
    return ViewModelOwner.from(fragment.requireActivity())
  }
}
