/*
 * Builds the navigation action to the zipcode step, forwarding the four received strings together
 * with a purpose string.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * factory.
 */
class AccountSetupPurposeFragmentDirections private constructor() {
  private data class ToAccountSetupZipcode(
    val selectedLanguages: String,
    val interests: String,
    val purpose: String,
    val userName: String,
    val learningLanguage: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_account_setup_zipcode

     /**
      * Builds a new Bundle on each access; its keys must match the ones that the destination's
      * argument reader expects.
      */
     override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selected_languages", this.selectedLanguages)
        result.putString("interests", this.interests)
        result.putString("purpose", this.purpose)
        result.putString("user_name", this.userName)
        result.putString("learning_language", this.learningLanguage)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so that the private data class stays hidden from
     * callers.
     */
    fun toAccountSetupZipcode(
      selectedLanguages: String,
      interests: String,
      purpose: String,
      userName: String,
      learningLanguage: String,
    ): NavDirections = ToAccountSetupZipcode(selectedLanguages, interests, purpose, userName,
        learningLanguage)
  }
}
