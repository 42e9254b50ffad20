/*
 * Holds users in the inherited items list, where they are found, replaced and removed by user id;
 * the lesson-based lookup returns an empty list and lesson-based removal returns false.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SearchCollection : BaseCollection<User>() {
    override suspend fun getAllByLessonIds(ids: List<Long>): List<User> = emptyList()

    override suspend fun get(id: Long): User? = withContext(dispatcher) {
        mutex.withLock {
            return@withContext items.find { it.id == id }
        }
    }

    override suspend fun update(t: User, previousUserId: Long) {
        mutex.withLock {
            val index = items.indexOfFirst { it.id == previousUserId }
            if (index == -1) return@withLock
            // Drops every user with this id, then puts t at the first match's old index, so a user
            // at index 3 is replaced at index 3.
            remove(previousUserId)
            items.add(index, t)
        }
    }

    override suspend fun removeByLessonId(id: Long): Boolean = false

    suspend fun remove(userId: Long): Boolean = withContext(dispatcher) {
        items.compatRemoveIf { it.id == userId }
    }

}
