/*
 * Builds the navigation action from the language-learn screen to the interest setup screen. The
 * companion factory wraps the three strings in a private NavDirections, so callers only see the
 * interface, and the outer class cannot be instantiated.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class AccountSetupLanguageLearnFragmentDirections private constructor() {
    private data class ToAccountSetupInterest(
        val learningLanguage: String,
        val selectedLanguages: String,
        val userName: String
    ) : NavDirections {
        /**
         * Navigation resolves the destination from this action id. The bundle below supplies that
         * destination's arguments.
         */
        override val actionId: Int = R.id.to_account_setup_interest

        /**
         * This getter is evaluated on every access, so each read builds a fresh Bundle from the
         * stored strings.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("learning_language", this.learningLanguage)
            result.putString("selected_languages", this.selectedLanguages)
            result.putString("user_name", this.userName)
            return result
        }
    }

    companion object {
        fun toAccountSetupInterest(
            learningLanguage: String,
            selectedLanguages: String,
            userName: String
        ): NavDirections = ToAccountSetupInterest(learningLanguage,selectedLanguages, userName)
    }
}
