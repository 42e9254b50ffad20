/*
 * Provides the navigation actions that leave the auth screen: two carry no arguments, and two
 * carry one value each in a Bundle. Callers get them only through the companion, because the
 * constructor is private.
 */
package com.velvemex.nkenne.fragments.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

public class AuthFragmentDirections private constructor() {
    private data class ToAccountCreated(
        val userName: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_account_created

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("user_name", this.userName)
                return result
            }
    }

    /**
     * Because the default is false, the trip counts as coming from signup only when a caller
     * passes true.
     */
    private data class ToLanguageSelection(
        val isFromSignup: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_language_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_from_signup", this.isFromSignup)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        public fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.to_login)

        public fun toSignup(): NavDirections = ActionOnlyNavDirections(R.id.to_signup)

        public fun toLanguageSelection(isFromSignup: Boolean = false): NavDirections =
                ToLanguageSelection(isFromSignup)

        /**
         * The name is stored under the key user_name, and the destination must read that exact
         * key.
         */
        public fun toAccountCreated(userName: String): NavDirections = ToAccountCreated(userName)
    }
}
