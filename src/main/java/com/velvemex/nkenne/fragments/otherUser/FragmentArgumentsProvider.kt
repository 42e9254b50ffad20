/*
 * Returns the fragment's argument bundle, failing with IllegalStateException naming the fragment
 * when none were set.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) :
    () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
}
