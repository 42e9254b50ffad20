// Stand-in for com.google.firebase:firebase-firestore (not served): read results of documents and
// queries, with the document changes a snapshot listener receives.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val id: String,
    private val fields: Map<String, Any?>?,
) {
    /** The document's fields, or null when it does not exist. */
    val data: Map<String, Any?>? get() = fields?.let { LinkedHashMap(it) }

    operator fun get(field: String): Any? = fields?.get(field)

    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { CustomClassMapper.toObject(it, valueType) }
}

/** A document of a query result: it always exists. */
class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(
    private val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
