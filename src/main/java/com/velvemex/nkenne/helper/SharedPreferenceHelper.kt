package com.velvemex.nkenne.helper

import android.content.Context
import androidx.core.content.edit
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import java.time.Duration
import java.time.Instant
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Keeps every value the app stores in shared preferences
 */
class SharedPreferenceHelper private constructor(context: Context) :
    BasePreferenceHelper<User>(context, serializer()) {


    /**
     * We are using this method to know the number of times user is opening the lesson details
     *
     * Until and unless user opening lesson details two times we won't show app share dialog
     * @return Int
     */
    private fun getCurrentLessonDetailOpenCount(): Int {
        // Returns the count before bumping it and starts at 1, so the first call returns 1 and
        // stores 2, and the second returns 2 and stores 3.
        val lessonCount =
            sharedPreference.getInt(
                CURRENT_LESSON_DETAIL_OPEN_COUNT,
                1
            )
        // apply writes to disk in the background, and later reads in this process see the new
        // value at once.
        val edit = sharedPreference.edit()
        edit.putInt(CURRENT_LESSON_DETAIL_OPEN_COUNT, lessonCount + 1)
        edit.apply()
        return lessonCount
    }


    /**
     * Returns is user is opening the lesson for first time or not
     *
     * @return Boolean
     */
    fun isUserFirstTimeOnLesson(): Boolean {
        return sharedPreference.getBoolean(
            IS_USER_FIRST_TIME_ON_LESSON,
            true
        )
    }


    fun isUserComingAfterFirstLaunch(): Boolean {
        return sharedPreference.getBoolean(IS_USER_COMING_AFTER_FIRST_LAUNCH, true)
    }

    fun getShowDiscountPopTime(): Boolean {
        // With no stored time the start is the epoch, so this is true until
        // setTimeToShowDiscountPopup is first called; 72 hours is three days.
        val time = Duration.between(
            Instant.ofEpochMilli(sharedPreference.getLong(SHOW_DISCOUNT_POPUP_TIME, 0L)),
            Instant.ofEpochMilli(System.currentTimeMillis())
        ).toHours()
        return time >= 72
    }

    fun hasDiscountPopupReIntervalPassed(interval: Double): Boolean {
        val time = convertDoubleIntoSeconds(interval)
        println("Minutes passed $time ")
        val difference = Duration.between(
            Instant.ofEpochMilli(sharedPreference.getLong(SHOW_DISCOUNT_POPUP_TIME, 0L)),
            Instant.ofEpochMilli(System.currentTimeMillis())
        ).seconds
        println(difference)
        // Compared in seconds against the interval, which is given in hours and converted by
        // convertDoubleIntoSeconds; with no stored time the difference counts from the epoch.
        val passedTime = Duration.between(
            Instant.ofEpochMilli(sharedPreference.getLong(SHOW_DISCOUNT_POPUP_TIME, 0L)),
            Instant.ofEpochMilli(System.currentTimeMillis())
        ).seconds
        return passedTime >= time
    }

    // Converts hours given as a decimal number into seconds
    private fun convertDoubleIntoSeconds(timeInDouble: Double): Long {
        // Example: 2.26 gives 2 hours, 15.6 minutes, 15 whole minutes and 36 seconds, so 7200 +
        // 900 + 36 = 8136.
        val hours = timeInDouble.toLong()
        val minutes = (timeInDouble - hours) * 60
        val wholeMinutes = floor(minutes).roundToInt()
        val seconds = (minutes - wholeMinutes) * 60
        return (hours * 3600) + (wholeMinutes * 60) + seconds.roundToInt()
    }

    fun getGetBasePlanId(): String? {
        return sharedPreference.getString(
            BASE_PLAN_ID, null
        )
    }

    /**
     * Returns whether the user has not finished the flash cards yet
     *
     * @return Boolean
     */
    fun isUserFirstTimeFinishFlashCard(): Boolean {
        return sharedPreference.getBoolean(
            IS_USER_FIRST_TIME_FLASH_CARD_FINISH,
            true
        )
    }


    /**
     * Checks if the user has not seen the tutor layout yet
     *
     * @return Boolean
     */
    fun isUserHaveNotSeenTutorLayout(): Boolean {
        return sharedPreference.getBoolean(IS_USER_HAVE_SEEN_TUTOR_LAYOUT, true)
    }

    /**
     * Checks if need to show app share dialog
     *
     * The dialog is shown only while it is not disabled and once the lesson details
     * have been opened at least two times; every call counts as one opening
     *
     * @return Boolean
     */
    fun isNeedToShowAppShareDialog(): Boolean {
        val result =
            sharedPreference.getBoolean(
                IS_NEED_TO_SHOW_APP_SHARE_DIALOG,
                true
            )
        // The count is read and bumped on every call, even when the dialog is disabled, so each
        // call counts as one opening whatever the result.
        val currentLessonOpenCount = getCurrentLessonDetailOpenCount()
        return if (result) {
            currentLessonOpenCount >= 2
        } else false
    }


    /**
     * Gets the current date and time in ms
     *
     * @return Long
     */
    private fun currentTimeInMillis(): Long {
        // Get current date & time in ms
        return System.currentTimeMillis()
    }


    /**
     * We are checking if the given time interval crosses or not
     * If the interval is crossed we will return true
     * If the interval is not crossed we return false
     *
     * @return Boolean
     */
    fun isNeedToShowReviewPopup(): Boolean {
        // Get the timestamp for the last time we showed our review sheet
        val lastDate = sharedPreference.getLong(
            LAST_DATE_TIME_TO_SHOW_REVIEW_SHEET,
            0L
        )

        // If lastDate == 0L, it means we have never shown it so set the last date & time to now, then return
        if (lastDate == 0L) {
            // A missing timestamp reads as 0, so the first call only starts the clock and the
            // sheet can first appear two weeks later.
            val edit = sharedPreference.edit()
            edit.putLong(
                LAST_DATE_TIME_TO_SHOW_REVIEW_SHEET,
                currentTimeInMillis()
            )
            edit.apply()
            return false
        }

        // Check if the new last_shown_on date has passed 2 weeks
        val isTwoWeeksPassed = (currentTimeInMillis() - lastDate) >= TWO_WEEK_MILLIS

        // Restarting the clock on a true result means the next true comes no sooner than another
        // two weeks.
        if (isTwoWeeksPassed) {
            // Means 2 weeks have passed since we last showed the review sheet. So we set
            // the new last_shown_on date & time to now
            val edit = sharedPreference.edit()
            edit.putLong(
                LAST_DATE_TIME_TO_SHOW_REVIEW_SHEET,
                currentTimeInMillis()
            )
            edit.apply()
        }

        return isTwoWeeksPassed
    }


    /**
     * Return all the lesson that are playing for every language
     *
     * @return Map<String, Long>?
     */
    private fun getLessonPlayingMap(): Map<String, Long>? {
        val serialized = sharedPreference.getString(
            USER_CONTINUE_LESSON,
            null
        )
        // Keys are language ids as strings, because JSON object keys are strings; a missing or
        // empty value means no lesson is saved for any language.
        if (serialized.isNullOrEmpty()) return null
        return Json.decodeFromString(
            MapSerializer(
                String.serializer(),
                Long.serializer()
            ), serialized
        )
    }


    /**
     * We are using this function to disable the app share dialog
     *
     */
    fun disableAppSharePopup() {
        val edit = sharedPreference.edit()
        edit.putBoolean(
            IS_NEED_TO_SHOW_APP_SHARE_DIALOG,
            false
        )
        edit.apply()
    }


    /**
     * Marks that the user has already opened a lesson
     *
     */
    fun disableFirstTimeOpenLesson() {
        val edit = sharedPreference.edit()
        edit.putBoolean(
            IS_USER_FIRST_TIME_ON_LESSON,
            false
        )
        edit.apply()
    }

    fun setBasePlanID(basePlanId: String?) {
        val edit = sharedPreference.edit()
        // Passing null removes the key, so getGetBasePlanId returns null again.
        edit.putString(
            BASE_PLAN_ID,
            basePlanId
        )
        edit.apply()
    }

    fun setTimeToShowDiscountPopup() {
        val edit = sharedPreference.edit()
        edit.putLong(
            SHOW_DISCOUNT_POPUP_TIME,
            System.currentTimeMillis()
        )
        edit.apply()
    }

    /**
     * Marks that the user has already finished the flash cards
     *
     */
    fun disableFirstTimeFinishFlashCard() {
        val edit = sharedPreference.edit()
        edit.putBoolean(
            IS_USER_FIRST_TIME_FLASH_CARD_FINISH,
            false
        )
        edit.apply()
    }


    /**
     * Marks that the user is no longer coming after the first app launch
     *
     * Here we store this value as false
     */
    fun disableUserComingAfterFirstAppLaunch() {
        val edit = sharedPreference.edit()
        edit.putBoolean(
            IS_USER_COMING_AFTER_FIRST_LAUNCH,
            false
        )
        edit.apply()
    }

    /**
     * Marks that the user has seen the tutor layout
     *
     */
    fun userHaveSeenTutorLayout() {
        // Stores false because isUserHaveNotSeenTutorLayout reads this key as "not seen yet", with
        // true as the default.
        val edit = sharedPreference.edit()
        edit.putBoolean(
            IS_USER_HAVE_SEEN_TUTOR_LAYOUT,
            false
        )
        edit.apply()
    }

    /**
     * Stores the language the user wants to learn
     *
     * @param language Language
     */
    suspend fun language(language: Language) = withContext(dispatcher) {
        val serialized = language.toSerialize()
        val edit = sharedPreference.edit()
        edit.putString(
            LEARNING_LANGUAGE,
            serialized
        )
        edit.apply()
    }


    /**
     * Return the language that user wants to learn
     *
     * @return Language?
     */
    suspend fun language(): Language? = withContext(dispatcher) {
        val language = sharedPreference.getString(
            LEARNING_LANGUAGE,
            null
        )?.let { Json.decodeFromString<Language>(it) }
        language
    }

    suspend fun freeLesson(lesson: Set<String>) = withContext(dispatcher) {
        sharedPreference.edit { putStringSet(FREE_LESSON, lesson) }
    }

    suspend fun freeLesson(): Set<String>? = withContext(dispatcher) {
        sharedPreference.getStringSet(FREE_LESSON, null)
    }


    /**
     * Return the id of current playing lesson
     * It return -1 if not any lesson id found
     *
     * @return Long
     */
    suspend fun currentLessonPlayingId(): Long {
        // -1 covers a missing map, no chosen language, and no entry for that language.
        val map = getLessonPlayingMap() ?: return -1
        val id = language()?.let { map[it.id.toString()] }
        return id ?: -1
    }


    /**
     * Saves the current lesson id of a particular language
     *
     * @param lessonId Long
     */
    suspend fun saveCurrentLessonPlayingId(lessonId: Long) {
        val map = getLessonPlayingMap()?.toMutableMap() ?: mutableMapOf()
        // Without a chosen language nothing is saved; otherwise the lesson for that language is
        // replaced and other languages keep theirs.
        val language = language() ?: return
        map[language.id.toString()] = lessonId
        val edit = sharedPreference.edit()
        val serialize = Json.encodeToString(
            MapSerializer(
                String.serializer(),
                Long.serializer()
            ), map
        )
        edit.putString(
            USER_CONTINUE_LESSON,
            serialize
        )
        edit.apply()
    }

    fun saveCurrentDayGoal(key: String, seconds: Long) {
        // Adds to the total already kept under the caller's key, so repeated calls accumulate
        // rather than replace.
        val timeSpent = getCurrentGoalTime(key) + seconds
        val edit = sharedPreference.edit()
        edit.putLong(
            key,
            timeSpent
        )
        edit.apply()
    }

    fun getCurrentGoalTime(key: String): Long {
        return sharedPreference.getLong(key, 0)
    }

    suspend fun saveIsUserLessonPlayed(isPlayed: Boolean) {
        val edit = sharedPreference.edit()
        edit.putBoolean(IS_USER_LESSON_PLAYED, isPlayed)
        edit.apply()
    }

    fun isUserLessonPlayed(): Boolean {
        return sharedPreference.getBoolean(IS_USER_LESSON_PLAYED, false)
    }

    companion object {
        private var instance: SharedPreferenceHelper? = null

        /**
         * One helper per process; only the context given on the first call is used.
         */
        fun instance(context: Context): SharedPreferenceHelper {
            return instance ?: synchronized(this) {
                instance ?: SharedPreferenceHelper(
                    context
                ).also { instance = it }
            }
        }

        /**
         * Stored values are found only by these exact strings, so renaming one drops what users
         * already have.
         */
        private const val CURRENT_LESSON_DETAIL_OPEN_COUNT =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.current_lesson_detail_open_count"
        private const val IS_USER_FIRST_TIME_ON_LESSON =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.is_user_first_time_on_lesson"
        private const val IS_USER_FIRST_TIME_FLASH_CARD_FINISH =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.is_user_first_time_flash_card_finished"
        private const val IS_NEED_TO_SHOW_APP_SHARE_DIALOG =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.is_need_to_show_app_share_dialog"
        private const val IS_USER_COMING_AFTER_FIRST_LAUNCH = "IS_USER_COMING_AFTER_FIRST_LAUNCH"
        private const val SHOW_DISCOUNT_POPUP_TIME = "SHOW_DISCOUNT_POPUP_TIME"
        private const val BASE_PLAN_ID = "BASE_PLAN_ID"
        private const val LAST_DATE_TIME_TO_SHOW_REVIEW_SHEET =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.last_date_time_to_show_review_sheet"
        /**
         * 1000 * 60 * 60 * 24 * 14 = 1,209,600,000, which still fits in an Int.
         */
        private const val TWO_WEEK_MILLIS = 1000 * 60 * 60 * 24 * 14
        private const val LEARNING_LANGUAGE =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.learning_language"
        private const val USER_CONTINUE_LESSON =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.user_continue_lesson"
        private const val IS_USER_HAVE_SEEN_TUTOR_LAYOUT =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.is_user_have_seen_tutor_layout"
        private const val FREE_LESSON =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.free_lesson"
        private const val IS_USER_LESSON_PLAYED =
            "com.velvemex.nkenne.helper.SharedPreferenceHelper.is_user_lesson_played"
    }
}
