/*
 * Builds the navigation action from the zip-code step to the final account-setup step, passing the
 * user name as its only argument.
 */
package com.velvemex.nkenne.fragments.accountSetup.zipcode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class AccountSetupZipCodeFragmentDirections private constructor() {
        private data class ToAccountSetupFinalStep(
            val userName: String
        ) : NavDirections {
            override val actionId: Int = R.id.to_account_setup_final_step

            override val arguments: Bundle
                get() {
                    // Key "user_name" must match what the destination's reader expects; a new
                    // Bundle is built on each access.
                    val result = Bundle()
                    result.putString("user_name", this.userName)
                    return result
                }
        }

        companion object {
            fun toAccountSetupFinalStep(
                userName: String
            ): NavDirections = ToAccountSetupFinalStep(userName)
        }
    }
