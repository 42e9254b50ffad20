// Stand-in for com.google.firebase:firebase-auth (not served): no identity provider is reached from here. A credential
// signs in the user its token names: a token that is a JWT (Google's ID token) has its payload's claims read, as Firebase
// reads them, without checking them against the provider (sub, email, name, picture); any other token (Facebook's access
// token) names nobody here, so the uid is derived from it and the rest stays null. The signed-in accounts are kept in
// memory: an email already signed in through another provider fails with FirebaseAuthUserCollisionException.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import org.json.JSONObject

class FirebaseAuth private constructor() {
    private val providerOfEmail = mutableMapOf<String, String>()

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = userOf(credential.token)
        val email = user.email
        if (email != null && providerOfEmail.getOrPut(email) { credential.provider } != credential.provider) {
            return Tasks.forException(FirebaseAuthUserCollisionException(
                "An account already exists with the same email address but different sign-in credentials.", email))
        }
        return Tasks.forResult(SignedIn(user))
    }

    private fun userOf(token: String): FirebaseUser {
        val claims = token.split('.').takeIf { it.size == 3 }?.let { parts ->
            runCatching { JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))) }.getOrNull()
        } ?: return SignedInUser(derivedUid(token), null, null, null)
        fun claim(name: String) = claims.optString(name).ifEmpty { null }
        return SignedInUser(claim("sub") ?: derivedUid(token), claim("name"), claim("email"), claim("picture")?.let(Uri::parse))
    }

    /** 28 characters, as Firebase's uids are, the same for the same token. */
    private fun derivedUid(token: String) = MessageDigest.getInstance("SHA-256").digest(token.toByteArray())
        .joinToString("") { "%02x".format(it) }.take(28)

    private class SignedIn(override val user: FirebaseUser) : AuthResult

    private class SignedInUser(
        override val uid: String,
        override val displayName: String?,
        override val email: String?,
        override val photoUrl: Uri?,
    ) : FirebaseUser()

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
    abstract val photoUrl: Uri?
}

open class FirebaseAuthException(message: String) : com.google.firebase.FirebaseException(message)

/** The account's email is already used with another provider. */
class FirebaseAuthUserCollisionException(message: String, val email: String?) : FirebaseAuthException(message)
