/*
 * Runs the login screen. It binds the email and password fields and sends non-blank credentials to
 * the view model's login. It then reacts to the view model's observables: a progress dialog, a
 * dialog whose action repeats the login click, an inline error text, and a success signal. On
 * success it routes to goal setup or language selection, depending on the stored user. The
 * lateinit view fields are read by the click handlers, focus listeners and observers, so
 * initializeView must have bound them before any of those run.
 */
package com.velvemex.nkenne.fragments.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.applyCustomFocusChangeListener
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.extension.withClickableSpan
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.koinDI.loginFragmentModule
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class LoginFragment : MainMVVMNavigationFragment<LoginFragmentViewModel>(
    LoginFragmentViewModel::class
) {
    /**
     * Internal rather than private, and used by the dialog callback below to repeat the login tap
     * through performClick.
     */
    internal lateinit var loginButton: MaterialButton
    private lateinit var emailTextField: TextInputEditText
    private lateinit var passwordTextField: TextInputEditText
    private lateinit var passwordLayout: LinearLayout

    /**
     * Read only when login succeeds, to decide whether the user still has to set a goal.
     */
    internal val sharedPrefHelper by inject<SharedPreferenceHelper>()
    private val dialogHelper by inject<MaterialDialogHelper>()

    override fun registerModule(): Module {
        return loginFragmentModule
    }

    /**
     * Swaps the password container's background: a secondary stroke while the field has focus, and
     * a gray stroke when it loses focus. It dereferences passwordLayout, so it must not fire
     * before initializeView.
     */
    private val passwordFieldFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            passwordLayout.background = if (hasFocus) view.context.getDrawableCompat(
                R.drawable.normal_curve_drawable_with_secondary_stroke
            ) else view.context.getDrawableCompat(
                R.drawable.curve_spacing_normal_with_gray_stroke_surface_background
            )
        }

    override fun getLayoutResId(): Int
        = R.layout.fragment_login

    /**
     * Assigns the four lateinit view fields; touching any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    override fun initializeView(view: View) {
        loginButton = view.findViewById(R.id.fragment_sign_in_button)
        emailTextField = view.findViewById(R.id.fragment_login_email_text_field)
        passwordTextField = view.findViewById(R.id.fragment_login_password_text_field)
        passwordLayout = view.findViewById(R.id.fragment_signin_password_layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_login_back_image_view).setOnClickListener {
            hideKeyboard()
            navigateUp()
        }

        // The haptic feedback comes before validation, so every tap vibrates even when nothing is
        // submitted.
        loginButton.setOnClickListener {
            val email =
                view.findViewById<TextInputEditText>(R.id.fragment_login_email_text_field).text.toString()
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // An empty or whitespace-only email ends the click with no message and no login call;
            // the password gets the same check below.
            if (email.isBlank() || email.isEmpty()) return@setOnClickListener

            val password =
                view.findViewById<TextInputEditText>(R.id.fragment_login_password_text_field).text.toString()

            if (password.isBlank() || password.isEmpty()) return@setOnClickListener
            viewModel.login(email, password)
        }

        view.findViewById<MaterialTextView>(R.id.fragment_login_forgot_password_question_mark_text_view)
            .setOnClickListener {
                hideKeyboard()
                navigate(LoginFragmentDirections.toResetPassword())
            }

        // The image's tag stores whether the password is currently shown; a null or non-Boolean
        // tag counts as hidden.
        view.findViewById<ImageView>(R.id.fragment_signin_password_field_show_hide_image_view)
            .setOnClickListener {
                val view = it as ImageView
                val passwordShown = (view.tag as? Boolean) ?: false


                // Traced: on the first tap the tag is null, so passwordShown is false. The field
                // switches to visible-password input, the icon becomes eye_off and the tag becomes
                // true. The next tap restores password input with the eye icon.
                if (passwordShown) passwordTextField.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                else passwordTextField.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD


                if (passwordShown) view.setImageResource(R.drawable.eye_icon)
                else view.setImageResource(R.drawable.eye_off_icon)



                view.tag = !passwordShown

                // Moves the cursor to the end of the text after the input type changes.
                passwordTextField.setSelection(passwordTextField.length())
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val alreadyHaveAnAccountTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_login_already_have_account_text_view)
                .apply { movementMethod = LinkMovementMethod.getInstance() }
        // Builds the prompt text followed by a space, then appends the sign-up text, which is bold
        // and clickable.
        val signInSpanString = StringBuilder().apply {
            append(getString(R.string.i_dont_have_an_account))
            append(" ")
        }.let {
            val spannableStringBuilder = SpannableStringBuilder(it)
            val spanBold = StyleSpan(Typeface.BOLD)

            // Index where the sign-up text will start. For example, a 22-character prompt plus the
            // space gives 23, and a 7-character sign-up text gives afterLength 30. The bold span
            // then covers indices 23 to 30.
            val beforeLength = spannableStringBuilder.length

            val spannableString = SpannableString(getString(R.string.sign_up))
                .withClickableSpan(mRootView.context, getString(R.string.sign_up)) {
                    // Writes false under "previousValue" on the previous back stack entry, if
                    // there is one, before navigating up, so that screen can read it as a result.
                    val navController = alreadyHaveAnAccountTextView.findNavController()
                    // We'll use the NavController to set the result back to the previous fragment
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "previousValue",
                        false
                    )
                    navController.navigateUp()
                }
            spannableStringBuilder.append(spannableString)

            val afterLength = spannableStringBuilder.length

            spannableStringBuilder.setSpan(
                spanBold,
                beforeLength,
                afterLength,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder
        }
        alreadyHaveAnAccountTextView.setText(signInSpanString, TextView.BufferType.SPANNABLE)

        emailTextField.applyCustomFocusChangeListener()
        passwordTextField.onFocusChangeListener = passwordFieldFocusChangeListener

        setupProgressDialog(
            viewModel.showHideProgressDialog,
            dialogHelper
        )
        // Null values are ignored. The callback passed to the dialog helper repeats the login
        // click handler, which rereads the current field values.
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe

            dialogHelper
                .showSimpleTitleContentDialog(
                    mRootView.context,
                    it,
                    { loginButton.performClick() }
                )
        }

        val materialDialog =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_login_error_text_view)
        // An empty message hides the error text view, and any non-empty message shows it.
        observe(viewModel.showHideInvalidEmailPasswordError) {
            materialDialog.text = it
            materialDialog.visible(it.isNotEmpty())
        }

        // Null values are ignored. The route defaults to language selection and switches to goal
        // setup when there is no stored user or the user has no goal.
        observe(viewModel.navigateSuccess) {
            if (it == null) return@observe
            hideKeyboard()

            var route = LoginFragmentDirections.toLanguageSelection() as NavDirections

            // The user lookup runs in a coroutine tied to this fragment's lifecycle, so it is
            // cancelled if the fragment is destroyed before navigation happens.
            lifecycleScope.launch {
                val user = sharedPrefHelper.user()
                if (user?.goal == null) {
                    route = LoginFragmentDirections.toSetYourGoal()
                }

                navigate(route)
            }
        }
    }
}
