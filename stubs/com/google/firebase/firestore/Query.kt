// Stand-in for com.google.firebase:firebase-firestore (not served): collections, queries
// (whereEqualTo, whereArrayContainsAny, orderBy), one-shot reads and snapshot listeners over the
// in-memory store of FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.UUID

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun with(filter: ((Map<String, Any?>) -> Boolean)? = null, order: Pair<String, Direction>? = null) =
        Query(firestore, collectionPath, filters + listOfNotNull(filter), orders + listOfNotNull(order))

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = CustomClassMapper.serialize(value)
        return with(filter = { data -> data.containsKey(field) && sameValue(data[field], wanted) })
    }

    /**
     * An empty values list matches no document here; Firestore throws for an empty
     * array-contains-any list.
     */
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query {
        val wanted = values.map { CustomClassMapper.serialize(it) }
        return with(filter = { data -> (data[field] as? List<*>)?.any { e -> wanted.any { sameValue(e, it) } } == true })
    }

    /** Documents without the field are left out, as Firestore does. */
    fun orderBy(field: String, direction: Direction): Query =
        with(filter = { it.containsKey(field) }, order = field to direction)

    fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

    /** Every source reads the same in-memory data: there is no separate cache here. */
    fun get(source: Source): Task<QuerySnapshot> {
        val documents = run()
        return Tasks.forResult(QuerySnapshot(documents, documents.map { DocumentChange(DocumentChange.Type.ADDED, it) }))
    }

    /** Called at once with the current result (all ADDED), then on every change of it. */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.store.listen(this, listener)

    internal fun run(): List<QueryDocumentSnapshot> {
        var docs = firestore.store.documents(collectionPath).entries.filter { (_, data) -> filters.all { it(data) } }
        if (orders.isNotEmpty()) {
            docs = docs.sortedWith { a, b ->
                orders.asSequence().map { (field, direction) ->
                    val c = compareValues(a.value[field], b.value[field])
                    if (direction == Direction.DESCENDING) -c else c
                }.firstOrNull { it != 0 } ?: a.key.compareTo(b.key)
            }
        }
        return docs.map { (id, data) -> QueryDocumentSnapshot(id, data) }
    }

    private companion object {
        fun sameValue(a: Any?, b: Any?) =
            if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

        /** Firestore's order across types: null, booleans, numbers, timestamps, strings, then the rest. */
        fun rank(v: Any?) = when (v) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is Timestamp -> 3
            is String -> 4
            else -> 5
        }

        fun compareValues(a: Any?, b: Any?): Int {
            val r = rank(a).compareTo(rank(b))
            if (r != 0) return r
            // Two values of rank 5, such as two lists or two maps, compare as equal here, so their
            // order falls to the document id; Firestore orders such values by type and by content.
            return when (a) {
                is Boolean -> a.compareTo(b as Boolean)
                is Number -> a.toDouble().compareTo((b as Number).toDouble())
                is Timestamp -> a.compareTo(b as Timestamp)
                is String -> a.compareTo(b as String)
                else -> 0
            }
        }
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, collectionPath, documentPath)

    /** Writes [data] under a new generated id. */
    fun add(data: Any): Task<DocumentReference> {
        val reference = document(UUID.randomUUID().toString().replace("-", "").take(20))
        val written = reference.set(data)
        return if (written.isSuccessful) Tasks.forResult(reference) else Tasks.forException(written.exception!!)
    }
}

enum class Source { DEFAULT, SERVER }

/**
 * addSnapshotListener ignores this value, so no snapshot comes for a change of metadata alone,
 * unlike Firestore with INCLUDE.
 */
enum class MetadataChanges { INCLUDE }

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}
