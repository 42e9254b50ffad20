/*
 * Registers with Koin one Room database and two DAO singletons, the lesson DAO and the podcast
 * DAO. Each DAO is fetched from that database through get(). Koin creates the database on first
 * request, so both DAOs share the same instance.
 */
package com.velvemex.nkenne.koinDI

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velvemex.nkenne.room.NkenneRoomDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val roomModule = module {

    val migrations = arrayOf<Migration>(
        object : Migration(1, 2) {
            // Old lesson rows are not copied: the table is dropped first and a new one is created,
            // so data from version 1 is not kept.
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQL statement to drop the table
                db.execSQL("DROP TABLE lessons")

                // SQL statement to create the table according to ver2 of the schema
                db.execSQL("CREATE TABLE IF NOT EXISTS lessons_new (isLessonPlayable INTEGER NOT NULL, video_path TEXT, level_id INTEGER NOT NULL, lesson_no INTEGER NOT NULL, description TEXT NOT NULL, created_at INTEGER NOT NULL, new_words TEXT NOT NULL, language_id INTEGER NOT NULL, title TEXT NOT NULL, lesson_id INTEGER PRIMARY KEY NOT NULL, caption_path TEXT, skills TEXT NOT NULL, Concepts TEXT NOT NULL, offline_cations TEXT, size INTEGER NOT NULL, audio_path TEXT, playTime TEXT, isPremium INTEGER NOT NULL, phrases TEXT NOT NULL, featured_image_path TEXT)")
            }
        }
    )

    // The application context is used so the database is not tied to one Activity's lifetime.
    single { createDatabase(androidApplication().applicationContext, migrations) }

    single {

        val nkenneRoomDatabase: NkenneRoomDatabase = get()
        nkenneRoomDatabase.lessonDao()
    }

    single { get<NkenneRoomDatabase>().podcastDao() }
}

/**
 * addMigrations is a vararg, so the array is spread with *. If Room finds no path among these
 * migrations when it opens the database, the open fails.
 */
private fun createDatabase(context: Context, migrations: Array<Migration>): NkenneRoomDatabase {

    val builder = Room.databaseBuilder(
        context,
        NkenneRoomDatabase::class.java,
        "nkenne_database"
    ).addMigrations(*migrations)

    return builder.build()
}
