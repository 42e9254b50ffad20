/*
 * Collects a zip code or address during account setup and passes it to the view model's profile
 * update, together with the languages, interests and purpose from the navigation arguments. The
 * user can type a value, fill it from the device location, or skip and send an empty address.
 * Observers react to view model streams: a location fills the text field, a success navigates to
 * the final setup step, and a dialog's positive button repeats the continue action. The text field
 * and continue button are lateinit and are assigned in initializeView, so that must run before
 * onViewCreated reaches the continue listener.
 */
package com.velvemex.nkenne.fragments.accountSetup.zipcode

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.isLocationProviderNotEnabled
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.accountSetupZipCodeFragmentModule
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module

class AccountSetupZipCodeFragment :
    MainMVVMNavigationFragment<AccountSetupZipcodeFragmentViewModel>(
        AccountSetupZipcodeFragmentViewModel::class
    ) {

    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private val args: AccountSetupZipCodeFragmentArgs by navArgs()

    private val dialogHelper: MaterialDialogHelper by inject()

    lateinit var continueButton: MaterialButton

    private companion object {

        /**
         * Used both to check whether location access is already granted and as the set of
         * permissions to request when it is not.
         */
        private val locationPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.isNotEmpty() && permissions.entries.any { !it.value }) return@registerForActivityResult
        // Does nothing if the fragment's view is gone by the time the permission result arrives.
        val context = view?.context ?: return@registerForActivityResult
        // The settings dialog only prompts the user. The location request below runs whether or
        // not the provider is enabled.
        if (context.isLocationProviderNotEnabled()) dialogHelper.showSimpleTitleContentDialog(
            callingClassContext = context,
            dialogContent = MaterialDialogContent.locationDefault(),
            positiveClickClosure = {
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        )
        viewModel.requestCurrentLocation()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_account_setup_zip_code

    override fun registerModule(): Module = accountSetupZipCodeFragmentModule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_account_setup_zip_code_back_image_view)
            .setOnClickListener { navigateUp() }
        // Bound to the view lifecycle. Back navigates up once, then the callback removes itself so
        // later back presses get the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }
        view.findViewById<MaterialButton>(R.id.fragment_account_setup_zip_code_skip_button)
            .setOnClickListener {
                // Skip sends an empty address with no input check. Unlike continue, it does not
                // call requestProfile on the activity view model.
                viewModel.updateProfile(
                    nativeLanguage = args.selectedLanguages,
                    interest = args.interests,
                    learningPurpose = args.purpose,
                    address = "",
                    learningLanguage = args.learningLanguage
                )
            }
        view.findViewById<ImageView>(R.id.fragment_account_setup_zip_code_location_image_view)
            .setOnClickListener {
                val isPermissionNotGranted = !view.context.isHasPermission(
                    *locationPermissions
                )

                // Without permission, the location is requested from the permission result
                // callback instead of here.
                if (isPermissionNotGranted) {
                    locationPermissionRequest.launch(locationPermissions)
                } else {
                    // The location is requested before the provider check, so the settings dialog
                    // does not hold back the request.
                    viewModel.requestCurrentLocation()
                    if (view.context.isLocationProviderNotEnabled()) dialogHelper.showSimpleTitleContentDialog(
                        callingClassContext = view.context,
                        dialogContent = MaterialDialogContent.locationDefault(),
                        positiveClickClosure = {
                            startActivity(
                                Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                )
                            )
                        }
                    )
                }
            }
        continueButton.setOnClickListener {
            val zipCode = accountSetupZipCodeTextField.text.toString()
            // isBlank is also true for empty text, so input such as "" or "   " returns without
            // calling either view model.
            if (zipCode.isEmpty() || zipCode.isBlank()) return@setOnClickListener
            // requestProfile on the activity view model is called before the zip code profile
            // update.
            activityViewModel.requestProfile()
            viewModel.updateProfile(
                nativeLanguage = args.selectedLanguages,
                interest = args.interests,
                learningPurpose = args.purpose,
                address = zipCode,
                learningLanguage = args.learningLanguage
            )
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        observe(viewModel.lastLocation) {
            // Null values are ignored. A non-null location replaces whatever the user has typed.
            if (it == null) return@observe
            accountSetupZipCodeTextField.setText(it)
        }
        observe(viewModel.navigateSuccess) {
            // Any non-null value counts as success and leads to the final step, which receives
            // only the user name argument.
            if (it == null) return@observe
            navigate(
                AccountSetupZipCodeFragmentDirections.toAccountSetupFinalStep(
                    args.userName
                )
            )
        }
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe
            // The positive button repeats the continue click. That re-reads the text field and
            // sends the update again only if it is still not blank.
            dialogHelper.showSimpleTitleContentDialog(
                callingClassContext = mRootView.context,
                dialogContent = it,
                positiveClickClosure = { continueButton.performClick() }
            )
        }
    }

    private lateinit var accountSetupZipCodeTextField: TextInputEditText

    override fun initializeView(view: View) {
        accountSetupZipCodeTextField = view.findViewById<TextInputEditText>(
            R.id.fragment_account_setup_zip_code_text_field
        )
        continueButton = view.findViewById<MaterialButton>(
            R.id.fragment_account_setup_zip_code_continue_button
        )
    }

    /**
     * Only changes the continue button's background. The button stays clickable, so the continue
     * listener does its own blank check.
     */
    private val accountSetupZipCodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            if (editable.isEmpty() || editable.isBlank()) {
                // If the fragment has no context, the safe call yields null and the background is
                // set to null.
                continueButton.background = context?.getDrawableCompat(R.drawable.disable_button)
                return
            }
            continueButton.background =
                context?.getDrawableCompat(R.drawable.primary_button_design)
        }
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added here and removed in onStop, so it only reacts while the fragment is
        // between resume and stop.
        accountSetupZipCodeTextField
            .addTextChangedListener(
                accountSetupZipCodeTextWatcher
            )
    }

    override fun onStop() {
        super.onStop()
        accountSetupZipCodeTextField.removeTextChangedListener(accountSetupZipCodeTextWatcher)
    }
}
