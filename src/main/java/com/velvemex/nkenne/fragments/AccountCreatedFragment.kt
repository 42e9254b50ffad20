/*
 * Shows the screen reached after sign-up. The title greets the user by the name passed as a
 * navigation argument, and back press sends the whole task to the background. The setup button
 * moves on to language selection and carries the same name.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigate

class AccountCreatedFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments bundle on first use.
     */
    private val args by navArgs<AccountCreatedFragmentArgs>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_account_created
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        mRootView.findViewById<MaterialTextView>(R.id.fragment_account_created_title_text_view)
            .text = getString(R.string.thanks_for_joining_nkenne, args.userName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press sends the app to the background instead of returning to sign-up
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.moveTaskToBack(true)
        }

        view.findViewById<MaterialButton>(R.id.fragment_account_created_setup_button)
            .setOnClickListener {
            // isFromEditProfile keeps its default of false on this path.
            val action = AccountCreatedFragmentDirections.toAccountSetupLanguageSelection(
                userName = args.userName
            )
            navigate(action)
        }
    }
}
