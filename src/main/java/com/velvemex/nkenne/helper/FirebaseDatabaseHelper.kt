/*
 * Keeps one shared helper around the Firebase realtime database. Creating it turns off local
 * persistence, then a background coroutine connects, builds the signed-in user's node under
 * online_users, queues its removal on disconnect and writes an online flag there. Other methods
 * write and read token records under users/<userId> through callbacks, and expose the online_users
 * reference for listeners that callers later detach with removeEventListeners.
 */
package com.velvemex.nkenne.helper

import android.util.Log
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger
import com.google.firebase.database.ValueEventListener
import com.velvemex.nkenne.data.FirebaseTokenModel
import com.velvemex.nkenne.extension.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// this is used to mark the signed-in user as online in the realtime database
class FirebaseDatabaseHelper private constructor(private val sharedPrefHelper: SharedPreferenceHelper) {

    companion object {
        private const val ONLINE_USER_NODE = "online_users"
        private var instance: FirebaseDatabaseHelper? = null
        fun instance(sharedPrefHelper: SharedPreferenceHelper): FirebaseDatabaseHelper {
            // The first caller's sharedPrefHelper builds the helper, and the sharedPrefHelper
            // passed on any later call is ignored.
            return instance ?: kotlin.synchronized(this) {
                instance ?: FirebaseDatabaseHelper(sharedPrefHelper).also { instance = it }
            }
        }
    }

    private val dispatcher = Dispatchers.IO

    private val firebaseDatabase: FirebaseDatabase // firebase database instance.
    private var myOnlineNodeDatabaseReference: DatabaseReference? =
        null //firebase database reference for the current user's node under online_users

    init {
        // Firebase Database initialization
        val database = FirebaseDatabase.getInstance().apply {
            // Persistence has to be set before any other use of this database instance, which is
            // why it happens first in init.
            this.setPersistenceEnabled(false)
            this.setLogLevel(Logger.Level.DEBUG)
        }
        firebaseDatabase = database
        // The constructor returns before this coroutine runs, so myOnlineNodeDatabaseReference is
        // null until the user is read; with no stored user it stays null and nothing is written.
        GlobalScope.launch(dispatcher) {
            firebaseDatabase.goOnline()
            val user =
                sharedPrefHelper.user() ?: return@launch //return if user null
            myOnlineNodeDatabaseReference = firebaseDatabase
                .getReference(ONLINE_USER_NODE)
                .child("user_${user.id}")
                .also {
                    it.keepSynced(false)
                    /**
                     * Removes the user's online node when the connection to the database is lost,
                     * so the user is shown offline to other users.
                     */
                    it.onDisconnect().removeValue()
                }
            // The removal on disconnect is registered before the online flag is written, so a
            // connection lost after the write still clears the node.
            makeOnline()
        }
    }

    private suspend fun makeOnline() {
        // Does nothing while the reference is null; otherwise suspends until the write of online =
        // true completes.
        myOnlineNodeDatabaseReference?.setValue(mapOf("online" to true))?.await()
    }

    // THIS IS TO UPDATE FIREBASE TOKEN IN REALTIME DATABASE
    fun updateTokenToRealTimeDatabase(token:String, userId:String) {
        val firebaseTokenModel = FirebaseTokenModel(token = token)
        val reference = firebaseDatabase.getReference("users")
        // setValue replaces the whole users/<userId> node with the model, dropping any other
        // children stored there.
        reference.child(userId).setValue(firebaseTokenModel)
            .addOnSuccessListener {
                Log.d("Firebase", "User added successfully")
            }
            .addOnFailureListener { exception ->
                Log.e("Firebase", "Failed to add user: ${exception.message}")
            }
    }

    // to get user
    fun getUser(userId: String, callback: (FirebaseTokenModel?) -> Unit) {
        val reference = firebaseDatabase.getReference("users")
        reference.child(userId).get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.exists()) {
                    // The callback runs once on each path: with the mapped model, or with null
                    // when the node is absent, mapping throws or the read fails.
                    try {
                        val user = snapshot.getValue(FirebaseTokenModel::class.java)
                        Log.d("Firebase", "User found: $user")
                        callback(user)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("Firebase", "User not found $Unit")
                        callback(null)
                    }
                } else {
                    Log.d("Firebase", "User not found")
                    callback(null)
                }
            }
            .addOnFailureListener { exception ->
                Log.e("Firebase", "Error fetching user: ${exception.message}")
                callback(null)
            }
    }

    /**
     * Database reference of 'online_users' node.
     */
    fun allUserReferences(): DatabaseReference =
        firebaseDatabase.getReference(ONLINE_USER_NODE)


    /**
     * Removed event listeners attached with 'online_users' node.
     */
    fun removeEventListeners(eventListener: ValueEventListener) =
        kotlin.runCatching {
            // Failures are captured in the returned Result rather than thrown, and only a listener
            // added on this same online_users path is removed.
            firebaseDatabase.getReference(ONLINE_USER_NODE)
                .removeEventListener(eventListener)
        }
}
