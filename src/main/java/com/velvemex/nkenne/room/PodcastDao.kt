/*
 * Room data access object for the podcast table, mirroring the lesson DAO without an update
 * method.
 */
package com.velvemex.nkenne.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvemex.nkenne.data.Podcast
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PodcastDao {
    /**
     * REPLACE overwrites a row with the same key; the returned Long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(item: Podcast): Long

    /**
     * Podcasts are looked up by a String _id and return null when absent.
     */
    @Query("SELECT * FROM podcast WHERE _id = :podcastId")
    abstract suspend fun get(podcastId: String): Podcast?

    @Query("SELECT * FROM podcast")
    abstract fun all(): Flow<List<Podcast>>

    @Delete
    abstract suspend fun delete(podcast: Podcast)

    @Transaction
    @Query("""DELETE FROM podcast""")
    abstract suspend fun nuke()
}
