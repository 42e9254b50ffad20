// Stand-in for com.google.firebase:firebase-appcheck-ktx (not served): `Firebase.appCheck` for the
// com.google.firebase.ktx.Firebase entry point.
package com.google.firebase.appcheck.ktx

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.ktx.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
