/*
 * Blog collection whose lookups and removal find nothing, whatever insert has added.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.Blog
import kotlinx.coroutines.withContext

class BlogCollection: BaseCollection<Blog>() {
    override suspend fun get(id: Long): Blog? {
       // Switches to the shared dispatcher, yet always returns null.
       return withContext(dispatcher) {
            null
        }
    }

    override suspend fun update(t: Blog, previousUserId: Long) {}

    /**
     * Returns an empty list for any ids.
     */
    override suspend fun getAllByLessonIds(ids: List<Long>): List<Blog> {
        return listOf()
    }

    /**
     * Returns false without touching items.
     */
    override suspend fun removeByLessonId(id: Long): Boolean {
        return false
    }
}
