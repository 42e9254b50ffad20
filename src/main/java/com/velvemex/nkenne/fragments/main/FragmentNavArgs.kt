package com.velvemex.nkenne.fragments.main

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the Fragment's arguments, as used by Fragment.navArgs(),
 * throwing if they are missing.
 */
private class FragmentNavArgs(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Missing arguments fail fast with the fragment named in the message, instead of yielding
        // an empty Bundle.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
