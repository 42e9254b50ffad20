/*
 * Runs a sign-up screen that checks the full name, email and password as the user types and again
 * when the sign-up button is tapped, then passes the three values to viewModel.signup.
 * initializeView binds the lateinit views, and it must run before inOnCreateView, which uses them
 * to build the login link, the password rule list and the view-model observers. The text watchers
 * are attached in onResume and removed in onStop. The password watcher writes rule rows prefixed
 * "✓ " or "× " into passwordItemAdapter, and the button handler reads those prefixes back to
 * decide whether to submit.
 */
package com.velvemex.nkenne.fragments.signup

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.extension.applyCustomFocusChangeListener
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.extension.withClickableSpan
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.signupFragmentModule
import org.koin.android.ext.android.getKoin

class SignupFragment: MainMVVMNavigationFragment<SignupFragmentViewModel>(
    viewModelClass = SignupFragmentViewModel::class
) {
    override fun getLayoutResId(): Int
        = R.layout.fragment_signup

    override fun registerModule(): org.koin.core.module.Module {
        return signupFragmentModule
    }

    private companion object{
        /**
         * Order matters because the password watcher ties each index to a fixed check: 0 is
         * lowercase, 1 is uppercase, 2 is a digit and 3 is length. Reordering these strings would
         * put the wrong label on a result.
         */
        private val passwordErrors: List<String> =
            listOf("At least one lowercase letter", "At least one uppercase letter", "At least one digit", "At least 8 characters length")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        view.findViewById<ImageView>(R.id.fragment_signup_back_image_view).setOnClickListener {
            hideKeyboard()
            navigateUp()
        }

        // Checks run name, then email, then password, and stop at the first failure, so only that
        // field's error view is refreshed.
        signupButton.setOnClickListener {
            val invalidFullNameErrorView = view.findViewById<View>(R.id.fragment_sign_up_fullname_error_text_field)

            // While the watchers are attached, this view follows the name text. A visible error
            // therefore blocks the tap before any other check runs.
            if( invalidFullNameErrorView.visibility == View.VISIBLE) return@setOnClickListener

            val fullname = fullnameTextField.text

            // An empty or blank name goes through the watcher so its error appears. A non-blank
            // name without a space passes here and is caught by the visibility check above.
            if(fullname?.length == 0 || fullname?.isBlank() == true) {
                fullnameTextChangeListener.afterTextChanged(fullname)
                return@setOnClickListener
            }

            val email = emailTextField.text
            // The `?: ""` keeps null out of the matcher. A failing address is passed to the
            // watcher, which shows the email error view.
            if(email?.length == 0 || email?.isBlank() == true || !Patterns.EMAIL_ADDRESS.matcher(email ?: "")
                    .matches()) {
                emailTextChangeListener.afterTextChanged(email)
                return@setOnClickListener
            }

            val password = passwordTextField.text
            // Running the watcher refreshes the rule rows for the current text, even if the field
            // was never edited. An empty password yields four "×" rows.
            passwordTextChangeListener.afterTextChanged(password)

            // Only the "× " prefix counts as a failure. The neutral "• " rows set by the focus
            // listener never block submission, but they are overwritten by the call above anyway.
            val atLeastOneFailingRule = passwordItemAdapter.items.any {
                it.startsWith("×")
            }
            if(atLeastOneFailingRule) return@setOnClickListener

            hideKeyboard()

            viewModel.signup(
                fullname = fullname.toString(),
                email = email.toString(),
                password = password.toString()
            )
        }

        // The icon's tag records whether the password is shown. An unset tag counts as hidden, so
        // the first tap reveals the text and switches to the eye-off icon.
        view.findViewById<ImageView>(R.id.fragment_signup_password_field_show_hide_image_view).setOnClickListener {
            val passwordShowHideImageView = it as ImageView

            val tag = passwordShowHideImageView.tag

            // The tag holds whether the password is currently shown
            val passwordVisible = (tag as? Boolean) ?: false

            if(passwordVisible) {
                // The class flag combined with the password variation gives masked text input
                // again.
                passwordTextField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }else{
                passwordTextField.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }

            if(passwordVisible) {
                passwordShowHideImageView.setImageResource(R.drawable.eye_icon)
            }else{
                passwordShowHideImageView.setImageResource(R.drawable.eye_off_icon)
            }
            passwordShowHideImageView.tag = !passwordVisible

            // Puts the cursor back at the end of the text after the input type has been swapped.
            passwordTextField.setSelection(passwordTextField.length())
        }
    }

    /**
     * Resolved from Koin's root scope on first use, not from signupFragmentModule.
     */
    private val dialogHelper by lazy {
        getKoin().scopeRegistry.rootScope.get<MaterialDialogHelper>()
    }

    private lateinit var fullnameTextField: TextInputEditText
    private lateinit var emailTextField: TextInputEditText
    private lateinit var passwordTextField: TextInputEditText
    private lateinit var passwordErrorRecyclerView: RecyclerView
    internal lateinit var signupButton: MaterialButton
    private lateinit var passwordLayout: LinearLayout

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val view = mRootView.findViewById<MaterialTextView>(
            R.id.fragment_signup_already_have_account_text_view
        )

        // Without a link movement method, the clickable span in this text would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()

        val finalText = SpannableStringBuilder(getString(R.string.i_already_have_an_account))
            .append(" ")
            .apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The length is captured before the login word is appended, so the bold span
                // covers only that word. For example, a 10-character prefix plus the space gives a
                // span from 11 to the end.
                val boldSpanStart = this.length
                append(SpannableString(
                    getString(R.string.login)).withClickableSpan(
                        context = mRootView.context,
                        clickablePart = getString(R.string.login)
                    ) {
                        val navController = view.findNavController()

                        // Before going back, a true "previousValue" is left in the previous
                        // back-stack entry's saved state for that screen to read. If there is no
                        // previous entry, nothing is set.
                        navController.previousBackStackEntry?.savedStateHandle?.set("previousValue", true)

                        navController.navigateUp()
                    }
                )
                // With inclusive-exclusive, text inserted at the start of the span would become
                // bold, but text added at its end would not.
                setSpan(boldSpan,
                    boldSpanStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

        view.setText(finalText, TextView.BufferType.SPANNABLE)

        // Adds a top spacing of 2 between the password rule rows.
        passwordErrorRecyclerView.addItemDecoration(
            SpaceDecoration(top = 2)
        )

        passwordErrorRecyclerView.adapter = passwordItemAdapter

        fullnameTextField.applyCustomFocusChangeListener()
        emailTextField.applyCustomFocusChangeListener()
        // The password field gets its own listener instead of the shared extension, because focus
        // also restyles the wrapping layout and toggles the rule list.
        passwordTextField.onFocusChangeListener = passwordFieldFocusChangeListener

        setupProgressDialog(
            progressFlow = viewModel.showHideProgressDialog,
            dialogHelper = dialogHelper
        )

        // Null values are ignored. The dialog's action taps sign-up again, which reruns every
        // field check before a new request.
        observe(viewModel.showHideMaterialDialog) {
            it ?: return@observe

            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                { signupButton.performClick() }
            )
        }

        val invalidEmailErrorTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_signup_error_text_view)
        // Shows the error text view when the flow emits true and hides it when it emits false.
        observe(viewModel.showHideInvalidEmailExistsError) {
            invalidEmailErrorTextView.visible(it)
        }

        observe(viewModel.navigateSuccess) {
            // A null value means signup has not succeeded. A non-null value is the name handed to
            // the next screen.
            it ?: return@observe

            hideKeyboard()
            navigate(
                SignupFragmentDirections.toAccountCreated(userName = it)
            )
        }
    }

    /**
     * Every lateinit field is assigned here. Reading one before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initializeView(view: View) {
        fullnameTextField = view.findViewById(R.id.fragment_signup_fullname_text_field)
        emailTextField = view.findViewById(R.id.fragment_signup_email_text_field)
        passwordTextField = view.findViewById(R.id.fragment_signup_password_text_field)
        passwordErrorRecyclerView = view.findViewById(R.id.fragment_signup_password_error_recycler_view)
        signupButton = view.findViewById(R.id.fragment_sign_up_button)
        passwordLayout = view.findViewById(R.id.fragment_signup_password_layout)
    }

    /**
     * Shared by the password watcher, the focus listener and the submit check, which reads its
     * items back.
     */
    private val passwordItemAdapter = PasswordItemAdapter()

    override fun onResume() {
        super.onResume()
        // Watchers added here are removed in onStop, so text changes made while stopped do not
        // touch the error views.
        fullnameTextField.addTextChangedListener(fullnameTextChangeListener)
        passwordTextField.addTextChangedListener(passwordTextChangeListener)
        emailTextField.addTextChangedListener(emailTextChangeListener)
    }

    override fun onStop() {
        super.onStop()
        fullnameTextField.removeTextChangedListener(fullnameTextChangeListener)
        passwordTextField.removeTextChangedListener(passwordTextChangeListener)
        emailTextField.removeTextChangedListener(emailTextChangeListener)
    }

    private val fullnameTextChangeListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable leaves the current error state unchanged.
            s ?: return

            // A full name has to contain a space
            val fullnameInvalid = s.length == 0 || s.isBlank() || !s.contains(" ")

            // For example, "Ada" shows the error and "Ada L" hides it. When the fragment has no
            // view, the lookup yields null and nothing changes.
            view?.findViewById<MaterialTextView>(R.id.fragment_sign_up_fullname_error_text_field)?.visible(fullnameInvalid)
        }
    }

    private val emailTextChangeListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s ?: return

            val emailInvalid = s.length == 0 || s.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(s).matches()

            view?.findViewById<MaterialTextView>(R.id.fragment_sign_up_email_error_text_field)?.visible(emailInvalid)
        }
    }

    private val passwordTextChangeListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s ?: return

            // Each rule string becomes a row with its own prefix. For example, "abc1" gives ✓
            // lowercase, × uppercase, ✓ digit and × length.
            val finalErrorList = passwordErrors.mapIndexed { index, item ->
                if(index == 0) {
                    val containsLowercase = s.firstOrNull {
                        it.isLowerCase()
                    }
                    // The search returns null only when no character matches, and that null
                    // selects the failing prefix.
                    val prefix = if(containsLowercase == null) "× " else "✓ "

                    prefix + item
                }else if(index == 1) {
                    val containsUppercase = s.firstOrNull {
                        it.isUpperCase()
                    }
                    val prefix = if(containsUppercase == null) "× " else "✓ "

                    prefix + item
                }else if(index == 2) {
                    val containsDigit = s.firstOrNull {
                        it.isDigit()
                    }
                    val prefix = if(containsDigit == null) "× " else "✓ "

                    prefix + item
                }else if(index == 3) {
                    // Length counts every character, spaces included, so "Ab1     " of eight
                    // characters passes this rule.
                    val isValidLength = s.length >= 8
                    val prefix = if(isValidLength) "✓ " else "× "

                    prefix + item
                }else{
                    "• $item"
                }
            }

            // The whole list is replaced on each edit rather than patched row by row.
            passwordItemAdapter.items = finalErrorList
        }
    }

    /**
     * Gaining focus gives the wrapping layout a secondary-stroke background, and losing it
     * restores the gray-stroke one.
     */
    private val passwordFieldFocusChangeListener = View.OnFocusChangeListener { view, focused ->
        val drawable = if(focused) {
            view.context.getDrawableCompat(
                R.drawable.normal_curve_drawable_with_secondary_stroke
            )
        } else {
            view.context.getDrawableCompat(
                R.drawable.curve_spacing_normal_with_gray_stroke_surface_background
            )
        }

        passwordLayout.background = drawable

        // On both focus gain and loss, the rows go back to neutral bullets, dropping any ✓ or ×
        // marks until the next edit or submit.
        passwordItemAdapter.items = passwordErrors.map { "• $it" }
        // The rule list is shown only while the password field has focus.
        passwordErrorRecyclerView.visible(focused)
    }
}
