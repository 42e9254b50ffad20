/*
 * A TimerTask that hops to the main thread and saves the seconds elapsed since the activity's
 * start timestamp as today's goal time. It then plays a feedback sound, sends a notification and
 * shows the goal-complete dialog.
 */
package com.velvemex.nkenne.activities.main

import android.os.Handler
import android.os.Looper
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import java.util.TimerTask

/**
 * Saves today's learning time and celebrates the completed daily goal on the main thread.
 */
class GoalCompletionTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        // run() executes on the timer's own thread, so all activity and UI work is posted to the
        // main looper.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // Integer division truncates, so 90,500 ms elapsed saves 90 seconds.
            val secondsDiff = ((System.currentTimeMillis() - (activity.startTimeStamp
                ?: 1L)) / 1000)
            activity.sharedPrefHelper.saveCurrentDayGoal(
                activity.getTodayDate(System.currentTimeMillis()),
                secondsDiff
            )

            activity.triggerCustomHapticFeedback(
                true,
                false,
                R.raw.feedback_tada
            )
            activity.sendGoalCompletionNotification(activity)
            activity.dialogHelper.showGoalCompleteDialog(activity)
        }
    }
}
