// Stand-in for com.google.firebase:firebase-firestore (not served): one document of a top-level
// collection in the in-memory store: set (whole object or Map), update (fields of an existing
// document), delete and get. Tasks are complete when returned.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    internal val id: String,
) {
    private fun write(change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> = try {
        firestore.store.write(collectionPath, id, change)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun set(data: Any): Task<Void> {
        val fields = try {
            CustomClassMapper.serializeFields(data)
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        return write { fields }
    }

    /** Fails, as Firestore does, when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = data.mapValues { (_, v) -> CustomClassMapper.serialize(v) }
        return write { current ->
            current ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $collectionPath/$id")
            current + fields
        }
    }

    fun delete(): Task<Void> = write { null }

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(id, firestore.store.read(collectionPath, id)))
}
