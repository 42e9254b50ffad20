/*
 * Room database holding the lesson and podcast tables, wiring in three type converters for dates,
 * play times and skill lists.
 */
package com.velvemex.nkenne.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Podcast

/**
 * With exportSchema false no schema file is written; changing an entity needs a version bump and a
 * migration.
 */
@Database(entities = [Lesson::class, Podcast::class], version = 1, exportSchema = false)
@TypeConverters(PlayTimeConverter::class, DateConverter::class, LessonSkillConverter::class)
abstract class NkenneRoomDatabase : RoomDatabase() {

    abstract fun lessonDao(): LessonDao
    abstract fun podcastDao(): PodcastDao
}
