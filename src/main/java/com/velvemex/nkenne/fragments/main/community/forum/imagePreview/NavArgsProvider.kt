/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException through error() when the
 * fragment has none.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val result = fragment.arguments
    return result ?: error("Fragment ${this.fragment} has null arguments")
  }
}
