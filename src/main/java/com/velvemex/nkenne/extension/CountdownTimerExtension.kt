/*
 * Shows a live countdown to a discount's end date in four text views, refreshed each second by a
 * CountDownTimer. Detaching the days view cancels the timer; running out calls the callback.
 */
package com.velvemex.nkenne.extension

import android.os.CountDownTimer
import android.view.View

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.data.DiscountPopupDetails

class CountdownTimerExtension {

    companion object {
        fun countDownTimer(
            remainingDaysText: MaterialTextView,
            remainingHoursText: MaterialTextView,
            remainingMinsText: MaterialTextView,
            remainingSecText: MaterialTextView,
            discountPopupDetails: DiscountPopupDetails?,
            onTimerEndCallback: () -> Unit = {}
        ) {
            println("DiscountEndDiscountDateTime...." + discountPopupDetails?.end_date?.toDate()?.time)

            // discountPopupDetails and its end_date must be non-null, or the !! throws; the
            // duration is the end time in epoch milliseconds minus now.
            val timer = object : CountDownTimer(
                discountPopupDetails?.end_date?.toDate()?.time!! - System.currentTimeMillis(),
                1000
            ) {
                // Splits remaining seconds by 60, 60 and 24: 90061000 ms is 90061 s, shown as 01
                // days, 01 hours, 01 minutes, 01 seconds. Values below 10 get a leading zero.
                override fun onTick(millisUntilFinished: Long) {
                    var timeRemaining: Long = millisUntilFinished / 1000
                    val counterSeconds: Long = timeRemaining % 60
                    timeRemaining /= 60
                    val counterMins: Long = timeRemaining % 60
                    timeRemaining /= 60
                    val counterHours: Long = timeRemaining % 24
                    timeRemaining /= 24
                    val counterDays: Long = timeRemaining
                    val daysText = if (counterDays > 9) counterDays.toString() else "0$counterDays"
                    val hoursText = if (counterHours > 9) counterHours.toString() else "0$counterHours"
                    val minsText = if (counterMins > 9) counterMins.toString() else "0$counterMins"
                    val secondsText = if (counterSeconds > 9) counterSeconds.toString() else "0$counterSeconds"

                    remainingDaysText.text = daysText
                    remainingHoursText.text = hoursText
                    remainingMinsText.text = minsText
                    remainingSecText.text = secondsText
                }

                override fun onFinish() {
                    // on finished
                    onTimerEndCallback()
                }
            }
            // The listener removes itself after cancelling, and nothing restarts the timer if the
            // view is attached again.
            remainingDaysText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    timer.cancel()
                    v.removeOnAttachStateChangeListener(this)
                }
            })
            timer.start()
        }
    }
}
