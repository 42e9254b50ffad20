// Stand-in for com.google.firebase:firebase-auth (not served): provider credentials holding the
// tokens they are made from.
package com.google.firebase.auth

/**
 * Unlike Firebase's AuthCredential, which also has getSignInMethod, this one carries only the
 * provider id and one token.
 */
abstract class AuthCredential internal constructor(val provider: String, internal val token: String)

class FacebookAuthCredential internal constructor(val accessToken: String) : AuthCredential(FacebookAuthProvider.PROVIDER_ID, accessToken)

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) :
    AuthCredential(GoogleAuthProvider.PROVIDER_ID, idToken ?: accessToken!!)

class FacebookAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "facebook.com"

        @JvmStatic
        fun getCredential(accessToken: String): AuthCredential = FacebookAuthCredential(accessToken)
    }
}

class GoogleAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "google.com"

        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
            require(idToken != null || accessToken != null) { "Must specify an idToken or an accessToken." }
            return GoogleAuthCredential(idToken, accessToken)
        }
    }
}
