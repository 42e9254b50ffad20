/*
 * Suspends the calling coroutine for 500 ms, longer than the reminder wait; cancellable.
 */
package com.velvemex.nkenne.activities.main

import kotlinx.coroutines.delay

internal suspend fun lessonSharingTask() {
    delay(500)
}
