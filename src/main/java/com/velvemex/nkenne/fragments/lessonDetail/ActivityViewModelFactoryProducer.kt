/*
 * Returns the host activity's default view-model factory, fetched fresh on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
