/*
 * Builds the settings screen: inOnCreateView loads the stored user into the header and wires
 * account deletion, while onViewCreated attaches click handlers that open browser pages, navigate
 * to other destinations, or set a flag on the previous back stack entry and navigate up so that
 * screen can react. A BillingClient connection is started in onCreate and queried later in
 * onViewCreated to decide whether the subscription row is shown. Confirmed logout and successful
 * account deletion both end in logoutUser. That method clears preferences, sign-in sessions,
 * in-memory collections, database tables, offline media and notifications, then launches the
 * initial activity and finishes the current one. Dependencies come from Koin, and the view model
 * is shared with the hosting activity.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.deleteOfflineMedia
import com.velvemex.nkenne.extension.notificationManager
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.openInBrowser
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.room.LessonDao
import com.velvemex.nkenne.room.PodcastDao
import com.velvemex.nkenne.util.InitialActivityArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Setting screen for the app.
 *
 * This fragment displays all the settings and options available to the user,
 * including profile management, privacy policy, subscription management,
 * and app information.
 *
 * Features:
 * - User profile management
 * - Social media links
 * - Subscription management
 * - Privacy policy and terms
 * - Account management
 * - Logout functionality
 *
 * @see BaseFragment
 * @see MainActivityViewModel
 */
class SettingFragment : BaseFragment() {

