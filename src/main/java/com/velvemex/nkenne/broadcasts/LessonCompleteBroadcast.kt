/*
 * Receives lesson-complete broadcasts and passes the lesson id carried in the intent to a
 * callback.
 */
package com.velvemex.nkenne.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LessonCompleteBroadcast(private val onReceived: (id: Long) -> Unit = {}) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Falls back to -1 when the intent is null or has no lesson_id extra.
        val id = intent?.getLongExtra("lesson_id", -1L) ?: -1L
        onReceived(id)
    }
}
