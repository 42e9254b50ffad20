// Stand-in for com.google.firebase:firebase-firestore (not served): the database instance, its
// settings, and the in-memory store of top-level collections that queries and listeners read.
// Writes replace FieldValue.serverTimestamp() by the Timestamp of the write and tell every
// snapshot listener on the collection, which receives the changed result on the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.Timestamp
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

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

        /**
         * Replaces the document by [change] of its current data (null: deleted) and tells the listeners. A write
         * with server timestamps reaches them twice, as Firestore's latency compensation does: first with those
         * fields still null (pending), then as the server stored it.
         */
        @Synchronized
        fun write(collection: String, id: String, change: (Map<String, Any?>?) -> Map<String, Any?>?) {
            val docs = collections.getOrPut(collection) { LinkedHashMap() }
            val changed = change(docs[id])
            fun stored(value: Any?) = changed?.mapValues { (_, v) -> if (v is FieldValue.ServerTimestampValue) value else v }
            val tell = { listeners.filter { it.query.collectionPath == collection }.forEach { it.refresh() } }
            if (changed != null && changed.values.any { it is FieldValue.ServerTimestampValue }) {
                docs[id] = stored(null)!!
                tell()
            }
            val updated = stored(Timestamp.now())
            if (updated == null) docs.remove(id) else docs[id] = updated
            tell()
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
            private var serverAnswered = false
            @Volatile
            private var removed = false

            fun refresh() {
                val current = query.run()
                val previous = last
                if (previous == null && current.isEmpty() && !serverAnswered) {
                    // With nothing to show, Firestore raises the first (empty) snapshot only once the server has
                    // answered, a round trip later; a write made meanwhile is raised at once instead.
                    roundTrip.schedule({
                        synchronized(this@Store) {
                            serverAnswered = true
                            if (last == null) refresh()
                        }
                    }, ROUND_TRIP_MILLIS, TimeUnit.MILLISECONDS)
                    return
                }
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
        private const val ROUND_TRIP_MILLIS = 50L
        private val roundTrip = Executors.newSingleThreadScheduledExecutor { Thread(it, "firestore-server").apply { isDaemon = true } }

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
