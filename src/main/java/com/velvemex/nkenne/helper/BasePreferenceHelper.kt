package com.velvemex.nkenne.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Keeps the signed-in user (as JSON, through userSerializer) and the session values in the app's
 * shared preferences. A user is logged in while one is stored.
 */
abstract class BasePreferenceHelper<T>(
    context: Context,
    private val userSerializer: KSerializer<T>
) {

    protected val sharedPreference: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /** Preference reads and writes run on IO. */
    protected val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Read both as a property and as a function by callers; the getter is renamed on the JVM. */
    @get:JvmName("userLoggedIn")
    val isUserLoggedIn: Boolean
        get() = sharedPreference.contains(USER)

    fun isUserLoggedIn(): Boolean = isUserLoggedIn

    /**
     * True until first read, so the walkthrough is shown once per install; logout does not reset it.
     */
    val isNeedToShowWalkthrough: Boolean
        get() {
            val isNeeded = sharedPreference.getBoolean(IS_NEED_TO_SHOW_WALKTHROUGH, true)
            if (isNeeded) sharedPreference.edit { putBoolean(IS_NEED_TO_SHOW_WALKTHROUGH, false) }
            return isNeeded
        }

    suspend fun user(): T? = withContext(dispatcher) {
        sharedPreference.getString(USER, null)?.let { json.decodeFromString(userSerializer, it) }
    }

    /**
     * Replaces the stored user, which also marks the user as logged in.
     */
    suspend fun insertUser(user: T) = withContext(dispatcher) {
        sharedPreference.edit { putString(USER, json.encodeToString(userSerializer, user)) }
    }

    /**
     * The "id" of the stored user, or -1 when no user is stored.
     */
    fun getUserId(): Long {
        val stored = sharedPreference.getString(USER, null) ?: return -1L
        return runCatching {
            json.parseToJsonElement(stored).jsonObject["id"]?.jsonPrimitive?.longOrNull
        }.getOrNull() ?: -1L
    }

    fun userToken(): String? = sharedPreference.getString(USER_TOKEN, null)

    fun updateCredentials(token: String) {
        sharedPreference.edit { putString(USER_TOKEN, token) }
    }

    /**
     * Logout: removes every stored value except the walkthrough flag.
     */
    fun clear() {
        val isNeedToShowWalkthrough = sharedPreference.getBoolean(IS_NEED_TO_SHOW_WALKTHROUGH, true)
        sharedPreference.edit(commit = true) {
            this.clear()
            putBoolean(IS_NEED_TO_SHOW_WALKTHROUGH, isNeedToShowWalkthrough)
        }
    }

    private companion object {
        const val PREFERENCE_NAME = "com.velvemex.nkenne.helper.SharedPreferenceHelper"
        const val USER = "com.velvemex.nkenne.helper.BasePreferenceHelper.user"
        const val USER_TOKEN = "com.velvemex.nkenne.helper.BasePreferenceHelper.user_token"
        const val IS_NEED_TO_SHOW_WALKTHROUGH =
            "com.velvemex.nkenne.helper.BasePreferenceHelper.is_need_to_show_walkthrough"

        /** Fields the stored JSON has and the class no longer has are skipped. */
        val json = Json { ignoreUnknownKeys = true }
    }
}
