/*
 * Collects an optional free-text purpose and forwards it, along with the arguments this screen
 * received, to the zipcode setup step. Continue navigates only with non-blank text, and skip
 * passes an empty purpose. A text watcher attached in onResume and detached in onStop swaps the
 * continue button's background between a disabled and a primary drawable. The lateinit view fields
 * are filled by initializeView, which must run before onViewCreated or onResume touch them.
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

class AccountSetupPurposeFragment : BaseFragment() {

    private lateinit var accountSetupPurposeTextField: TextInputEditText
    private lateinit var continueButton: MaterialButton

    private val args:AccountSetupPurposeFragmentArgs by navArgs()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_account_setup_purpose
    }

    override fun initializeView(view: View) {

        accountSetupPurposeTextField = view.findViewById(R.id.fragment_account_setup_purpose_text_field)
        continueButton = view.findViewById(R.id.fragment_account_setup_purpose_continue_button)
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_account_setup_purpose_back_image_view).setOnClickListener {
            navigateUp()
        }

        // The callback is bound to the view lifecycle and removes itself after navigating up, so a
        // later back press falls through to other handlers or the default behaviour.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        view.findViewById<MaterialButton>(R.id.fragment_account_setup_purpose_skip_button).setOnClickListener {
            // Skipping sends "" as the purpose. The positional order is selectedLanguages,
            // interests, purpose, userName, learningLanguage.
            navigate(AccountSetupPurposeFragmentDirections.toAccountSetupZipcode(args.selectedLanguages,args.interests,"",args.userName, args.learningLanguage))
        }

        continueButton.setOnClickListener {
            val value = accountSetupPurposeTextField.text.toString()
            // Whitespace-only input such as "   " counts as blank, so the tap is ignored, matching
            // the disabled look set by the watcher.
            if (value.isEmpty() || value.isBlank()) return@setOnClickListener
            navigate(AccountSetupPurposeFragmentDirections.toAccountSetupZipcode(args.selectedLanguages,args.interests,value,args.userName, args.learningLanguage))
        }
    }



    override fun onResume() {
        super.onResume()
        // The watcher reacts only to edits made while it is attached. Until the first edit, the
        // button keeps its layout background.
        accountSetupPurposeTextField.addTextChangedListener(accountSetupPurposeTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        accountSetupPurposeTextField.removeTextChangedListener(accountSetupPurposeTextWatcher)
    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * onResume first adds it.
     */
    private val accountSetupPurposeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable leaves the button background unchanged.
            if (editable == null) return

            // An empty or blank field selects disable_button. Any other character, for example
            // "a", selects primary_button_design. Both lookups yield null if the fragment has no
            // context.
            if (editable.isEmpty() || editable.isBlank()) {
                continueButton.background = context?.getDrawableCompat(R.drawable.disable_button)
            } else {
                continueButton.background = context?.getDrawableCompat(R.drawable.primary_button_design)
            }
        }

    }
}
