/*
 * Runs a reset-password screen where the user types an email, it is checked against Android's
 * email pattern, and a valid address goes to the view model's sendEmail. The code needs
 * initializeView to run before inOnCreateView, onViewCreated and onResume, because those read the
 * lateinit view fields it sets. inOnCreateView binds view-model LiveData to the error text, the
 * sent notice and its countdown, the button's state and any dialogs. One text watcher re-checks
 * the email on each edit and is reused by the button for its inline error.
 */
package com.velvemex.nkenne.fragments.resetPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.applyCustomFocusChangeListener
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.resetPasswordFragmentModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class ResetPasswordFragment : MainMVVMNavigationFragment<ResetPasswordFragmentViewModel>(ResetPasswordFragmentViewModel::class) {
    override fun getLayoutResId(): Int
        = R.layout.fragment_reset_password
    private lateinit var emailTextField: TextInputEditText
    /**
     * Set in initializeView, so it must not be read before that runs.
     */
    lateinit var sendLinkButton: MaterialButton
    private val dialogHelper: MaterialDialogHelper by inject()

    override fun registerModule(): Module {
        return resetPasswordFragmentModule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_reset_password_back_image_view).setOnClickListener {
            hideKeyboard()
            navigateUp()
        }

        sendLinkButton.setOnClickListener {
            val text = emailTextField.text
            // Empty, blank or badly formed input is routed through the watcher to show the inline
            // error instead of sending. For example, "  " or "ab@" stops here. A null text becomes
            // "", fails the match, and the watcher then returns at once, so no error is shown.
            if (text?.length == 0 || text?.isBlank() == true || !Patterns.EMAIL_ADDRESS.matcher(text ?: "").matches()) {
                emailTextChangeListener.afterTextChanged(text)
                return@setOnClickListener
            }
            viewModel.sendEmail(text.toString())
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        emailTextField.applyCustomFocusChangeListener()
        val error: MaterialTextView = mRootView.findViewById(R.id.fragment_reset_password_error_text_view)
        observe(viewModel.emailError) {
            // Null emissions are skipped, so the error text keeps its last visibility.
            if (it == null) return@observe
            error.visible(it)
        }

        val emailSentTextView : MaterialTextView = mRootView.findViewById(R.id.fragment_reset_password_email_sent_text_view)
        observe(viewModel.emailSent) {
            // Any emission, including null, hides the inline format error, but the sent notice
            // shows only for a non-null value.
            emailSentTextView.visible(it != null)
            mRootView.findViewById<View>(R.id.fragment_reset_password_email_error_text_field).gone()
        }

        // Only this observer changes isEnabled. The watcher changes just the background, so the
        // button can look disabled while still clickable.
        observe(viewModel.enableDisableButton) {
            sendLinkButton.isEnabled = it
            if (it) {
                sendLinkButton.background = mRootView.context.getDrawableCompat(R.drawable.primary_button_design)
            } else {
                sendLinkButton.background =
                    mRootView.context.getDrawableCompat(R.drawable.disable_button)
            }
        }

        observe(viewModel.emailSentTimer) {
            // The timer value fills the string resource's argument, e.g. 30 becomes "30".
            emailSentTextView.text = getString(R.string.email_sent_content, it.toString())
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe
            // The dialog's action replays a click, which reruns the validation and sendEmail with
            // the field's current text.
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, {
                sendLinkButton.performClick()
            })
        }
    }

    override fun initializeView(view: View) {
        emailTextField =
            view.findViewById<TextInputEditText>(R.id.fragment_reset_password_email_text_field)
        sendLinkButton = view.findViewById(R.id.fragment_reset_password_send_me_link_button)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added here and removed in onStop, and both use the same object so that
        // removal works.
        emailTextField.addTextChangedListener(emailTextChangeListener)
    }

    override fun onStop() {
        super.onStop()
        emailTextField.removeTextChangedListener(emailTextChangeListener)
    }

    private val emailTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            val isError =
                (editable.isEmpty() || editable.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(
                    editable
                ).matches())
            // view is null once the fragment's view is gone, and the ?. calls then skip the
            // lookup.
            view?.findViewById<MaterialTextView>(R.id.fragment_reset_password_email_error_text_field)
                ?.visible(isError)
            // When view is null both branches give null, which clears the button background.
            sendLinkButton.background = if (isError)
            view?.context?.getDrawableCompat(R.drawable.disable_button) else view?.context?.getDrawableCompat(
                R.drawable.primary_button_design
            )
        }
    }
}
