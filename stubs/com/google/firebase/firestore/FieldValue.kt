// Stand-in for com.google.firebase:firebase-firestore (not served): FieldValue.serverTimestamp(),
// a sentinel that the in-memory store replaces by a Timestamp of the write.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal object ServerTimestampValue : FieldValue()

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestampValue
    }
}
