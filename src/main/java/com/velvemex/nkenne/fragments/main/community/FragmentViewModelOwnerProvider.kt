/*
 * Supplies a Koin ViewModelOwner that wraps the held fragment, building a new wrapper on each
 * invocation.
 */
package com.velvemex.nkenne.fragments.main.community

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

private class FragmentViewModelOwnerProvider<T : Fragment>(
    private val fragment: T,
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
