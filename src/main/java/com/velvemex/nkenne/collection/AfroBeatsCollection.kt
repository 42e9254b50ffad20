/*
 * Music collection whose lookups and removal find nothing, whatever insert has added.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.Music
import kotlinx.coroutines.withContext

class AfroBeatsCollection : BaseCollection<Music>() {
    /**
     * Switches to the shared dispatcher, yet always returns null.
     */
    override suspend fun get(id: Long): Music? {
        return withContext(dispatcher) {
            null
        }
    }

    override suspend fun update(t: Music, previousUserId: Long) {}

    /**
     * Returns an empty list for any ids.
     */
    override suspend fun getAllByLessonIds(ids: List<Long>): List<Music> {
        return listOf()
    }

    /**
     * Returns false without touching items.
     */
    override suspend fun removeByLessonId(id: Long): Boolean {
        return false
    }
}
