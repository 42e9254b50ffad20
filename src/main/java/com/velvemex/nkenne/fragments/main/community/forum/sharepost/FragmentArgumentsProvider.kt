/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException naming the fragment when
 * no arguments were set, rather than returning null.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
  private val fragment: Fragment
) : Function0<Bundle> {
  override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}
