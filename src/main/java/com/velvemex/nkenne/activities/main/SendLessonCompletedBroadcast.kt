/*
 * Broadcasts a lesson-completed intent carrying the given lesson id under the extra key lesson_id,
 * sent through the application context.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import android.content.Intent

internal fun sendLessonCompletedBroadcast(
    paramValue: Long,
    model: MainActivityViewModel
) {
    val intent = Intent("com.velvemex.nkenne.lesson_completed")
    intent.putExtra("lesson_id", paramValue)
    model.getApplication<Application>().applicationContext.sendBroadcast(intent)
}
