package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

/**
 * Each call builds a Koin ViewModelOwner from the held fragment through ViewModelOwner.from.
 */
private class SharePostFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
