/*
 * Collects free-text interests during account setup and forwards them, with the three values this
 * screen received, to the purpose screen. The back image and the system back press both navigate
 * up, skip always sends an empty interests string, and continue sends the typed text only when it
 * is not blank. The text field and continue button are lateinit, so initializeView must assign
 * them before onViewCreated or onResume uses them. A text watcher, attached in onResume and
 * detached in onStop, swaps the continue button's background as the text changes.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragment

class AccountSetupInterestFragment : BaseFragment() {
    /**
     * Read lazily from the fragment's arguments through fromBundle, so a missing or null
     * learning_language, selected_languages or user_name throws on first access, here inside a
     * click handler.
     */
    private val args: AccountSetupInterestFragmentArgs by navArgs()
    private lateinit var accountSetupInterestTextField: TextInputEditText
    private lateinit var continueButton: MaterialButton
    override fun getLayoutResId(): Int = R.layout.fragment_account_setup_interest

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_account_setup_interest_back_image_view)
            .setOnClickListener {
                navigateUp()
            }

        // Registered with the view lifecycle owner, so it leaves the dispatcher when the view is
        // destroyed or when remove() runs.
        // Removing it after the first press stops a later back press from calling navigateUp
        // again.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        view.findViewById<MaterialButton>(R.id.fragment_account_setup_interest_skip_button)
            .setOnClickListener {
                // Skipping still reaches the purpose screen, with interests set to an empty string
                // and the other three values passed on unchanged.
                navigate(
                    AccountSetupInterestFragmentDirections.toAccountSetupPurpose(
                        selectedLanguages = args.selectedLanguages,
                        interests = "",
                        userName = args.userName,
                        learningLanguage = args.learningLanguage
                    )
                )
            }

        continueButton.setOnClickListener {
            val interests = accountSetupInterestTextField.text.toString()
            // The button stays clickable even while it shows the disabled background, so this
            // check is what blocks navigation; input such as "   " counts as blank and the click
            // does nothing.
            if (interests.isEmpty() || interests.isBlank()){
                return@setOnClickListener
            }else {
                navigate(
                    AccountSetupInterestFragmentDirections.toAccountSetupPurpose(
                        selectedLanguages = args.selectedLanguages,
                        interests = interests,
                        userName = args.userName,
                        learningLanguage = args.learningLanguage
                    )
                )
            }
        }
    }

    override fun initializeView(view: View) {
        accountSetupInterestTextField =
            view.findViewById(R.id.fragment_account_setup_interest_text_field)
        continueButton =
            view.findViewById(R.id.fragment_account_setup_interest_continue_button)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onStop, so the watcher is only attached while the fragment is
        // visible.
        accountSetupInterestTextField.addTextChangedListener(accountSetupInterestTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        accountSetupInterestTextField.removeTextChangedListener(accountSetupInterestTextWatcher)
    }

    // Switches the continue button between its disabled and active look as the text changes
    private val accountSetupInterestTextWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // With no text object the button keeps whatever background it already has.
            if (editable == null) return

            if (editable.isEmpty() || editable.isBlank()){
                continueButton.background = context?.getDrawableCompat(R.drawable.disable_button)
            }else {
                continueButton.background = context?.getDrawableCompat(R.drawable.primary_button_design)
            }
        }

    }

}
