package com.velvemex.nkenne.activities.main

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, longer than steps 3, 4 and 7; cancellable.
 */
internal suspend fun profileDetailTask() {
    delay(500)
}
