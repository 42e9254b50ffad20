/*
 * Flash-card collection that searches the inherited item list by card id or lesson id and removes
 * cards by lesson id.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.withContext

class FlashCardCollection : BaseCollection<FlashCard>() {

    override suspend fun get(id: Long): FlashCard? {
        return withContext(dispatcher) {
            // Returns the first card with a matching id, or null if none matches.
            items.find { it.id == id }
        }
    }

    override suspend fun update(t: FlashCard, previousUserId: Long) {}

    override suspend fun getAllByLessonIds(ids: List<Long>): List<FlashCard> {
        return withContext(dispatcher) {
            val lessons = mutableListOf<FlashCard>()

            // Output follows the order of ids, so ids [2, 1] list lesson-2 cards first; a repeated
            // id adds its cards twice.
            for (id in ids) {
                lessons.addAll(items.filter { it.lessonId == id })
            }

            lessons
        }
    }

    override suspend fun removeByLessonId(id: Long): Boolean {
        // Unlike the lookups, this runs on the caller's context, and its result comes straight
        // from compatRemoveIf.
        return items.compatRemoveIf {
            it.lessonId == id
        }
    }

}
