/*
 * Hands out the fragment's arguments Bundle, failing with IllegalStateException, naming the
 * fragment, when no arguments were set.
 */
package com.velvemex.nkenne.fragments.postListing

import android.os.Bundle

import androidx.fragment.app.Fragment

public class FragmentArgsProvider(
    private val fragment: Fragment,
): Function0<Bundle> {
    public override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
