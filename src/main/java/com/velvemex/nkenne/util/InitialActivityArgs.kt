package com.velvemex.nkenne.util

import android.content.Context
import android.content.Intent
import com.velvemex.nkenne.activities.InitialActivity

/**
 * Opens InitialActivity in a new task, in place of the current one (used after logout).
 */
class InitialActivityArgs : ActivityArgs {
    override fun intent(context: Context): Intent =
        Intent(context, InitialActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
}
