/*
 * Hosts the main navigation graph, picking its start destination and default arguments from the
 * launching intent, and tracks foreground time against the user's daily learning goal. onCreate
 * builds and assigns the graph, then launches coroutines for dialogs, force updates, lesson and
 * profile navigation, and observes reward events. onResume schedules a one-shot timer for the
 * seconds left in today's goal; onStop cancels it, stores the elapsed session seconds under
 * today's date and sends them to the view model. sendGoalCompletionNotification posts the goal
 * notification, first requesting POST_NOTIFICATIONS on API 33+ and posting from the permission
 * callback once it is granted.
 */
package com.velvemex.nkenne.activities.main

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.data.UserLearningTimelineBody
import com.velvemex.nkenne.extension.notificationManager
import com.velvemex.nkenne.fragments.RewardFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.MainActivityArgs
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Timer
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Reset in onCreate and onResume; onStop subtracts it from the current time to get the session
     * length, falling back to 1 when it is null.
     */
    var startTimeStamp: Long? = null


    /**
     * Non-null means a goal timer was already set up for this foreground session, so onResume
     * skips creating another; onStop cancels and clears it so the next resume recomputes from
     * stored progress.
     */
    private var goalTrackTimer: Timer? = null
    /**
     * Seconds left of today's goal as computed in onResume; the timer delay is this value times
     * 1000.
     */
    private var remainingTime: Long = 0L


    internal val koin = getKoin()

    internal val viewModel by viewModel<MainActivityViewModel>()

    internal val json by inject<Json>()

    lateinit var navController: NavController

    /**
     * Resolved from Koin's root scope as soon as the activity is constructed, not lazily like the
     * injected fields.
     */
    val sharedPrefHelper = koin.scopeRegistry.rootScope.get<SharedPreferenceHelper>()

    internal val dialogHelper by inject<MaterialDialogHelper>()

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; a denial does nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                sendLocalNotification(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Forces light mode, ignoring the system dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        this.startTimeStamp = System.currentTimeMillis()


        Firebase.initialize(this)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )

        val navHost =
            supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment

        navController = navHost.navController

        val navInflater = navController.navInflater

        val navGraph =
            navInflater.inflate(R.navigation.main_nav_graph)


        // Splits the intent into the start destination id, the login flag and optional arguments
        // used for navigation after the graph is set.
        val (startDestId, loginStatus, startArgs) = MainActivityArgs.deserialize(intent)

        val isMissedNotification = intent.getBooleanExtra("com.velvemex.nkenne.util.MainActivityArgs_is_missed_notification",false)

        Timber.d("Missed Notification $isMissedNotification")

        if (isMissedNotification){
            dialogHelper.showGoalCompleteDialog(this,R.layout.goal_missed_dialog)
        }

        navGraph.setStartDestination(startDestId)

        // is_for_login is only added when the start is not the language chooser; is_from_sign_up
        // always defaults to false.
        if (startDestId != R.id.fragment_language_chooser_page_navigation_id)
            navGraph.addArgument(
                "is_for_login",
                NavArgument.Builder().setDefaultValue(loginStatus).build()
            )

        navGraph.addArgument(
            "is_from_sign_up", NavArgument.Builder().setDefaultValue(false).build()
        )

        navController.graph = navGraph


        Timber.e("Navigation Data --> $startArgs")

        // Runs only after the graph is assigned, so the handler has a graph to navigate within.
        if (startArgs != null) {

            lifecycleScope.launch {

                UserNavigationHandler(startArgs, this@MainActivity).execute()
            }
        }

        // Each collector runs in its own coroutine so they proceed concurrently; all are cancelled
        // when the lifecycle is destroyed.
        lifecycleScope.launch { ProgressDialogCollection(this@MainActivity).execute() }
        lifecycleScope.launch { collectForceUpdate() }
        lifecycleScope.launch { collectLessonNavigation() }
        lifecycleScope.launch { collectOtherUserProfileNavigation() }

        viewModel.showRewardsEvent.observe(this){
            RewardFragment(it).show(supportFragmentManager,"REWARD")
        }

    }

    override fun onResume() {
        super.onResume()
        startTimeStamp = System.currentTimeMillis()

        lifecycleScope.launch {
            val user = sharedPrefHelper.user()
            val goalMinutes = user?.goal?.learningTime
            // Requires a logged-in user with a learning goal, and no timer already set up.
            if (sharedPrefHelper.isUserLoggedIn() && goalMinutes != null && goalTrackTimer == null) {

                // remaining time is the daily goal minus the time already spent today
                val goalTimeInSeconds = goalMinutes * 60

                val completedTimeToday =
                    sharedPrefHelper.getCurrentGoalTime(getTodayDate(System.currentTimeMillis()))

                // Example: a 15-minute goal is 900 s; with 600 s already stored for today,
                // remainingTime is 300 and the task fires after 300000 ms. At 900 or more, nothing
                // is scheduled, but the created timer still blocks re-entry until onStop.
                remainingTime = (goalTimeInSeconds - completedTimeToday).toLong()

                goalTrackTimer = Timer()
                if (remainingTime > 0) {
                    goalTrackTimer?.schedule(GoalCompletionTask(this@MainActivity), remainingTime * 1000)
                }
            }
        }
    }

    /**
     * If the permission is missing, it is requested and this returns; the launcher callback posts
     * the notification once granted.
     */
    internal fun sendGoalCompletionNotification(context: Context) {
        // On API 33 and above the notification permission is checked first; older versions need
        // no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestNotificationPermission()
                return
            }
        }
        sendLocalNotification(context)
    }

    private fun sendLocalNotification(context: Context) {
        // Re-creating a channel with an existing id does not duplicate it, so this runs on every
        // post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.velvemex.nkenne.goals_channel",
                "Learning Goal",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Channel for daily learning goal notifications"
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // Tapping opens InitialActivity in a fresh task, clearing the existing one.
        val intent = Intent(context, InitialActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required from API 31; with request code 0 and FLAG_UPDATE_CURRENT the
        // same PendingIntent is reused and updated.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "com.velvemex.nkenne.goals_channel")
            .setSmallIcon(R.drawable.transparant_logo)
            .setContentTitle(getString(R.string.you_did_it))
            .setContentText(getString(R.string.bravo_you_ve_met_your_learning_goal_for_the_day_stay_inspired_for_tomorrow))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Checked again here because this method is also reached from the permission callback and
        // from older paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The fixed id 1 replaces any earlier goal notification instead of stacking them.
        notificationManagerCompat.notify(1, builder.build())
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onStop() {
        goalTrackTimer?.cancel()
        goalTrackTimer = null

        // Integer division truncates: a session from 1000000 ms to 1125500 ms counts as 125 s. A
        // session crossing midnight is recorded entirely under the date at stop.
        val secondsDifference = (System.currentTimeMillis() - (startTimeStamp ?: 1L)) / 1000
        sharedPrefHelper.saveCurrentDayGoal(getTodayDate(System.currentTimeMillis()), secondsDifference)

        lifecycleScope.launch {
            // Launched while stopping; the coroutine keeps running until the lifecycle is
            // destroyed.
            viewModel.updateUserGoalTimeline(UserLearningTimelineBody(secondsDifference))
        }
        super.onStop()
    }

    /**
     * Uses the device time zone, so the same instant can give different date keys in different
     * zones.
     */
    internal fun getTodayDate(timestamp: Long): String {
        val instant = Instant.ofEpochMilli(timestamp)
        return DateTimeFormatter.ofPattern("yyyy-MM-dd")
            .withZone(ZoneId.systemDefault())
            .format(instant)
    }

    override fun onDestroy() {
        Log.d("MainActivity","onDestroy: ")
        // Removes every notification this app posted, including the goal notification.
        notificationManager.cancelAll()
        super.onDestroy()
    }

}
