/*
 * Holds quick-match games in the base collection's items and answers lookups by id, by lesson, or
 * by lesson plus skill on the base dispatcher; update does nothing.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.extension.compatRemoveIf
import kotlinx.coroutines.withContext

class QuickMatchCollection : BaseCollection<QuickMatch>() {
    override suspend fun update(item: QuickMatch, oldId: Long) {

    }

    override suspend fun get(id: Long): QuickMatch? = withContext(dispatcher) {
        return@withContext items.find { it.id == id }

    }

    override suspend fun getAllByLessonIds(ids: List<Long>) = withContext(dispatcher) {
        // Results follow the order of ids, so ids [2, 1] return lesson 2's games before lesson
        // 1's, and a repeated id repeats its games.
        ids.flatMap { items.filter { everyGame -> everyGame.lessonId == it } }
    }

    suspend fun getAllByLessonIdAndSkillId(lessonId: Long, skillId: Long) = withContext(dispatcher) {
        items.filter { quickMatch -> quickMatch.lessonId == lessonId && quickMatch.skillId == skillId }
    }

    /**
     * Removes every game with a matching lessonId, returning whatever compatRemoveIf reports.
     */
    override suspend fun removeByLessonId(id: Long) =
        items.compatRemoveIf { it.lessonId == id }

}
