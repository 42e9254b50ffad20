package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Return arguments passed to Fragment using Navigation component.
 * */
class CreatePostFragmentNavArgsProvider(private val fragment: Fragment)
    : Function0<Bundle> {
  /**
   * Throws instead of returning null, so callers always receive a non-null Bundle.
   */
  override fun invoke() = fragment.arguments
      ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
