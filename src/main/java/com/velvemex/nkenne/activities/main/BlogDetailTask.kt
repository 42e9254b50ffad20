/*
 * Suspends the calling coroutine for 300 ms without blocking its thread; cancellable.
 */
package com.velvemex.nkenne.activities.main

import kotlinx.coroutines.delay

internal suspend fun blogDetailTask() {
    delay(300)
}
