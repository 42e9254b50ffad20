/*
 * Shows the languages held by the shared MainActivityViewModel and lets the user pick one to
 * learn, either during account setup or while editing a profile. The adapter reports the whole
 * current selection through its callback, which restyles the continue button and the selection
 * dot, while the click handlers read adapter.selectedLanguages directly. The args flag
 * isFromEditProfile picks the flow: in setup, skip and continue go on to the interest screen
 * carrying userName and selectedLanguages; in edit mode, continue writes the chosen language into
 * the previous back stack entry's saved state, and both buttons go back. initializeView must
 * assign the lateinit views before inOnCreateView and onViewCreated use them.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.LanguageAdapter
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.util.SingleItemCallback
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class AccountSetupLanguageLearnFragment:BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_account_setup_language_learn
    }
    private val activityViewModel:MainActivityViewModel by sharedViewModel()
    private lateinit var selectionDotImageView: MyCircleImageView
    private lateinit var skipButton: MaterialButton
    private lateinit var continueButton: MaterialButton
    private val picasso: Picasso by inject()
    private val args:AccountSetupLanguageLearnFragmentArgs by navArgs()

    /**
     * Created on first use, which needs an attached fragment because it calls requireContext;
     * inOnCreateView sets it up and passes it to setupNoInternetCenterView.
     */
    private val noInternetView by lazy { NoInternetView(requireContext()) }

    /**
     * Receives the full current selection, not one tapped item, so an empty list means nothing is
     * selected: empty gives the disable_button background and a light gray dot, anything else
     * gives the primary design and the secondary color. Returns early when the fragment has no
     * context, for example after detaching.
     */
    val adapter = LanguageAdapter(picasso, true, object : SingleItemCallback<List<Language>> {
        override fun onItemClick(item: List<Language>) {
           val context: Context? = context
            if (context == null) {
                return
            }
            continueButton.background = (
                if (item.isEmpty()) context.getDrawableCompat(R.drawable.disable_button)
                else
                context.getDrawableCompat(R.drawable.primary_button_design)
            )
            selectionDotImageView.setImageResource(
                if (item.isEmpty()) R.color.color_light_gray
                else R.color.color_secondary
            )

        }

    })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_account_setup_language_learn_back_image_view).setOnClickListener {
            navigateUp()
        }
       // In edit mode, skipping just goes back without writing any result, so the previous screen
       // keeps its value.
       skipButton.setOnClickListener {
           if (args.isFromEditProfile) {
               navigateUp()
               return@setOnClickListener
           }

        // Skipping sends an empty learningLanguage, while earlier screens' selectedLanguages are
        // passed through unchanged.
        navigate(
            AccountSetupLanguageLearnFragmentDirections.toAccountSetupInterest(
                userName = args.userName,learningLanguage = "",selectedLanguages= args.selectedLanguages
            )
        )
       }

        // Tied to the view lifecycle; after one navigateUp the callback removes itself, so a later
        // back press falls through to the dispatcher's default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        continueButton.setOnClickListener {
            val selectedLanguages = adapter.selectedLanguages
            // The disabled background only changes the look, so this check is what actually stops
            // continuing with no selection.
            if (selectedLanguages.isEmpty()) return@setOnClickListener
            if (args.isFromEditProfile) {
                // Hand the chosen language back to the previous screen
                val previousSaveStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
                // Only the first selected language is used in both flows; here it is stored in
                // serialized form under the key learnLanguage.
                previousSaveStateHandle?.set("learnLanguage",selectedLanguages[0].toSerialize())
                findNavController().navigateUp()
                return@setOnClickListener
            }

            // In setup, the language is passed as its id converted to a string, the same argument
            // the skip path fills with an empty string.
            navigate(
                AccountSetupLanguageLearnFragmentDirections.toAccountSetupInterest(
                    userName = args.userName, selectedLanguages= args.selectedLanguages,
                    learningLanguage = selectedLanguages[0].id.toString()
                )
            )


        }




    }


    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Edit mode labels the buttons Close and Save and hides the dot row and the back arrow;
        // these calls throw if initializeView has not yet assigned the lateinit buttons.
        skipButton.setText(if (args.isFromEditProfile) getString(R.string.close) else getString(R.string.skip))
        mRootView.findViewById<View>(R.id.fragment_account_setup_language_learn_dot_layout).visible(args.isFromEditProfile.not())
        continueButton.setText(if (args.isFromEditProfile) getString(R.string.save) else getString(R.string.continue_))
        mRootView.findViewById<View>(R.id.fragment_account_setup_language_learn_back_image_view).visible(args.isFromEditProfile.not())
        mRootView.findViewById<RecyclerView>(R.id.fragment_account_setup_language_learn_recycler_view).adapter = adapter

       val innerLayout = mRootView.findViewById<LinearLayout>(R.id.fragment_account_setup_language_learn_inner_layout)
        // Null emissions are ignored, so the inner layout keeps its layout-defined state until a
        // real list arrives and fills the adapter.
        observe(activityViewModel.languages) { list->
            list ?: return@observe
            innerLayout.visible()
            adapter.items = list
        }

        val progressBar =mRootView.findViewById<CircularProgressIndicator?>(R.id.fragment_account_setup_language_learn_progress_bar)
        setupProgressBar(activityViewModel.showHideProgressBar,progressBar!!)

        val outerlayout =  mRootView.findViewById< FrameLayout?>(R.id.fragment_account_setup_language_learn_outer_layout)
        setupNoInternetCenterView(activityViewModel.showHideNoInternetView,noInternetView,outerlayout!!)
        // Retry asks the view model to reload languages, and the result comes back through the
        // languages observer above.
        noInternetView.setButtonClickListener {
            activityViewModel.requestLanguages()
        }

    }

    override fun initializeView(mRootView: View) {
        continueButton = mRootView.findViewById(R.id.fragment_account_setup_language_learn_continue_button)
        selectionDotImageView = mRootView.findViewById(R.id.fragment_account_setup_language_learn_dot_image_view)
        skipButton = mRootView.findViewById(R.id.fragment_account_setup_language_learn_skip_button)
    }



}
