/*
 * Base for in-memory collections kept in one public mutable list. The insert methods and clear
 * change that list directly, while subclasses supply lookup by id, update, and lookup or removal
 * by lesson id.
 */
package com.velvemex.nkenne.collection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

abstract class BaseCollection<T> {
    protected val mutex = Mutex()

    /**
     * The shown subclasses run lookups through withContext on this, which puts them on the Default
     * pool.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val items = mutableListOf<T>()

    /**
     * Get single T by id
     */
    abstract suspend fun get(id: Long): T?

    /**
     * Insert
     */
    open suspend fun insert(t: T) {
        items.add(t)
    }

    /**
     * Insert
     */
    open suspend fun insert(items: List<T>) {
        this.items.addAll(items)
    }

    /**
     * Insert
     */
    open suspend fun insertAtIndex(index: Int, t: T) {
        // Index must be in 0..size, or MutableList.add throws IndexOutOfBoundsException; with
        // index 0 the item goes first.
        this.items.add(index, t)
    }

    abstract suspend fun update(t: T, previousUserId: Long)


    /**
     * Not suspend, so it runs on whatever thread calls it.
     */
    fun clear() {
        this.items.clear()
    }

    abstract suspend fun getAllByLessonIds(ids: List<Long>): List<T>

    abstract suspend fun removeByLessonId(id: Long): Boolean
}
