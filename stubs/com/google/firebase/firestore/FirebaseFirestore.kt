// Stand-in for com.google.firebase:firebase-firestore (not served): the database instance, its
// settings, and the in-memory store of top-level collections that queries and listeners read.
// Writes replace FieldValue.serverTimestamp() by the Timestamp of the write and tell every
// snapshot listener on the collection, which receives the changed result on the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.Timestamp

class FirebaseFirestore private constructor() {

    private var settings = FirebaseFirestoreSettings.Builder().build()

    internal val store = Store()

    fun setFirestoreSettings(settings: FirebaseFirestoreSettings) {
        this.settings = settings
    }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal class Store {
        private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
        private val listeners = ArrayList<QueryListener>()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @Synchronized
        fun read(collection: String, id: String): Map<String, Any?>? = collections[collection]?.get(id)

        @Synchronized
        fun documents(collection: String): Map<String, Map<String, Any?>> = LinkedHashMap(collections[collection].orEmpty())

        /** Replaces the document by [change] of its current data (null: deleted) and tells the listeners. */
        @Synchronized
        fun write(collection: String, id: String, change: (Map<String, Any?>?) -> Map<String, Any?>?) {
            val docs = collections.getOrPut(collection) { LinkedHashMap() }
            val now = Timestamp.now()
            val updated = change(docs[id])?.mapValues { (_, v) -> if (v is FieldValue.ServerTimestampValue) now else v }
            if (updated == null) docs.remove(id) else docs[id] = updated
            listeners.filter { it.query.collectionPath == collection }.forEach { it.refresh() }
        }

        @Synchronized
        fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration =
            QueryListener(query, listener).also {
                listeners.add(it)
                it.refresh()
            }

        inner class QueryListener(val query: Query, private val listener: EventListener<QuerySnapshot>) :
            ListenerRegistration {
            private var last: List<QueryDocumentSnapshot>? = null
            @Volatile
            private var removed = false

            fun refresh() {
                val current = query.run()
                val previous = last
                val changes = ArrayList<DocumentChange>()
                val currentIds = current.associateBy { it.id }
                val previousById = previous.orEmpty().associateBy { it.id }
                previous.orEmpty().filter { it.id !in currentIds }
                    .forEach { changes.add(DocumentChange(DocumentChange.Type.REMOVED, it)) }
                for (doc in current) {
                    val before = previousById[doc.id]
                    when {
                        before == null -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc))
                        before.data != doc.data -> changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc))
                    }
                }
                last = current
                if (previous != null && changes.isEmpty()) return
                val snapshot = QuerySnapshot(current, changes)
                mainHandler.post { if (!removed) listener.onEvent(snapshot, null) }
            }

            override fun remove() {
                removed = true
                synchronized(this@Store) { listeners.remove(this) }
            }
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        internal fun getInstance(): FirebaseFirestore = shared
    }
}

class FirebaseFirestoreSettings private constructor(private val persistenceEnabled: Boolean) {

    class Builder {
        private var persistenceEnabled = true

        fun setPersistenceEnabled(value: Boolean): Builder = apply { persistenceEnabled = value }

        fun build() = FirebaseFirestoreSettings(persistenceEnabled)
    }
}
