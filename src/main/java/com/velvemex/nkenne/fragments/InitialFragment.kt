/*
 * A start screen offering login and signup, both of which launch the main activity at the auth
 * navigation destination with a flag that picks which form to show. Both buttons are hidden when
 * the preference helper reports a logged-in user. The global Constants.showLogin lets other code
 * ask for one form: onResume replays the matching button click, and each click resets the value to
 * null so it fires only once.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.Constants
import com.velvemex.nkenne.util.MainActivityArgs

class InitialFragment : BaseFragment() {

    // Safe args for this Fragment
    private val args: InitialFragmentArgs by navArgs()

    // Shared preference helper
    private val sharedPrefHelper: SharedPreferenceHelper by lazy {
        // Lazy, because requireContext only works once the fragment is attached.
        SharedPreferenceHelper.instance(requireContext())
    }

    // Views
    private lateinit var loginButton: MaterialButton
    private lateinit var signupButton: MaterialButton

    /** Layout resource id */
    override fun getLayoutResId(): Int = R.layout.fragment_initial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding the buttons if the user is logged in
        val isUserLoggedIn = sharedPrefHelper.isUserLoggedIn()
        loginButton.visible(!isUserLoggedIn)
        signupButton.visible(!isUserLoggedIn)

        // Action listeners
        loginButton.setOnClickListener {
            // Cleared before launching so that returning here does not make onResume click the
            // button again.
            Constants.showLogin = null
            MainActivityArgs(
                currentFragmentId = R.id.fragment_auth_navigation_id,
                showLogin = true
            ).launch(requireActivity())
        }

        signupButton.setOnClickListener {
            Constants.showLogin = null
            MainActivityArgs(
                currentFragmentId = R.id.fragment_auth_navigation_id,
                showLogin = false
            ).launch(requireActivity())
        }

        // This callback is registered on the activity's dispatcher without a lifecycle owner, and
        // it removes itself after handling one back press, so later presses go to the other
        // handlers.
        activity?.onBackPressedDispatcher?.addCallback {
            if (args.isFromWalkThrough) {
                // Reached from the walkthrough, back returns there; otherwise the whole task goes
                // to the background instead of showing a blank stack.
                navigateUp()
            } else {
                activity?.moveTaskToBack(true)
            }

            /**
             * Remove this callback from this OnBackPressedDispatcher.
             * Once removed, it can no longer handle back button presses.
             */
            this.remove()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) = Unit

    /**
     * This must run before onViewCreated, which reads the lateinit buttons.
     */
    override fun initializeView(view: View) {
        loginButton = view.findViewById(R.id.fragment_initial_login_button)
        signupButton = view.findViewById(R.id.fragment_initial_signup_button)
    }

    override fun onResume() {
        super.onResume()
        // Open the login or signup screen if showLogin is set
        val isLogin = Constants.showLogin
        if (isLogin != null) {
            // For example, showLogin = true clicks loginButton, which launches with showLogin =
            // true and resets the global to null.
            val button = if (isLogin) loginButton else signupButton
            button.performClick()
        }
    }
}
