package com.velvemex.nkenne.activities.main

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, longer than the chat message, lesson reminder and blog detail waits; cancellable.
 */
internal suspend fun profileDetailTask() {
    delay(500)
}
