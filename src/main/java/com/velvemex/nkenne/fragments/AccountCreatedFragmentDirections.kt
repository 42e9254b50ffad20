/*
 * Builds the navigation action from the account-created screen to language selection. The outer
 * class only hosts the companion factory, and each call returns a new value whose arguments carry
 * user_name and is_from_edit_profile.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

public class AccountCreatedFragmentDirections private constructor() {
  private data class ToAccountSetupLanguageSelection(
    public val userName: String,
    public val isFromEditProfile: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_account_setup_language_selection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("user_name", this.userName)
        result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
        return result
      }
  }

  public companion object {
    public fun toAccountSetupLanguageSelection(userName: String, isFromEditProfile: Boolean =
        false): NavDirections = ToAccountSetupLanguageSelection(userName, isFromEditProfile)
  }
}
