/*
 * Builds the navigation action to R.id.to_main. toMain is the only way to create it, and each read
 * of arguments packs isFromSignUp into a new Bundle under is_from_sign_up.
 */
package com.velvemex.nkenne.fragments.languageChooser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class LanguageChooserPageFragmentDirections private constructor() {
  private data class ToMain(
    val isFromSignUp: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_main

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_sign_up", this.isFromSignUp)
        return result
      }
  }

  companion object {
    public fun toMain(isFromSignUp: Boolean): NavDirections = ToMain(isFromSignUp)
  }
}
