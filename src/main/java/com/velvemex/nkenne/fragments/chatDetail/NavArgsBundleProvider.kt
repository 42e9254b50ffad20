/*
 * Returns the fragment's arguments Bundle, throwing an IllegalStateException that names the
 * fragment when no arguments were set.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
