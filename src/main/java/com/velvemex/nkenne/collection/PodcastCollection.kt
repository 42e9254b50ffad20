/*
 * Podcast store whose overrides do nothing: update is empty, get yields null, lesson removal
 * reports false and lesson queries return empty lists.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.Podcast
import kotlinx.coroutines.withContext

class PodcastCollection : BaseCollection<Podcast>() {
    override suspend fun update(item: Podcast, oldId: Long) {

    }

    override suspend fun removeByLessonId(id: Long) = false

    override suspend fun getAllByLessonIds(ids: List<Long>) = emptyList<Podcast>()

    override suspend fun get(id: Long) = withContext(dispatcher) {
        return@withContext null
    }
}
