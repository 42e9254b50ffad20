/*
 * Edits the stored user's profile: fills the text fields once from the stored user, renders image,
 * native languages, learning language and location from the view model's flows, and on save sends
 * the four text fields to updateProfile. Camera, document picking and location permissions run
 * through activity-result contracts whose callbacks hand their results to the view model. Language
 * choices return from the selection screens through this entry's SavedStateHandle and are removed
 * once handled. A successful update sets "isUpdate" on the screen below and navigates up.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.databinding.FragmentEditProfileBinding
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.editProfileFragmentModule
import com.velvemex.nkenne.util.RealPathUtil
import com.velvemex.nkenne.util.SingleItemCallback
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

class EditProfileFragment :
    MainMVVMNavigationFragment<EditProfileFragmentViewModel>(EditProfileFragmentViewModel::class) {

    /**
     * Resolved lazily from Koin; the adapter below reads it while the fragment is being
     * constructed.
     */
    private val picasso: Picasso by inject()
    private val dialogHelper: MaterialDialogHelper by inject()
    private val bottomSheetHelper: BottomSheetHelper by inject()
    /**
     * Assigned in inOnCreateView; onViewCreated, the observers and saveProfile read it, so reading
     * it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEditProfileBinding

    /**
     * Tapping an item only asks the view model to remove it; the shown list changes when
     * userNativeLanguages emits.
     */
    private val nativeLanguageAdapter = NativeLanguageAdapter(object : SingleItemCallback<Language> {
        override fun onItemClick(t: Language) {
            viewModel.removeNativeLanguage(t)
        }
    }, picasso)

    override fun registerModule() = editProfileFragmentModule

    override fun getLayoutResId() = R.layout.fragment_edit_profile

    /**
     * Contracts are registered in field initializers because registration must happen before the
     * fragment is created. TakePicture writes into the uri from getCaptureImageUri, and the view
     * model hears of it only when that write succeeded.
     */
    private val takePictureContract =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) viewModel.imageCaptureActionDone()
        }

    private val pickImageContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            val path = RealPathUtil.getRealPath(context, uri)
            // When getRealPath returns null, the choice is dropped and a toast asks for other
            // media.
            if (path == null) context?.toast("Please select another media")
            else viewModel.imageSelectionDone(path)
        }

    /**
     * Location is requested only when every permission in the result was granted; granting coarse
     * alone does nothing here.
     */
    private val locationPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) viewModel.requestCurrentLocation()
        }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        binding = FragmentEditProfileBinding.bind(mRootView)
        binding.fragmentEditProfileNativeLanguageRecyclerView.adapter = nativeLanguageAdapter

        // The text fields start from the stored user; languages and image come from the view model.
        lifecycleScope.launch {
            // Without a stored user the fields stay empty; the rest of the form is still wired.
            val user = viewModel.sharedPrefHelper.user() ?: return@launch
            binding.fragmentEditProfileFullnameTextField.setText(user.fullname)
            binding.fragmentEditProfileInterestTextField.setText(user.interested)
            binding.fragmentEditProfilePurposeLearningTextView.setText(user.purposeLanguage)
            // Filled from address; the location observer below can overwrite it.
            binding.fragmentEditProfileZipCodeTextField.setText(user.address)
        }

        // The image is a stored path, a picked or captured File, or null once removed.
        observe(viewModel.image) { image ->
            when (image) {
                is String -> picasso.load(image).fit().centerCrop()
                    .error(R.drawable.default_avatar).into(binding.fragmentEditProfileImageView)
                is File -> picasso.load(image).fit().centerCrop()
                    .error(R.drawable.default_avatar).into(binding.fragmentEditProfileImageView)
                else -> binding.fragmentEditProfileImageView.setImageResource(R.drawable.default_avatar)
            }
        }

        observe(viewModel.userNativeLanguages) {
            // A null list clears the adapter.
            nativeLanguageAdapter.items = it ?: emptyList()
        }

        val learningLanguageLayout = binding.fragmentEditProfileLearningLanguageLayout
        observe(viewModel.learningLanguage) { language ->
            learningLanguageLayout.root.visible(language != null)
            // For null the layout is hidden and its old name and logo are left in place.
            language ?: return@observe
            learningLanguageLayout.customNativeLanguageItemTitleTextView.text = language.name
            picasso.load(language.path).fit()
                .into(learningLanguageLayout.customNativeLanguageItemLogoImageView)
        }
        learningLanguageLayout.customNativeLanguageItemDeleteImageView.setOnClickListener {
            // Passing null hides the learning language layout through the observer above.
            viewModel.handleLearningLanguage(null)
        }

        observe(viewModel.lastLocation) {
            // A null location leaves whatever is typed in the zip code field.
            if (it == null) return@observe
            binding.fragmentEditProfileZipCodeTextField.setText(it)
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        // The dialog's action sends the same form again.
        observe(viewModel.showHideMaterialDialog) {
            // Null is the reset value and shows nothing.
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, { saveProfile() })
        }

        // The profile screen below refreshes the stored user when it reads "isUpdate".
        observe(viewModel.profileUpdateSuccess) {
            if (it == null) return@observe
            // With no entry below, the flag is dropped but the screen still goes back.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("isUpdate", true)
            navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentEditProfileBackImageView.setOnClickListener { navigateUp() }

        binding.fragmentEditProfileChangeProfileTextView.setOnClickListener {
            // The camera action runs only when getCaptureImageUri returns a uri, and the picker
            // accepts any image MIME type.
            bottomSheetHelper.showMediaSelectionSheet(
                view.context,
                { viewModel.getCaptureImageUri()?.let { takePictureContract.launch(it) } },
                { pickImageContract.launch(arrayOf("image/*")) },
                { viewModel.removeProfile() }
            )
        }

        binding.fragmentEditProfileNavigationIconImageView.setOnClickListener {
            // Both permissions must be held to skip the request; otherwise both are asked for.
            if (view.context.isHasPermission(*locationPermissions)) viewModel.requestCurrentLocation()
            else locationPermissionContract.launch(locationPermissions)
        }

        // Read at click time, so the name typed so far goes to the language screens.
        val userName = { binding.fragmentEditProfileFullnameTextField.text.toString() }
        binding.fragmentEditProfileAddNativeLanguageTextView.setOnClickListener {
            navigate(EditProfileFragmentDirections.toNativeLanguageSelection(userName(), true))
        }
        binding.fragmentEditProfileAddLearningLanguageTextView.setOnClickListener {
            lifecycleScope.launch {
                // first() takes the current list; example: languages with ids 3 and 7 give "3,7",
                // and no list gives "".
                val selectedLanguages = viewModel.userNativeLanguages.first()
                    ?.joinToString(",") { it.id.toString() } ?: ""
                navigate(EditProfileFragmentDirections.toLearnLanguageSelection(userName(), selectedLanguages, true))
            }
        }

        // The language screens hand their choice back through this entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<String?>("languages").observe(viewLifecycleOwner) {
                // Null is the value before any result arrives; these observers follow
                // viewLifecycleOwner, so they stop with the view.
                if (it == null) return@observe
                viewModel.handleUserNativeLanguages(it)
                // Removing the key after handling keeps the same result from being applied again
                // when the view is recreated.
                handle.remove<String>("languages")
            }
            handle.getLiveData<String?>("learnLanguage").observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // The value must be a JSON Language; malformed text makes decodeFromString throw.
                viewModel.handleLearningLanguage(Json.decodeFromString(Language.serializer(), it))
                handle.remove<String>("learnLanguage")
            }
        }

        binding.fragmentEditProfileSaveButton.setOnClickListener { saveProfile() }
    }

    private fun saveProfile() {
        // The keyboard is hidden before the request, whether it comes from the button or the
        // dialog.
        hideKeyboard()
        // Argument order is name, zip code, interest, purpose; the zip code field carries the
        // user's address.
        viewModel.updateProfile(
            binding.fragmentEditProfileFullnameTextField.text.toString(),
            binding.fragmentEditProfileZipCodeTextField.text.toString(),
            binding.fragmentEditProfileInterestTextField.text.toString(),
            binding.fragmentEditProfilePurposeLearningTextView.text.toString()
        )
    }

    private companion object {
        /**
         * Fine and coarse location are checked and requested together.
         */
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
