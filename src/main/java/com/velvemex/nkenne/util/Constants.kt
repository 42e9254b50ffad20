package com.velvemex.nkenne.util

import com.velvemex.nkenne.data.User
import java.util.Calendar

/**
 * Process-wide values shared between screens; all of them are lost when the process ends.
 */
object Constants {

    /**
     * The support team account (id 70), shown first in the followed-users row of the community
     * tab with the app name and the approved tick.
     */
    val USER = User(id = 70L, isSupport = true)

    /**
     * Referral id taken from a dynamic link, sent with the next sign-up or social sign-in and
     * cleared once that succeeds.
     */
    var referralId: Long? = null

    /**
     * Set by the auth screen before going back: true opens login, false opens sign-up, null opens
     * neither.
     */
    var showLogin: Boolean? = null

    /**
     * Id of the user whose chat is on screen, so no notification is shown for its messages.
     */
    var currentUserOpenChatId: Long? = null

    /**
     * One shared instance: callers overwrite its time before reading it.
     */
    @get:JvmName("sharedCalendar")
    val calendar: Calendar = Calendar.getInstance()

    fun getCalendar(): Calendar = calendar

    private val values = mutableMapOf<String, Any?>()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    /**
     * Hands a value over once: reading a key removes it, so the next screen that reads it sees
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values.remove(key) as T?
}
