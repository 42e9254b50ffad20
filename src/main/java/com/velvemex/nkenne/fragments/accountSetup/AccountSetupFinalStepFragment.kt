/*
 * Shows the last account setup screen. The title greets the user by the name passed in as a
 * navigation argument, the button moves on to goal setting, and Back sends the task to the
 * background. The title text is set in inOnCreateView, a BaseFragment hook, while the listeners
 * are set in onViewCreated.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class AccountSetupFinalStepFragment : BaseFragment() {
	override fun getLayoutResId() = R.layout.fragment_account_setup_final_step

	private val args by navArgs<AccountSetupFinalStepFragmentArgs>()
	private val activityViewModel by sharedViewModel<MainActivityViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		activity?.apply {
			// Back sends the app to the background instead of returning to earlier setup steps
			onBackPressedDispatcher?.addCallback(this@AccountSetupFinalStepFragment.viewLifecycleOwner) {
				this@AccountSetupFinalStepFragment.activity?.moveTaskToBack(true)
			}
		}

		view.findViewById<MaterialButton>(R.id.fragment_account_setup_final_step_start_learning_button).apply {
			setOnClickListener {
				navigate(AccountSetupFinalStepFragmentDirections.toSetYourGoal())
			}
		}
	}

	override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
		mRootView.findViewById<MaterialTextView>(R.id.fragment_account_setup_final_step_title_text_view).apply {
			// The string resource takes userName as its format argument. Reading args builds it
			// from the fragment's arguments, and it throws if user_name is absent or null.
			text = getString(R.string.thank_you_we_are_done, args.userName)
		}
	}
}
