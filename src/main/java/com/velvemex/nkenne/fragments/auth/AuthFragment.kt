/*
 * Runs the login or sign-up entry screen, with the mode chosen by args.isForLogin, and offers
 * email, Google and Facebook sign-in. initializeView binds the provider views, inOnCreateView sets
 * mode-specific text and subscribes to view-model results, and onViewCreated wires clicks and the
 * loading observers. The Google result returns through an activity-result launcher into the view
 * model, while Facebook login goes through the view model's loginManager and mCallbackManager.
 * View-model LiveData then drive the spinners, the retry dialogs and navigation after success.
 */
package com.velvemex.nkenne.fragments.auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.openInBrowser
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.extension.withClickableSpan
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.koinDI.authFragmentModule
import com.velvemex.nkenne.util.Constants
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class AuthFragment : MainMVVMNavigationFragment<AuthFragmentViewModel>(AuthFragmentViewModel::class) {
    /**
     * These lateinit views are assigned in initializeView and must be set before onViewCreated or
     * the observers read them, otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var googleLayout: LinearLayout
    private lateinit var facebookLayout: LinearLayout
    private lateinit var googleIcon: ImageView
    private lateinit var googleTxt: MaterialTextView
    private lateinit var fbIcon: ImageView
    private lateinit var fbTxt: MaterialTextView
    private lateinit var googleLoader: ProgressBar
    private lateinit var fbLoader: ProgressBar


    /**
     * isForLogin selects every title, the email-button destination, the bottom link and the
     * visibility of the privacy row.
     */
    private val args: AuthFragmentArgs by navArgs()

    companion object {
        // These are the read permissions requested on each Facebook login; the list lives in the
        // companion, so all instances share it.
        private val facebookPermissions = mutableListOf("email", "public_profile")
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_auth
    }

    override fun registerModule(): Module = authFragmentModule

    /**
     * The launcher is registered as a property initializer, so it exists at construction, which
     * registerForActivityResult requires before the fragment is created.
     */
    private val googleSigninContract =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result intent is passed on even when the user cancels (it may be null), and the
            // loading flag is cleared whatever the outcome.
            viewModel.handleGoogleSignInResult(it.data)
            viewModel.setGoogleLoadingStatus(false)
        }
    /**
     * Koin resolves the helper lazily on first access.
     */
    private val dialogHelper: MaterialDialogHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_auth_back_image_view)
            .setOnClickListener {
                activity?.onBackPressed()
            }

        view.findViewById<LinearLayout>(R.id.fragment_auth_credential_text_layout)
            .setOnClickListener {
                // The email row opens the form that matches the current mode: login when
                // isForLogin is true, sign-up otherwise.
                navigate(if (args.isForLogin) AuthFragmentDirections.toLogin() else AuthFragmentDirections.toSignup())
            }
        googleLayout.setOnClickListener {
            // The launch happens only when the flag is exactly false; a null flag also blocks it,
            // since null == false is false. Setting the flag to true right after launching ignores
            // further taps until the result callback resets it.
            if (viewModel.googleLoginLoadingStatus.value == false) {
                googleSigninContract.launch(viewModel.googleSignIn())
                viewModel.setGoogleLoadingStatus(true)
            }
        }
        facebookLayout.setOnClickListener {
            // This uses the same false-only guard as Google; nothing in this file sets the
            // Facebook flag back to false.
            if (viewModel.fbLoginLoadingStatus.value == false) {
                viewModel.loginManager.logInWithReadPermissions(
                    this,
                    viewModel.mCallbackManager,
                    facebookPermissions
                )
               viewModel.setFbLoadingStatus(true)
            }
        }

        // Get the NavBackStackEntry.
        val navBackStackEntry = findNavController().currentBackStackEntry
        // the SavedStateHandle survives process death.
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // This reads a Boolean left on this back-stack entry by another destination: true opens
        // login and false opens sign-up. The key is removed after each delivery so the result
        // navigates only once.
        savedStateHandle?.getLiveData<Boolean>("previousValue")
            ?.observe(viewLifecycleOwner) {
                if (null != it) {
                    navigate(if (it) AuthFragmentDirections.toLogin() else AuthFragmentDirections.toSignup())
                }
                // Clear the result value from Saved State after we used it once.
                savedStateHandle.remove<Boolean>("previousValue")
            }
        viewModel.googleLoginLoadingStatus.observe(viewLifecycleOwner){
            // The !! requires the view model never to post null here, or this observer throws.
            showGoogleLoader(it!!)
        }
        viewModel.fbLoginLoadingStatus.observe(viewLifecycleOwner){
            showFbLoader(it!!)
        }
        // All shared preferences are wiped each time this view is created.
        SharedPreferenceHelper.instance(requireContext()).clear()
    }

    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_toolbar_title_text_view).text =
            if (args.isForLogin) getString(R.string.login) else getString(R.string.sign_up)
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_main_title_text_view).text =
            if (args.isForLogin) getString(R.string.welcome_back) else getString(
                R.string.we_are_glad_to_see_you_here
            )
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_subtitle_text_view).text =
            if (args.isForLogin) getString(R.string.login_with_account_to_continue) else getString(
                R.string.create_a_nkenne_account_to_start_learning_language
            )
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_email_button_text_view).text =
            if (args.isForLogin) getString(R.string.login_with_email) else getString(R.string.sign_up_with_email)
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_already_have_an_account_text_view)
            .also { txt ->
                txt.movementMethod = LinkMovementMethod.getInstance()
                // The text is built as the prompt plus a trailing space, followed by a clickable
                // link. LinkMovementMethod is what lets the ClickableSpan receive taps.
                txt.setText(
                    SpannableStringBuilder(
                        "${if (!args.isForLogin) getString(R.string.i_already_have_an_account) else getString(
                            R.string.i_dont_have_an_account
                        )} ",
                    ).apply {
                        // start is taken after the prompt and space, so only the appended link
                        // text gets bold. For example, a prompt of length 10 plus a space gives
                        // start 11, and the span covers 11 up to the final length.
                        val start = length
                        append(
                            if (args.isForLogin)
                                SpannableString(getString(R.string.sign_up))
                                    .withClickableSpan(
                                        mRootView.context,
                                        getString(R.string.sign_up)
                                    ) {
                                        // The link records which form to show in
                                        // Constants.showLogin, then pops back so the previous
                                        // screen can act on it.
                                        Constants.showLogin = false
                                        activity?.onBackPressed()
                                    }
                            else SpannableString(getString(R.string.login)).withClickableSpan(
                                mRootView.context,
                                getString(R.string.login)
                            ) {
                                Constants.showLogin = true
                                activity?.onBackPressed()
                            }
                        )
                        // With INCLUSIVE_EXCLUSIVE, text inserted at start would be bolded but
                        // text appended at the end would not.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    },
                    TextView.BufferType.SPANNABLE
                )
            }
        // The privacy and terms row appears only in sign-up mode.
        mRootView.findViewById<View>(R.id.fragment_auth_privacy_policy_ll).visible(!args.isForLogin)
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_privacy_policy_text_view)
            .setOnClickListener {
                context?.openInBrowser("https://www.languageapp.example/privacy-policy")
            }
        mRootView.findViewById<MaterialTextView>(R.id.fragment_auth_terms_of_service_text_view)
            .setOnClickListener {
                context?.openInBrowser("https://www.languageapp.example/terms-of-service")
            }
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        // Each pair carries a provider id in first and a message in second. The dialog's action
        // re-clicks the matching provider row, which retries only if that provider's loading flag
        // is false; any other id does nothing.
        observe(viewModel.error) {
            it?.apply {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    second, {
                    if (first == GoogleAuthProvider.PROVIDER_ID) {
                        googleLayout.performClick()
                    } else if (first == FacebookAuthProvider.PROVIDER_ID) {
                        facebookLayout.performClick()
                    }
                })
            }
        }
        // When first is true the user goes to language selection; when it is false, second is
        // passed as the argument to the account-created screen.
        observe(viewModel.success) {
            it?.apply {
                if (first)
                    navigate(AuthFragmentDirections.toLanguageSelection())
                else
                    navigate(AuthFragmentDirections.toAccountCreated(second))
            }
        }
        // Cancellation uses the same retry dialog as errors, keyed by provider id.
        observe(viewModel.onAuthenticationCancel) {
            it?.apply {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    second, {
                    if (first == GoogleAuthProvider.PROVIDER_ID) {
                        googleLayout.performClick()
                    } else if (first == FacebookAuthProvider.PROVIDER_ID) {
                        facebookLayout.performClick()
                    }
                })
            }
        }
        // A credential collision also shows the retry dialog for the provider named in first.
        observe(viewModel.authCollisionException) {
            it?.apply {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    second, {
                    if (first == GoogleAuthProvider.PROVIDER_ID) {
                        googleLayout.performClick()
                    } else if (first == FacebookAuthProvider.PROVIDER_ID) {
                        facebookLayout.performClick()
                    }
                })
            }
        }
    }

    /**
     * The spinner and the icon-and-label pair are mutually exclusive: true shows only the spinner
     * and false restores the icon and text.
     */
    private fun showGoogleLoader(isShow: Boolean){
        googleLoader.visibility  = if (isShow) View.VISIBLE else View.GONE
        googleIcon.visibility =   if (isShow) View.GONE else View.VISIBLE
        googleTxt.visibility = if (isShow) View.GONE else View.VISIBLE
    }
    /**
     * This mirrors showGoogleLoader for the Facebook row.
     */
    private fun showFbLoader(isShow: Boolean){
        fbLoader.visibility  = if (isShow) View.VISIBLE else View.GONE
        fbIcon.visibility =   if (isShow) View.GONE else View.VISIBLE
        fbTxt.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * This binds the views that the click handlers and loader observers depend on.
     */
    override fun initializeView(view: View) {
        googleLayout = view.findViewById(R.id.fragment_auth_google_layout)
        facebookLayout = view.findViewById(R.id.fragment_auth_facebook_layout)
        googleIcon = view.findViewById(R.id.google_icon)
        googleTxt = view.findViewById(R.id.google_txt)
        googleLoader = view.findViewById(R.id.progress_bar_google)
        fbIcon = view.findViewById(R.id.fbIcon)
        fbTxt = view.findViewById(R.id.fbTxt)
        fbLoader = view.findViewById(R.id.progress_bar_fb)
    }
}
