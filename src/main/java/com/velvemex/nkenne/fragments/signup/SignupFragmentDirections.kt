/*
 * Builds the navigation action from signup to the account-created screen and carries the user name
 * as a Bundle argument.
 */
package com.velvemex.nkenne.fragments.signup

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velvemex.nkenne.R

class SignupFragmentDirections private constructor() {
  private data class ToAccountCreated(
    val userName: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_account_created

    /**
     * Builds a fresh Bundle on each read, with the name under the key "user_name".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("user_name", this.userName)
        return result
      }
  }

  companion object {
    fun toAccountCreated(userName: String): NavDirections = ToAccountCreated(userName)
  }
}
