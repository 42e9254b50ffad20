/*
 * Builds the navigation action from this screen to the purpose screen. The companion function
 * wraps four strings in a private data class whose actionId is to_account_setup_purpose. Its
 * arguments getter puts each string under a snake_case key, and interests is the only key beyond
 * the three this screen received.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class AccountSetupInterestFragmentDirections private constructor() {
  private data class ToAccountSetupPurpose(
    val selectedLanguages: String,
    val interests: String,
    val userName: String,
    val learningLanguage: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_account_setup_purpose

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selected_languages", this.selectedLanguages)
        result.putString("interests", this.interests)
        result.putString("user_name", this.userName)
        result.putString("learning_language", this.learningLanguage)
        return result
      }
  }

  companion object {
    fun toAccountSetupPurpose(
      selectedLanguages: String,
      interests: String,
      userName: String,
      learningLanguage: String
    ): NavDirections = ToAccountSetupPurpose(selectedLanguages, interests, userName, learningLanguage)
  }
}
