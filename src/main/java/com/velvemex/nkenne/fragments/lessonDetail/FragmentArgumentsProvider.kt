/*
 * Returns the fragment's arguments Bundle. It throws IllegalStateException when the arguments are
 * null, so invoke it only after arguments have been set.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")

}