    /**
     * Fixed addresses opened by the contact and social rows through openInBrowser; the Google
     * client id is used only when building sign-out options in logoutUser.
     */
    companion object {
        private const val CONTACT_US_URL = "https://www.app.example/contact"
        private const val FACEBOOK_URL = "https://www.facebook.com/exampleapp"
        private const val INSTAGRAM_URL = "http://www.instagram.com/exampleapp"
        private const val TWITTER_URL = "https://twitter.com/exampleapp"
        private const val REDDIT_URL = "https://www.reddit.com/r/exampleapp"
        private const val GOOGLE_PRIVATE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Scoped to the hosting activity, so this fragment and the activity share one
     * MainActivityViewModel; logoutUser uses it to stop playback, and the follower rows read the
     * user through its sharedPrefHelper.
     */
    internal val activityViewModel by sharedViewModel<MainActivityViewModel>()
    internal val dialogHelper by inject<MaterialDialogHelper>()
    private val sharedPrefHelper by inject<SharedPreferenceHelper>()
    internal val sharedWebService by inject<SharedWebService>()
    private val picasso by inject<Picasso>()

    /**
     * Created on first access, which is the startConnection call in onCreate, so requireContext
     * runs only once the fragment is attached. The client holds the application context rather
     * than the fragment's. Its purchases-updated listener ignores every update, so subscription
     * state is read only through the query in isUserHaveSubscription.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(requireContext().applicationContext)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connection is started here, before any view exists, because it completes
        // asynchronously and must be ready by the time the delayed subscription check in
        // onViewCreated runs.
        startBillingClient()
    }

    /**
     * Handle the view creation and set up the UI.
     *
     * @param view The root view
     * @param savedInstanceState The saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation controller setup
        val navController = findNavController()

        // Toolbar setup
        view.findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                navController.navigateUp()
            }

        // Set up logout click listener
        view.findViewById<LinearLayout>(R.id.fragment_setting_logout_layout)
            .setOnClickListener {
                context?.let {
                    // If the fragment has no context, the click does nothing. Only the
                    // positive-button callback is supplied, and it launches logoutUser in the
                    // lifecycle scope because logoutUser is a suspend function.
                    dialogHelper.showSimpleTitleContentDialog(
                        it,
                        MaterialDialogContent(
                            R.string.yes,
                            null,
                            R.string.alert,
                            R.string.no,
                            getString(R.string.log_out_dialog_desc)
                        ), {
                        // Handle the positive button click event here
                        lifecycleScope.launch {
                            logoutUser()
                        }
                    })
                }
            }

        // Profile click listener
        view.findViewById<LinearLayout>(R.id.fragment_setting_profile_layout)
            .setOnClickListener {
                // Sets a flag on the previous back stack entry's SavedStateHandle and then pops
                // back, so the previous destination can read showProfile. With no previous entry
                // nothing is set, but navigateUp still runs. The language, interest and skill rows
                // below follow the same pattern with their own keys.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "showProfile", true
                )
                navController.navigateUp()
            }

        // Handle back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navController.navigateUp()
            remove()
        }

        // Invite friends link
        view.findViewById<LinearLayout>(R.id.fragment_setting_invite_friends_layout)
            .setOnClickListener {
                // Destinations and their arguments come from the generated
                // SettingFragmentDirections class of the navigation graph.
                navController.navigate(
                    SettingFragmentDirections.toShareLink()
                )
            }

        // About us link
        view.findViewById<LinearLayout>(R.id.fragment_setting_about_us_layout)
            .setOnClickListener {
                navController.navigate(
                    SettingFragmentDirections.toAboutUs()
                )
            }

        // Terms of use link
        view.findViewById<LinearLayout>(R.id.fragment_setting_terms_of_use_layout)
            .setOnClickListener {
                it.context.openInBrowser("https://www.app.example/terms-of-service")
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_followers_list_layout)
            .setOnClickListener {
                lifecycleScope.launch {
                    // Reads the stored user in a coroutine, and the click does nothing if no user
                    // is stored. The user goes to the next screen in serialized form as a
                    // navigation argument.
                    val user = activityViewModel.sharedPrefHelper.user() ?: return@launch
                    navController.navigate(
                        SettingFragmentDirections.toFollowerFollowingReview(
                            user.toSerialize()
                        )
                    )
                }
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_favourite_list_layout)
            .setOnClickListener {
                lifecycleScope.launch {
                    val user = activityViewModel.sharedPrefHelper.user() ?: return@launch
                    // Same destination as the followers row; the only difference is the extra
                    // "followings" argument.
                    navController.navigate(
                        SettingFragmentDirections.toFollowerFollowingReview(
                            user.toSerialize(), "followings"
                        )
                    )
                }
            }

        // privacy policy link
        view.findViewById<LinearLayout>(R.id.fragment_setting_privacy_policy_layout)
            .setOnClickListener {
                it.context.openInBrowser("https://www.app.example/privacy-policy")
            }

        // contact us link
        view.findViewById<LinearLayout>(R.id.fragment_setting_contact_us_layout)
            .setOnClickListener {
                it.context.openInBrowser(CONTACT_US_URL)
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_blocked_users_layout)
            .setOnClickListener {
                navController.navigate(SettingFragmentDirections.toBlockedUser())
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_your_language_layout)
            .setOnClickListener {
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("openProfileLanguage", true)
                navController.navigateUp()
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_interested_in_layout)
            .setOnClickListener {
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("openProfileInterestedIn", true)
                navController.navigateUp()
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_goal_reminder)
            .setOnClickListener {
                navigate(SettingFragmentDirections.toGoalsAndReminder())
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_purpose_learning_layout)
            .setOnClickListener {
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("openProfileInterestedIn", true)
                navController.navigateUp()
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_language_skills_layout)
            .setOnClickListener {
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("openProfileLanguageSkills", true)
                navController.navigateUp()
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_manage_subscription_layout)
            .setOnClickListener {
                navController.navigate(
                    SettingFragmentDirections.toManageSubscription()
                )
            }


        lifecycleScope.launch {
            // The billing connection from onCreate completes asynchronously, so the check waits
            // first via customDelay with 2000. If the client is still not ready,
            // isUserHaveSubscription returns false and the subscription row gets false for
            // visibility.
            customDelay(2000)
            val userHaveSubscription = isUserHaveSubscription()
            val userSubscriptionView = view.findViewById<View>(
                R.id.fragment_setting_user_subscription_layout
            )
            userSubscriptionView.visible(userHaveSubscription)
        }

        // social media links
        view.findViewById<LinearLayout>(R.id.fragment_setting_facebook_layout)
            .setOnClickListener {
                it.context.openInBrowser(FACEBOOK_URL)
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_instagram_layout)
            .setOnClickListener {
                it.context.openInBrowser(INSTAGRAM_URL)
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_twitter_layout)
            .setOnClickListener {
                it.context.openInBrowser(TWITTER_URL)
            }

        view.findViewById<LinearLayout>(R.id.fragment_setting_reddit_layout)
            .setOnClickListener {
                it.context.openInBrowser(REDDIT_URL)
            }
    }

    /**
     * Initialize views and set up click listeners.
     *
     * @param mRootView The root view
     * @param savedInstanceState The saved instance state
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Initialize views
        val fragmentSettingUserImageView = mRootView.findViewById<MyCircleImageView>(
            R.id.fragment_setting_user_image_view
        )

        // Load user data
        lifecycleScope.launch {
            // With no stored user, the avatar, name and delete-account handler are all left unset.
            val user = sharedPrefHelper.user() ?: return@launch

            // Branches are checked in order. A non-support user with no image path gets the
            // default avatar. Otherwise id 70 gets the support team logo, any other support user
            // gets the tutor image, and everyone else loads imagePath. Example: a support user
            // with no image path skips the first branch and, unless their id is 70, shows the
            // tutor image.
            if (user.imagePath == null && !user.isSupport) {
                fragmentSettingUserImageView.setImageResource(R.drawable.default_avatar)
            } else if (user.id == 70L) {
                fragmentSettingUserImageView.setImageResource(R.drawable.nkenne_support_team_logo)
            } else if (user.isSupport) {
                fragmentSettingUserImageView.setImageResource(R.drawable.chat_tutor_image)
            } else {
                // fit and centerCrop scale the image to the view's bounds; a failed load falls
                // back to the default avatar.
                picasso.load(user.imagePath)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.default_avatar)
                    .into(fragmentSettingUserImageView)
            }

            mRootView.findViewById<MaterialTextView>(R.id.fragment_setting_user_name_text_view)
                .text = user.fullname

            val fragmentSettingAccountDeleteLayout = mRootView.findViewById<LinearLayout>(
                R.id.fragment_setting_account_delete_layout
            )

            // Registered only after the user has loaded, so tapping the delete row does nothing
            // until then.
            fragmentSettingAccountDeleteLayout.setOnClickListener {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent(
                        R.string.delete_account,
                        R.string.account_deletion_content,
                        R.string.are_you_sure_you_want_to_delete_account,
                        R.string.cancel
                    ), {
                    lifecycleScope.launch {
                        // The progress dialog stays up while deleteAccount runs and is dismissed
                        // whatever the result. Only Result.Success goes on to logout; on any other
                        // result the user stays signed in on this screen.
                        val progressDialog = dialogHelper.showProgressDialog(
                            mRootView.context, ProgressDialogContent(R.string.delete_account)
                        )
                        val deleteAccountResponse = sharedWebService.deleteAccount()
                        progressDialog.dismiss()
                        if (deleteAccountResponse is Result.Success) {
                            logoutUser()
                        }
                    }
                })
            }
        }
    }

    /**
     * Logs out the current user, clears local data and launches the initial activity.
     */
    private suspend fun logoutUser() {
        // Stored preferences are cleared before any sign-out step runs.
        sharedPrefHelper.clear()

        // These options are used only to obtain a GoogleSignIn client whose signOut ends the
        // Google session. The !! requires the fragment to still be attached to an activity and
        // throws otherwise.
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        ).requestIdToken(GOOGLE_PRIVATE_CLIENT_ID).requestEmail().build()
        GoogleSignIn.getClient(activity?.applicationContext!!, gso).signOut()

        LoginManager.getInstance().logOut() // handle facebook logout

        // Stops delivery of messages sent to the shared notification topic on this install.
        Firebase.messaging.unsubscribeFromTopic("app_notification_topic")
        with(getKoin()) {
            // getOrNull yields null when the type cannot be resolved in the root scope, so that
            // collection's clear is skipped instead of throwing.
            scopeRegistry.rootScope.getOrNull<UserCollection>()?.clear()
            scopeRegistry.rootScope.getOrNull<FlashCardCollection>()?.clear()
            scopeRegistry.rootScope.getOrNull<QuickMatchCollection>()?.clear()
            scopeRegistry.rootScope.getOrNull<OtherPostCollection>()?.clear()
            
            // Both DAO nuke calls run in a separate coroutine, so the steps below and the activity
            // finish do not wait for them.
            lifecycleScope.launch {
                scopeRegistry.rootScope.getOrNull<LessonDao>()?.nuke()
                scopeRegistry.rootScope.getOrNull<PodcastDao>()?.nuke()
            }
            
            activityViewModel.stopExoPlayer()

            // Removes the offline media kept under the lesson and podcast download folders.
            context?.applicationContext?.deleteOfflineMedia("downloaded_lessons")
            context?.applicationContext?.deleteOfflineMedia("downloaded_podcasts")

            // Cancels every notification the app is still showing.
            context?.notificationManager?.cancelAll()

            // The initial activity is launched before the current one finishes, so it is the
            // activity left on screen after logout.
            context?.let {
                InitialActivityArgs().launch(it)
            }
            activity?.finish()
        }
    }

    // True if a purchased subscription exists that is acknowledged or has an order id.
    private suspend fun isUserHaveSubscription(): Boolean {
        // Runs on the IO dispatcher. False is returned if the client is not ready, if the response
        // code is not OK, or if the purchase list is empty. Example: a PURCHASED subscription that
        // is unacknowledged and has a blank order id does not count; the same purchase with a
        // non-blank order id does. Pending purchases never count.
        return withContext(Dispatchers.IO) {
            if (!billingClient.isReady) return@withContext false
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@withContext false
            }
            result.purchasesList.any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        (purchase.isAcknowledged || !purchase.orderId.isNullOrBlank())
            }
        }
    }

    private fun startBillingClient() {
        // Both callbacks ignore their results; the rest of the fragment learns the connection
        // state only through billingClient.isReady when isUserHaveSubscription runs.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { /* no-op */
            }

            override fun onBillingServiceDisconnected() { /* no-op */
            }
        })
    }
}
