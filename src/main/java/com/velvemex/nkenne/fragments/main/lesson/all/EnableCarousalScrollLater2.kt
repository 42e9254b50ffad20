package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.fragments.main.MainFragment

import kotlinx.coroutines.delay

/**
 * Suspends 200 ms, then sets carousalScrollListenerEnabled; nothing happens when no fragment is
 * set.
 */
suspend fun enableCarousalScrollLater2() {
    delay(200)
    MainFragment.lessonDetailSoundOnlyFragment?.carousalScrollListenerEnabled = true
}
