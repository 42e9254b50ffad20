/*
 * Lets an argument holder build its own Intent; both launch overloads pass intent() to the launch
 * extension.
 */
package com.velvemex.nkenne.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvemex.nkenne.extension.launch

interface ActivityArgs {
     fun intent(context: Context): Intent
    fun launch(activity: Activity) {
        activity.launch(intent(activity))
    }

    fun launch(context: Context, options: Bundle? = null) {
        context.launch(intent(context))
    }
}
