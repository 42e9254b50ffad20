/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when none were
 * set.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val receiver: Fragment,
) : () -> Bundle {

  override fun invoke(): Bundle = receiver.arguments
      ?: throw IllegalStateException("Fragment $receiver has null arguments")
}
