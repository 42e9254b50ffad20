/*
 * Maps Lesson objects to rows of the lessons_new SQLite table through Room and back again. Writes
 * go through three statement adapters built once in the constructor (an insert-or-replace, a
 * delete by lesson_id and a full-row update by lesson_id) plus one shared statement that empties
 * the table, and each write runs as a suspend call inside its own transaction. Reads select every
 * column and rebuild a Lesson field by field, passing skills and play time through
 * LessonSkillConverter and PlayTimeConverter in both directions so stored text and read values
 * stay in step. The list query is a Flow that re-runs whenever lessons_new changes, while get
 * fetches one lesson once.
 */
package com.velvemex.nkenne.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvemex.nkenne.data.Lesson;
import com.velvemex.nkenne.data.Skill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl extends LessonDao {
  // Every adapter, transaction and query in this class runs against this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the twenty-column statement text
  // is created only once per DAO.
  private final EntityInsertionAdapter<Lesson> __insertionAdapterOfLesson;

  private final EntityDeletionOrUpdateAdapter<Lesson> __deletionAdapterOfLesson;

  private final EntityDeletionOrUpdateAdapter<Lesson> __updateAdapterOfLesson;

  // Holds the table-wide delete used by nuke; each acquire of it must be paired with a release, as
  // nuke does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public LessonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The three adapters differ only in their SQL and which placeholders they bind; insert and
    // update bind the same twenty values in the same order.
    this.__insertionAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the placeholder numbers used by bind: 1 is lesson_id, 13 is
        // skills, 16 is playTime and 20 is isLessonPlayable. OR REPLACE means a row that clashes
        // on a unique or primary key column is deleted and this one written, instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `lessons_new` (`lesson_id`,`title`,`description`,`new_words`,`phrases`,`Concepts`,`video_path`,`featured_image_path`,`isPremium`,`level_id`,`lesson_no`,`language_id`,`skills`,`created_at`,`size`,`playTime`,`audio_path`,`caption_path`,`offline_cations`,`isLessonPlayable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Lesson value) {
        // The id is bound as given, so a lesson is stored under its own lesson_id.
        statement.bindLong(1, value.getId());
        // Each nullable text column gets an explicit NULL bind when its getter returns null, so
        // bindString is only ever handed non-null text.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getNewWords() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNewWords());
        }
        if (value.getPhrases() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPhrases());
        }
        if (value.getConcepts() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getConcepts());
        }
        if (value.getVideoPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVideoPath());
        }
        if (value.getFeatureImagePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFeatureImagePath());
        }
        // SQLite has no boolean type, so isPremium is stored as 1 for true and 0 for false; the
        // readers below treat any non-zero value as true.
        final int _tmp = value.isPremium() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, value.getLevelId());
        statement.bindLong(11, value.getLessonNo());
        statement.bindLong(12, value.getLanguageId());
        // The skills list becomes one text value through LessonSkillConverter; the same
        // converter's from-method reads it back in all and get, so the two directions must stay
        // matched.
        final String _tmp_1 = LessonSkillConverter.INSTANCE.toLessonSkillSerialization(value.getSkills());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        statement.bindLong(14, value.getCreatedAt());
        statement.bindLong(15, value.getSize());
        // Play time is stored as text through PlayTimeConverter, and a null result from the
        // converter is written as NULL.
        final String _tmp_2 = PlayTimeConverter.INSTANCE.toLessonPlayTimeSerialization(value.getPlayTime());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        if (value.getAudioPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAudioPath());
        }
        if (value.getCaptionPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCaptionPath());
        }
        if (value.getOfflineCaptions() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getOfflineCaptions());
        }
        // Stored as 1 or 0 like isPremium.
        final int _tmp_3 = value.isLessonPlayable() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
      }
    };
    // Only the key is bound for deletion, so the rest of the passed Lesson may hold any values.
    this.__deletionAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A lesson whose id has no matching row deletes nothing and raises no error.
        return "DELETE FROM `lessons_new` WHERE `lesson_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Lesson value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Rewrites a whole stored row from a Lesson, matched by its id.
    this.__updateAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all twenty columns, including lesson_id to its current value, on the row whose
        // lesson_id equals placeholder 21. OR ABORT makes a constraint failure throw and undo this
        // statement, and since update then never marks its transaction successful, nothing is
        // kept.
        return "UPDATE OR ABORT `lessons_new` SET `lesson_id` = ?,`title` = ?,`description` = ?,`new_words` = ?,`phrases` = ?,`Concepts` = ?,`video_path` = ?,`featured_image_path` = ?,`isPremium` = ?,`level_id` = ?,`lesson_no` = ?,`language_id` = ?,`skills` = ?,`created_at` = ?,`size` = ?,`playTime` = ?,`audio_path` = ?,`caption_path` = ?,`offline_cations` = ?,`isLessonPlayable` = ? WHERE `lesson_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Lesson value) {
        // Placeholders 1 to 20 follow the same order as the insert binding; keep both in step with
        // the column lists in their SQL.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getNewWords() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNewWords());
        }
        if (value.getPhrases() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPhrases());
        }
        if (value.getConcepts() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getConcepts());
        }
        if (value.getVideoPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVideoPath());
        }
        if (value.getFeatureImagePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFeatureImagePath());
        }
        final int _tmp = value.isPremium() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, value.getLevelId());
        statement.bindLong(11, value.getLessonNo());
        statement.bindLong(12, value.getLanguageId());
        final String _tmp_1 = LessonSkillConverter.INSTANCE.toLessonSkillSerialization(value.getSkills());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        statement.bindLong(14, value.getCreatedAt());
        statement.bindLong(15, value.getSize());
        final String _tmp_2 = PlayTimeConverter.INSTANCE.toLessonPlayTimeSerialization(value.getPlayTime());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        if (value.getAudioPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAudioPath());
        }
        if (value.getCaptionPath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCaptionPath());
        }
        if (value.getOfflineCaptions() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getOfflineCaptions());
        }
        final int _tmp_3 = value.isLessonPlayable() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        // Placeholder 21 is the WHERE key, bound to the same id as placeholder 1, so an update
        // cannot move a lesson to a new id. Example: a Lesson with id 7 binds 7 at 1 and at 21, so
        // only row 7 is rewritten.
        statement.bindLong(21, value.getId());
      }
    };
    // Shared statement rather than adapter because it binds nothing and touches every row.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of lessons_new is removed.
        final String _query = "delete from lessons_new";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Lesson lesson, final Continuation<? super Long> $completion) {
    // The true flag runs the callable in Room's transaction context off the caller's thread; the
    // explicit begin and end below make the insert and its result one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the written row; with OR REPLACE, an existing
          // lesson with the same id is replaced and the new row's id comes back.
          final Long _result = __insertionAdapterOfLesson.insertAndReturnId(lesson);
          // Marking success before endTransaction makes it commit; if the insert throws, this line
          // is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Lesson lesson, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows from handle is discarded, so the call completes with Unit
          // whether or not a row matched.
          __deletionAdapterOfLesson.handle(lesson);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Lesson lesson, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of changed rows is dropped, so updating a lesson that is not
          // stored completes quietly with nothing written.
          __updateAdapterOfLesson.handle(lesson);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object nuke(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction would roll the table-wide delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Lesson>> all() {
    // Rows come back in ascending lesson_id order, so the emitted list follows ids rather than
    // insertion order.
    final String _sql = "select * from lessons_new order by lesson_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which table to watch: each committed change to lessons_new,
    // including inserts, updates, deletes and nuke from this class, re-runs call and emits a fresh
    // list. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"lessons_new"}, new Callable<List<Lesson>>() {
      @Override
      public List<Lesson> call() throws Exception {
        // The cursor is closed after each run, but the bound query is kept because the Flow runs
        // call again on every change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so select * maps correctly whatever
          // the table's column order; a missing column throws instead of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNewWords = CursorUtil.getColumnIndexOrThrow(_cursor, "new_words");
          final int _cursorIndexOfPhrases = CursorUtil.getColumnIndexOrThrow(_cursor, "phrases");
          final int _cursorIndexOfConcepts = CursorUtil.getColumnIndexOrThrow(_cursor, "Concepts");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfFeatureImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image_path");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final int _cursorIndexOfLessonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_no");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfSkills = CursorUtil.getColumnIndexOrThrow(_cursor, "skills");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_path");
          final int _cursorIndexOfCaptionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_path");
          final int _cursorIndexOfOfflineCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_cations");
          final int _cursorIndexOfIsLessonPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLessonPlayable");
          // Sized from the cursor's row count; an empty table gives an empty list, not null.
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpNewWords;
            if (_cursor.isNull(_cursorIndexOfNewWords)) {
              _tmpNewWords = null;
            } else {
              _tmpNewWords = _cursor.getString(_cursorIndexOfNewWords);
            }
            final String _tmpPhrases;
            if (_cursor.isNull(_cursorIndexOfPhrases)) {
              _tmpPhrases = null;
            } else {
              _tmpPhrases = _cursor.getString(_cursorIndexOfPhrases);
            }
            final String _tmpConcepts;
            if (_cursor.isNull(_cursorIndexOfConcepts)) {
              _tmpConcepts = null;
            } else {
              _tmpConcepts = _cursor.getString(_cursorIndexOfConcepts);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final String _tmpFeatureImagePath;
            if (_cursor.isNull(_cursorIndexOfFeatureImagePath)) {
              _tmpFeatureImagePath = null;
            } else {
              _tmpFeatureImagePath = _cursor.getString(_cursorIndexOfFeatureImagePath);
            }
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPremium);
            // Example: a stored 1 gives true, 0 gives false, and any other non-zero number such as
            // 2 also gives true.
            _tmpIsPremium = _tmp != 0;
            final int _tmpLevelId;
            // level_id is read as an int while lesson_no and language_id are read as long,
            // matching the types the Lesson constructor takes.
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final long _tmpLessonNo;
            _tmpLessonNo = _cursor.getLong(_cursorIndexOfLessonNo);
            final long _tmpLanguageId;
            _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
            final List<Skill> _tmpSkills;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSkills)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSkills);
            }
            // A NULL skills column reaches the converter as null, and the list used is whatever
            // fromLessonSkillSerialization returns for it.
            _tmpSkills = LessonSkillConverter.INSTANCE.fromLessonSkillSerialization(_tmp_1);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            final String _tmpCaptionPath;
            if (_cursor.isNull(_cursorIndexOfCaptionPath)) {
              _tmpCaptionPath = null;
            } else {
              _tmpCaptionPath = _cursor.getString(_cursorIndexOfCaptionPath);
            }
            final String _tmpOfflineCaptions;
            if (_cursor.isNull(_cursorIndexOfOfflineCaptions)) {
              _tmpOfflineCaptions = null;
            } else {
              _tmpOfflineCaptions = _cursor.getString(_cursorIndexOfOfflineCaptions);
            }
            // The constructor takes eighteen values and neither play time nor isLessonPlayable is
            // among them, so both are set through setters after construction.
            final Lesson _item = new Lesson(_tmpId,_tmpTitle,_tmpDescription,_tmpNewWords,_tmpPhrases,_tmpConcepts,_tmpVideoPath,_tmpFeatureImagePath,_tmpIsPremium,_tmpLevelId,_tmpLessonNo,_tmpLanguageId,_tmpSkills,_tmpCreatedAt,_tmpSize,_tmpAudioPath,_tmpCaptionPath,_tmpOfflineCaptions);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlayTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlayTime);
            }
            // playTime is read only here because it can only be applied once the Lesson exists; a
            // NULL column reaches the converter as null.
            _item.setPlayTime(PlayTimeConverter.INSTANCE.fromLessonPlayTimeSerialization(_tmp_2));
            final boolean _tmpIsLessonPlayable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLessonPlayable);
            _tmpIsLessonPlayable = _tmp_3 != 0;
            _item.setLessonPlayable(_tmpIsLessonPlayable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only when this callable is finalized, since every Flow
      // emission reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object get(final long lessonId, final Continuation<? super Lesson> $completion) {
    // Placeholder 1 is the only argument, so the pooled query is acquired with room for one
    // binding.
    final String _sql = "select * from lessons_new where lesson_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    // The signal lets Room abort the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means this single read opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lesson>() {
      @Override
      public Lesson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup as in all, so both readers build identical Lessons from the
          // same row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNewWords = CursorUtil.getColumnIndexOrThrow(_cursor, "new_words");
          final int _cursorIndexOfPhrases = CursorUtil.getColumnIndexOrThrow(_cursor, "phrases");
          final int _cursorIndexOfConcepts = CursorUtil.getColumnIndexOrThrow(_cursor, "Concepts");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfFeatureImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image_path");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final int _cursorIndexOfLessonNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_no");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfSkills = CursorUtil.getColumnIndexOrThrow(_cursor, "skills");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_path");
          final int _cursorIndexOfCaptionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_path");
          final int _cursorIndexOfOfflineCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_cations");
          final int _cursorIndexOfIsLessonPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLessonPlayable");
          final Lesson _result;
          // moveToFirst reads at most one row; if lesson_id matched several only the first is
          // used, and no match leads to null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpNewWords;
            if (_cursor.isNull(_cursorIndexOfNewWords)) {
              _tmpNewWords = null;
            } else {
              _tmpNewWords = _cursor.getString(_cursorIndexOfNewWords);
            }
            final String _tmpPhrases;
            if (_cursor.isNull(_cursorIndexOfPhrases)) {
              _tmpPhrases = null;
            } else {
              _tmpPhrases = _cursor.getString(_cursorIndexOfPhrases);
            }
            final String _tmpConcepts;
            if (_cursor.isNull(_cursorIndexOfConcepts)) {
              _tmpConcepts = null;
            } else {
              _tmpConcepts = _cursor.getString(_cursorIndexOfConcepts);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final String _tmpFeatureImagePath;
            if (_cursor.isNull(_cursorIndexOfFeatureImagePath)) {
              _tmpFeatureImagePath = null;
            } else {
              _tmpFeatureImagePath = _cursor.getString(_cursorIndexOfFeatureImagePath);
            }
            final boolean _tmpIsPremium;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPremium);
            _tmpIsPremium = _tmp != 0;
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final long _tmpLessonNo;
            _tmpLessonNo = _cursor.getLong(_cursorIndexOfLessonNo);
            final long _tmpLanguageId;
            _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
            final List<Skill> _tmpSkills;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSkills)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSkills);
            }
            _tmpSkills = LessonSkillConverter.INSTANCE.fromLessonSkillSerialization(_tmp_1);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            final String _tmpCaptionPath;
            if (_cursor.isNull(_cursorIndexOfCaptionPath)) {
              _tmpCaptionPath = null;
            } else {
              _tmpCaptionPath = _cursor.getString(_cursorIndexOfCaptionPath);
            }
            final String _tmpOfflineCaptions;
            if (_cursor.isNull(_cursorIndexOfOfflineCaptions)) {
              _tmpOfflineCaptions = null;
            } else {
              _tmpOfflineCaptions = _cursor.getString(_cursorIndexOfOfflineCaptions);
            }
            // Built from the same eighteen values as in all, with play time and playability
            // applied by the setters below.
            _result = new Lesson(_tmpId,_tmpTitle,_tmpDescription,_tmpNewWords,_tmpPhrases,_tmpConcepts,_tmpVideoPath,_tmpFeatureImagePath,_tmpIsPremium,_tmpLevelId,_tmpLessonNo,_tmpLanguageId,_tmpSkills,_tmpCreatedAt,_tmpSize,_tmpAudioPath,_tmpCaptionPath,_tmpOfflineCaptions);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlayTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlayTime);
            }
            _result.setPlayTime(PlayTimeConverter.INSTANCE.fromLessonPlayTimeSerialization(_tmp_2));
            final boolean _tmpIsLessonPlayable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLessonPlayable);
            _tmpIsLessonPlayable = _tmp_3 != 0;
            _result.setLessonPlayable(_tmpIsLessonPlayable);
          } else {
            // No row for lessonId: the call completes with null rather than throwing, so callers
            // must check for it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike all, this one-shot query releases its statement as soon as the cursor closes,
          // because it never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converters used above are reached through their INSTANCE objects, and this list names
    // none.
    return Collections.emptyList();
  }
}
