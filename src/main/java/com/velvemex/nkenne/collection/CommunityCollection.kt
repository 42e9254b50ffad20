/*
 * Keeps an ordered in-memory list of users keyed by id, running each operation on the base
 * collection's dispatcher. Insert, update and get hold the shared mutex while they search or
 * change the list, so a replacement keeps the user's old position. Lesson-keyed removal always
 * returns false, and the lesson-id lookup matches user ids.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CommunityCollection : BaseCollection<User>() {

    override suspend fun insert(user: User) {
        handleInsertion(user)
    }

    override suspend fun update(
        user: User,
        previousUserId: Long
    ) = withContext(dispatcher) {
        mutex.withLock {
            // The index is found before removal so the new user lands where the old one sat: a
            // previous id at index 2 of 5 goes back in at 2. An unknown id changes nothing.
            val previousIndex = items.indexOfFirst { it.id == previousUserId }
            if (previousIndex != -1) {
                remove(previousUserId)
                items.add(previousIndex, user)
            }
        }
        Unit
    }

    // Appends a new user, or replaces an existing one with the same id at its position.
    private suspend fun handleInsertion(user: User) = withContext(dispatcher) {
        mutex.withLock {
            val index = items.indexOfFirst { it.id == user.id }
            if (index == -1) {
                items.add(user)
            } else {
                items.removeAt(index)
                items.add(index, user)
            }
        }
    }

    override suspend fun insert(items: List<User>) {
        // Each user takes the lock separately, so other calls may run between two insertions.
        items.forEach { handleInsertion(it) }
    }

    override suspend fun get(id: Long): User? = withContext(dispatcher) {
        mutex.withLock {
            items.firstOrNull { it.id == id }
        }
    }

    override suspend fun removeByLessonId(id: Long) = false

    override suspend fun getAllByLessonIds(ids: List<Long>) = withContext(dispatcher) {
        items.filter { it.id in ids }
    }

    suspend fun remove(userId: Long) = withContext(dispatcher) {
        // Update calls this while already holding the mutex, so it takes no lock of its own.
        items.compatRemoveIf { it.id == userId }
    }
}
