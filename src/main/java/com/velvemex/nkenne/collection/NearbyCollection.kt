/*
 * Keeps nearby users in the inherited list, where they are looked up, filtered, replaced and
 * removed by user id; removal by lesson id does nothing.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NearbyCollection : BaseCollection<User>() {
    override suspend fun get(id: Long): User? = withContext(dispatcher) { mutex.withLock { items.firstOrNull { it.id == id } } }

    override suspend fun removeByLessonId(id: Long): Boolean = false

    override suspend fun getAllByLessonIds(ids: List<Long>): List<User> = withContext(dispatcher) {
        // Matches each stored user's own id against ids and returns the hits in list order; an
        // empty ids list gives an empty result.
        items.filter { ids.contains(it.id) }
    }

    // Replaces the user stored under previousUserId, keeping its position in the list
    override suspend fun update(t: User, previousUserId: Long) {
        mutex.withLock {
            val position = items.indexOfFirst { it.id == previousUserId }
            if (position != -1) {
                // remove takes no mutex, so calling it here under the held, non-reentrant lock
                // does not suspend forever.
                remove(previousUserId)
                items.add(position, t)
            }
        }
    }

    suspend fun remove(userId: Long): Boolean {
        return withContext(dispatcher) {
            items.compatRemoveIf { it.id == userId }
        }
    }
}
