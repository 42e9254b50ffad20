// Stand-in for com.google.firebase:firebase-database (not served): an in-memory JSON-like tree.
// References address nodes by slash-separated paths; setValue writes a value (objects mapped to
// Maps), get() reads a snapshot, getValue(Class) maps a node back onto a class.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CustomClassMapper

class FirebaseDatabase private constructor() {

    private val root = HashMap<String, Any?>()
    private val onDisconnectWrites = ArrayList<Pair<List<String>, Any?>>()
    private var persistenceEnabled = false
    private var logLevel = Logger.Level.DEBUG

    fun setPersistenceEnabled(isEnabled: Boolean) {
        persistenceEnabled = isEnabled
    }

    fun setLogLevel(logLevel: Logger.Level) {
        this.logLevel = logLevel
    }

    /** Always connected: the data lives in this process. */
    fun goOnline() = Unit

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    @Synchronized
    internal fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return node
    }

    /** Writes [value] at [path]; null removes the node, and parents left empty go with it. */
    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        fun put(node: MutableMap<String, Any?>, i: Int) {
            val key = path[i]
            if (i == path.lastIndex) {
                if (value == null) node.remove(key) else node[key] = value
                return
            }
            @Suppress("UNCHECKED_CAST")
            val child = node[key] as? MutableMap<String, Any?>
                ?: if (value == null) return else HashMap<String, Any?>().also { node[key] = it }
            put(child, i + 1)
            if (child.isEmpty()) node.remove(key)
        }
        if (path.isEmpty()) {
            root.clear()
            @Suppress("UNCHECKED_CAST")
            (value as? Map<String, Any?>)?.let { root.putAll(it) }
        } else {
            put(root, 0)
        }
    }

    /** Kept for when the connection goes, which never happens here: this process is the server. */
    @Synchronized
    internal fun onDisconnect(path: List<String>, value: Any?) {
        onDisconnectWrites.add(path to value)
    }

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        /** Stored form of a value: Maps of plain values, as the database keeps JSON. */
        internal fun toNode(value: Any?): Any? = when (val v = CustomClassMapper.serialize(value)) {
            is Map<*, *> -> v.entries.associateTo(HashMap<String, Any?>()) { (k, x) -> k.toString() to toNode(x) }
            else -> v
        }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    private var synced = false

    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    fun keepSynced(keepSynced: Boolean) {
        synced = keepSynced
    }

    fun onDisconnect() = OnDisconnect(database, path)

    fun setValue(value: Any?): Task<Void> = try {
        database.write(path, FirebaseDatabase.toNode(value))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(database.read(path)))

    /** Nothing adds value listeners in this app, so there is none to remove. */
    fun removeEventListener(listener: ValueEventListener) = Unit
}

class OnDisconnect internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    fun removeValue(): Task<Void> {
        database.onDisconnect(path, null)
        return Tasks.forResult(null)
    }
}

class DataSnapshot internal constructor(private val value: Any?) {

    fun exists(): Boolean = value != null

    fun <T> getValue(valueType: Class<T>): T? {
        val v = value ?: return null
        @Suppress("UNCHECKED_CAST")
        return if (v is Map<*, *> && !valueType.isInstance(v)) {
            CustomClassMapper.toObject(v as Map<String, Any?>, valueType)
        } else {
            valueType.cast(v)
        }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
}

class Logger private constructor() {
    enum class Level { DEBUG }
}
