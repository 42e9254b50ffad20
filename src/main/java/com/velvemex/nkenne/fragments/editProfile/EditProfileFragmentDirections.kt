/*
 * Supplies the two navigation actions leaving the edit-profile screen, each pairing an action id
 * with a Bundle of arguments. Callers can reach them only through the companion factories, because
 * both action classes are private.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor leaves the class as just a namespace for its companion object.
 */
class EditProfileFragmentDirections private constructor() {
    private data class ToNativeLanguageSelection(
        val userName: String,
        val isFromEditProfile: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_native_language_selection

        /**
         * The Bundle is rebuilt on every read, so each caller gets a fresh instance and changes to
         * it do not affect this action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("user_name", this.userName)
                result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
                return result
            }
    }

    companion object {
        /**
         * isFromEditProfile defaults to false. Callers that omit it therefore still send the key,
         * with the value false, rather than leaving it out of the bundle.
         */
        fun toNativeLanguageSelection(userName: String, isFromEditProfile: Boolean =
                false): NavDirections = ToNativeLanguageSelection(userName, isFromEditProfile)

        fun toLearnLanguageSelection(
            userName: String,
            selectedLanguages: String,
            isFromEditProfile: Boolean = false
        ): NavDirections = ToLearnLanguageSelection(userName, selectedLanguages, isFromEditProfile)
    }

    private data class ToLearnLanguageSelection(
        val userName: String,
        val selectedLanguages: String,
        val isFromEditProfile: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_learn_language_selection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // selected_languages is carried as one String, and this class neither parses nor
                // checks its format.
                result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
                result.putString("user_name", this.userName)
                result.putString("selected_languages", this.selectedLanguages)
                return result
            }
    }
}
