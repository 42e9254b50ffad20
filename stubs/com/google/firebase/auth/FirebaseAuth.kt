// Stand-in for com.google.firebase:firebase-auth (not served): no identity provider can be reached
// from here, so signInWithCredential gives a failed Task (FirebaseNetworkException, as Auth does
// offline) and no user is ever signed in.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseNetworkException

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = Tasks.forException(
        FirebaseNetworkException("A network error has occurred: the ${credential.provider} sign-in service cannot be reached.")
    )

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

interface AuthResult {
    val user: FirebaseUser?
}

abstract class FirebaseUser {
    abstract val uid: String
    abstract val displayName: String?
    abstract val email: String?
    abstract val photoUrl: android.net.Uri?
}

open class FirebaseAuthException(message: String) : com.google.firebase.FirebaseException(message)

/** The account's email is already used with another provider. */
class FirebaseAuthUserCollisionException(message: String, val email: String?) : FirebaseAuthException(message)
