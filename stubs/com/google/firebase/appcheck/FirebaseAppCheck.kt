// Stand-in for com.google.firebase:firebase-appcheck (not served): the App Check instance keeps the
// installed provider factory; `Firebase.appCheck` for the com.google.firebase.Firebase entry point.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

class FirebaseAppCheck private constructor() {

    internal var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val shared by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}

interface AppCheckProviderFactory

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
