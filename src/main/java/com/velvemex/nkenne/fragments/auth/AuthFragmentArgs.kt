/*
 * Holds the single flag telling the auth screen whether it is in login mode, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key is_for_login. Both readers throw
 * IllegalArgumentException when the key is missing, so the flag has no default.
 */
package com.velvemex.nkenne.fragments.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthFragmentArgs(
    val isForLogin: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_for_login", this.isForLogin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_for_login", this.isForLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader
            val __isForLogin : Boolean
            if (bundle.containsKey("is_for_login")) {
                // getBoolean never returns null, so this path needs no null check; a value stored
                // under this key that is not a Boolean comes back as false.
                __isForLogin = bundle.getBoolean("is_for_login")
            } else {
                throw IllegalArgumentException("Required argument \"is_for_login\" is missing and does not have an android:defaultValue")
            }
            return AuthFragmentArgs(__isForLogin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) : AuthFragmentArgs {
            // Unlike a Bundle boolean, a SavedStateHandle entry can hold an explicit null, so the
            // value is read as Boolean? and a null is rejected.
            val __isForLogin : Boolean?
            if (savedStateHandle.contains("is_for_login")) {
                __isForLogin = savedStateHandle["is_for_login"]
                if (__isForLogin == null) {
                    throw IllegalArgumentException("Argument \"is_for_login\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_for_login\" is missing and does not have an android:defaultValue")
            }
            return AuthFragmentArgs(__isForLogin)
        }
    }
}
