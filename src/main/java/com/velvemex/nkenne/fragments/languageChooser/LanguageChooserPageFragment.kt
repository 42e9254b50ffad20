/*
 * Screen where the user picks a language before continuing. The list comes from the
 * activity-scoped view model's languages flow. Tapping a row enables the start button through the
 * adapter callback. Pressing the button stores the adapter's current selection through the
 * preference helper, then navigates to the main screen and forwards the isFromSignup argument. The
 * progress spinner and the no-internet view follow view model flows, and the retry button asks the
 * view model to load languages again.
 */
package com.velvemex.nkenne.fragments.languageChooser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.SingleItemCallback
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LanguageChooserPageFragment : BaseFragment() {
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()

    /**
     * Lazy, so the context is only requested on first use, once the fragment is attached.
     */
    private val noInternetView by lazy { NoInternetView(requireContext()) }

    private val picasso by inject<Picasso>()
    private val adapter = LanguageChooserPageAdapter(picasso, object : SingleItemCallback<Language> {
        override fun onItemClick(t: Language) {
            // The button is looked up at tap time; if the view no longer exists, the safe call
            // makes this a no-op.
            view?.findViewById<MaterialButton>(R.id.fragment_chooser_page_start_learning_button)
                ?.apply {
                    isEnabled = true
                    background = context.getDrawableCompat(R.drawable.primary_button_design)
                }
        }
    })

    private val sharedPrefHelper by inject<SharedPreferenceHelper>()

    private val args by navArgs<LanguageChooserPageFragmentArgs>()

    override fun getLayoutResId(): Int = R.layout.fragment_language_chooser_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back sends the app to the background instead of leaving this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.moveTaskToBack(true)
        }
        view.findViewById<MaterialButton>(R.id.fragment_chooser_page_start_learning_button)
            .setOnClickListener {
                // Without a selection, the press is ignored.
                val selectedLanguage = adapter.selectedLanguage ?: return@setOnClickListener
                // Saving and navigating share one coroutine, so the navigation call runs only
                // after the language call has returned.
                lifecycleScope.launch {
                    sharedPrefHelper.language(selectedLanguage)
                    navigate(LanguageChooserPageFragmentDirections.toMain(args.isFromSignup))
                }
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        mRootView.findViewById<RecyclerView>(R.id.fragment_language_chooser_page_recycler_view)
            .apply {
                // Rows get the normal margin on the left and right, and the larger margin below.
                val bottom = resources.getDimensionPixelSize(R.dimen.margin_large)
                val left = resources.getDimensionPixelSize(R.dimen.margin_normal)
                val right = resources.getDimensionPixelSize(R.dimen.margin_normal)
                addItemDecoration(SpaceDecoration(left, right = right, bottom = bottom))
                // The qualified name is required because, inside apply, a bare adapter would refer
                // to the RecyclerView's own adapter property.
                adapter = this@LanguageChooserPageFragment.adapter
            }

        val titleTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_language_chooser_page_title_text_view)

        observe(activityViewModel.languages) {
            // Null emissions are skipped, so the title stays hidden until a real list arrives.
            it ?: return@observe
            titleTextView.visible()
            // The setter redraws the list, while any earlier selection stays stored in the
            // adapter.
            adapter.items = it
        }

        // Shows or hides the spinner as the view model's flag changes.
        setupProgressBar(
            progressFlow = activityViewModel.showHideProgressBar,
            progressView = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_language_chooser_page_progress_bar)
        )
        // The no-internet view is placed into the frame layout when the view model reports no
        // connection.
        setupNoInternetCenterView(
            noInternetFlow = activityViewModel.showHideNoInternetView,
            noInternetView = noInternetView,
            parentView = mRootView.findViewById<FrameLayout>(R.id.fragment_language_chooser_page_frame_layout)
        )
        noInternetView.setButtonClickListener {
            // A successful reload reaches the screen again through the languages observer above.
            activityViewModel.requestLanguages()
        }
    }

}
