/*
 * Keeps favorite users in the inherited list, finding, replacing and removing them by user id,
 * while the lesson-based operations do nothing.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavoriteUserCollection : BaseCollection<User>() {
    override suspend fun get(id: Long): User? {
        return withContext(dispatcher) {
            mutex.withLock { items.firstOrNull { it.id == id } }
        }
    }

    override suspend fun getAllByLessonIds(ids: List<Long>): List<User> = emptyList()

    override suspend fun removeByLessonId(id: Long): Boolean = false

    // Replaces the user stored under previousUserId, keeping its position in the list
    override suspend fun update(t: User, previousUserId: Long) {
        mutex.withLock {
            // When previousUserId is absent, nothing changes; for [A(1), B(2), C(3)], update(D, 2)
            // finds position 1, removes B and inserts D, giving [A, D, C].
            val position = items.indexOfFirst { it.id == previousUserId }
            if (position != -1) {
                remove(previousUserId)
                items.add(position, t)
            }
        }
    }

    /**
     * Takes no mutex, so update can call it while already holding the non-reentrant lock.
     */
    suspend fun remove(userId: Long): Boolean {
        return withContext(dispatcher) {
            items.compatRemoveIf { it.id == userId }
        }
    }
}
