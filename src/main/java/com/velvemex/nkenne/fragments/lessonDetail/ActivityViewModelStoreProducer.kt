/*
 * Returns the host activity's ViewModelStore, so view models kept there live with the activity,
 * not the fragment.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
