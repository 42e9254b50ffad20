// Stand-in for com.google.firebase:firebase-appcheck-playintegrity (not served): the factory the app
// installs; it is only recorded by FirebaseAppCheck.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val shared = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance() = shared
    }
}
