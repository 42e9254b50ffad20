// Stand-in for com.google.firebase:firebase-firestore (not served): the error type of failed
// operations and snapshot listeners.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String) : FirebaseException(message)
