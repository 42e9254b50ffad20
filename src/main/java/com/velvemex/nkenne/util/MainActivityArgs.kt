package com.velvemex.nkenne.util

import android.content.Context
import android.content.Intent
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivity

/**
 * Opens MainActivity on top of the caller. The caller stays below it: the auth screen goes back to
 * InitialActivity to switch between login and sign-up.
 *
 * @param currentFragmentId start destination of the main navigation graph
 * @param showLogin given to the start destination as its is_for_login argument
 * @param navigationData destination name, then its arguments, opened once the graph is set
 */
class MainActivityArgs(
    val currentFragmentId: Int,
    val showLogin: Boolean,
    val navigationData: Array<String>? = null
) : ActivityArgs {

    operator fun component1() = currentFragmentId
    operator fun component2() = showLogin
    operator fun component3() = navigationData

    override fun intent(context: Context): Intent =
        Intent(context, MainActivity::class.java).apply {
            putExtra(START_NAVIGATION_ID, currentFragmentId)
            putExtra(IS_FOR_LOGIN, showLogin)
            navigationData?.let { putExtra(USER_NAVIGATION, it) }
        }

    companion object {
        /**
         * Keys are also written directly by notification intents, so they must stay as they are.
         */
        private const val START_NAVIGATION_ID = "com.velvemex.nkenne.util.MainActivityArgs_start_navigation_id"
        private const val IS_FOR_LOGIN = "com.velvemex.nkenne.util.MainActivityArgs_is_for_login"
        private const val USER_NAVIGATION = "com.velvemex.nkenne.util.MainActivityArgs_user_navigation"

        /**
         * An intent without a start id opens the main screen.
         */
        fun deserialize(intent: Intent): MainActivityArgs = MainActivityArgs(
            intent.getIntExtra(START_NAVIGATION_ID, R.id.main_navigation_id),
            intent.getBooleanExtra(IS_FOR_LOGIN, false),
            intent.getStringArrayExtra(USER_NAVIGATION)
        )
    }
}
