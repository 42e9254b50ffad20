/*
 * Builds the navigation action from language selection to the learning-language screen, carrying
 * the user name, the selected languages and the edit-profile flag in a Bundle. The private
 * constructor and the private data class leave the companion factory as the only way to obtain
 * this action.
 */
package com.velvemex.nkenne.fragments.accountSetup.languageSelection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class AccountSetupLanguageSelectionFragmentDirections private constructor() {
  private data class ToAccountSetupLearningLanguage(
    val userName: String,
    val selectedLanguages: String,
    val isFromEditProfile: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.to_account_setup_learning_language

    /**
     * The Bundle is rebuilt on every read, and all three keys are written, including the flag when
     * it is the default false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
      result.putString("user_name", this.userName)
      result.putString("selected_languages", this.selectedLanguages)
      return result
    }
  }

  public companion object {
    public fun toAccountSetupLearningLanguage(
      userName: String,
      selectedLanguages: String,
      isFromEditProfile: Boolean = false
    ): NavDirections = ToAccountSetupLearningLanguage(userName, selectedLanguages, isFromEditProfile)
  }
}
