/*
 * Runs a native-language picker in one of two modes, chosen by the isFromEditProfile navigation
 * argument. In account setup it forwards the selected language ids to the learning-language step;
 * in profile editing it hands the chosen Language objects back to the previous screen. The view
 * model's languages stream fills the adapter, and the adapter's callback reports the current
 * selection so the continue button and dot can update. The continue handler then reads
 * adapter.selectedLanguages. inOnCreateView uses the lateinit continueButton and skipButton, so
 * initializeView must have bound them before it runs.
 */
package com.velvemex.nkenne.fragments.accountSetup.languageSelection

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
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
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.koinDI.accountSetupSelectionFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import org.koin.android.ext.android.inject

class AccountSetupLanguageSelectionFragment :
    MainMVVMNavigationFragment<AccountSetupLanguageSelectionFragmentViewModel>(
        viewModelClass = AccountSetupLanguageSelectionFragmentViewModel::class,
    ) {

    override fun getLayoutResId() = R.layout.fragment_account_setup_language_selection

    private lateinit var continueButton: MaterialButton
    private lateinit var skipButton: MaterialButton
    private lateinit var dotImageView: MyCircleImageView
    /**
     * Lazy because requireContext only succeeds once the fragment is attached, so the view is
     * built on first use in inOnCreateView.
     */
    private val noInternetView: NoInternetView by lazy { NoInternetView(requireContext()) }
    private val args by navArgs<AccountSetupLanguageSelectionFragmentArgs>()

    override fun registerModule() = accountSetupSelectionFragmentModule

    private val picasso: Picasso by inject()
    /**
     * The callback receives the whole current selection after each click, not just the tapped
     * item. For example, with three languages picked in setup mode the label becomes the continue_
     * string followed by " (3)".
     */
    val adapter = LanguageAdapter(picasso, false, object : SingleItemCallback<List<Language>> {
        override fun onItemClick(t: List<Language>) {
            // Returns early when the fragment is detached, because the drawable and string lookups
            // below need a context.
            val context = context ?: return
            // Only the drawable changes, so the button stays clickable when nothing is selected;
            // the empty check in the continue handler is what actually blocks it.
            continueButton.background = if (
                t.isEmpty()
            ) {
                context.getDrawableCompat(R.drawable.disable_button)
            } else {
                context.getDrawableCompat(R.drawable.primary_button_design)
            }
            continueButton.text = if (args.isFromEditProfile) {
                if (t.isEmpty()) {
                    getString(R.string.save)
                } else {
                    getString(R.string.save) + " (${t.size})"
                }
            } else {
                if (t.isEmpty()) {
                    getString(R.string.continue_)
                } else {
                    getString(R.string.continue_) + " (${t.size})"
                }
            }
            // The dot stays light gray while nothing is selected and switches to the secondary
            // colour once at least one language is chosen.
            dotImageView.setImageResource(
                if (
                    t.isEmpty()
                ) R.color.color_light_gray else R.color.color_secondary
            )
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode, skip pops back without returning a result. In setup mode it moves forward
        // with an empty id string, so no native language is passed on.
        skipButton.setOnClickListener {
            if (args.isFromEditProfile) {
                navigateUp()
            } else {
                navigate(
                    AccountSetupLanguageSelectionFragmentDirections.toAccountSetupLearningLanguage(
                        userName = args.userName,
                        "",
                        isFromEditProfile = false
                    )
                )
            }
        }
        continueButton.setOnClickListener {
            val selectedLanguages: List<Language> = adapter.selectedLanguages
            if (selectedLanguages.isEmpty()) return@setOnClickListener
            // Ids are comma-joined with no spaces; for example, ids 4 and 9 give "4,9".
            val languageIdString = selectedLanguages.joinToString(",") { it.id.toString() }
            // The previous screen must read the "languages" key to get the result. If there is no
            // previous back stack entry, the safe calls skip the save, but navigation up still
            // happens.
            if (args.isFromEditProfile) {
                // Serialize the selected languages to JSON string
                val selectedLanguagesJson =
                    Json.encodeToString(ListSerializer(Language.serializer()), selectedLanguages)

                // Save back to parent savedStateHandle
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("languages", selectedLanguagesJson)

                // Navigate back to parent
                findNavController().navigateUp()

                return@setOnClickListener
            }
            // The id string is passed as the second, positional argument, which the skip path
            // fills with an empty string.
            navigate(
                AccountSetupLanguageSelectionFragmentDirections.toAccountSetupLearningLanguage(
                    userName = args.userName,
                    languageIdString,
                    isFromEditProfile = false
                )
            )
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. While it
        // is registered, back presses call navigateUp instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
        }
    }

    override fun initializeView(view: View) {
        continueButton = view.findViewById(R.id.fragment_account_setup_language_selection_continue_button)
        skipButton = view.findViewById(R.id.fragment_account_setup_language_selection_skip_button)
        dotImageView = view.findViewById(R.id.fragment_account_setup_language_selection_dot_image_view)
    }

    /**
     * Title, button labels and progress visibility are set from the mode alone; the continue label
     * is later overwritten by the adapter callback once the selection changes.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        mRootView.findViewById<MaterialTextView>(
            R.id.fragment_account_setup_language_selection_title_text_view
        ).text = getString(
            if (args.isFromEditProfile) {
                R.string.select_native_language
            } else {
                R.string.what_is_your_native_language
            }
        )
        continueButton.text = getString(
            if (args.isFromEditProfile) {
                R.string.save
            } else {
                R.string.continue_
            }
        )

        // The setup progress indicator is shown only during account setup and is hidden when
        // editing the profile.
        mRootView.findViewById<View>(R.id.fragment_account_setup_language_selection_progress_layout)
            .visible(!args.isFromEditProfile)

        skipButton.text = getString(
            if (args.isFromEditProfile) {
                R.string.close
            } else {
                R.string.skip

            }
        )
        mRootView.findViewById<RecyclerView>(R.id.fragment_account_setup_language_selection_recycler_view).apply {
            adapter = this@AccountSetupLanguageSelectionFragment.adapter
        }
        val progressBar: CircularProgressIndicator =
            mRootView.findViewById(R.id.fragment_account_setup_language_selection_progress_bar)
        // The spinner's visibility follows the view model's showHideProgressBar flag.
        setupProgressBar(viewModel.showHideProgressBar, progressBar)

        val mOuterFragment = mRootView.findViewById<FrameLayout>(
            R.id.fragment_account_setup_language_selection_outer_layout
        )

        // The no-internet view is placed inside the outer frame, and its button retries the
        // language request through the view model.
        setupNoInternetCenterView(
            viewModel.showHideNoInternetView,
            noInternetView,
            mOuterFragment
        )
        noInternetView.setButtonClickListener {
            viewModel.requestLanguages()
        }
        val layout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_account_setup_language_selection_inner_layout)
        // Null emissions are ignored, so the inner layout stays hidden until a list arrives; each
        // non-null list replaces the adapter's items.
        observe(viewModel.languages) {
            it ?: return@observe
            layout.visible()
            adapter.items = it
        }
    }
}
