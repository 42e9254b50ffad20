/*
 * Room data access object for the lesson table, with suspending single-row operations and a Flow
 * that re-emits the full list whenever the table changes.
 */
package com.velvemex.nkenne.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvemex.nkenne.data.Lesson
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LessonDao {
    /**
     * REPLACE deletes any row with a clashing key and inserts the new one; the returned Long is
     * the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(item: Lesson): Long

    @Update
    abstract suspend fun update(item: Lesson)

    /**
     * Returns null when no row has that content_id.
     */
    @Query("SELECT * FROM lesson WHERE content_id = :lessonId")
    abstract suspend fun get(lessonId: Long): Lesson?

    @Query("SELECT * FROM lesson")
    abstract fun all(): Flow<List<Lesson>>

    @Delete
    abstract suspend fun delete(lesson: Lesson)

    /**
     * Removes every lesson row.
     */
    @Transaction
    @Query("""DELETE FROM lesson""")
    abstract suspend fun nuke()
}
