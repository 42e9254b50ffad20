/*
 * Holds posts in the inherited items list and looks them up, filters or replaces them by each
 * post's id as a Long; a post with a null post or id matches no id.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.GetAllPostResponse.PostList
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PostCollection : BaseCollection<PostList>() {
    override suspend fun get(id: Long): PostList? = withContext(dispatcher) {
        mutex.withLock {
            return@withContext items.find { it.post?.id?.toLong() == id }
        }
    }

    override suspend fun getAllByLessonIds(ids: List<Long>): List<PostList> =
        withContext(dispatcher) {
            items.filter { ids.contains(it.post?.id?.toLong()) }
        }

    override suspend fun update(t: PostList, previousUserId: Long) {
        mutex.withLock {
            // The match uses the post id, so previousUserId must be the id of the post being
            // replaced; the new post keeps the old index.
            val index = items.indexOfFirst { it.post?.id?.toLong() == previousUserId }
            if (index == -1) return@withLock

            items.removeAt(index)
            items.add(index, t)
        }
    }

    /**
     * Always reports false and changes nothing.
     */
    override suspend fun removeByLessonId(id: Long): Boolean = false

    suspend fun removeByPostPosition(position: Int) {
        // Removes by list index, not by post id; an index outside 0 until size throws.
        items.removeAt(position)
    }
}
