/*
 * Shows a screen where the user picks the flash card direction for the selected language and then
 * starts practice. onViewCreated wires the two option rows, which swap backgrounds and radio
 * buttons and record the choice as a Boolean in the root view's tag. inOnCreateView loads the
 * selected language from the activity-shared view model in a coroutine, fills in its image and
 * name, and sets the start button. At click time the start button reads the tag and navigates to
 * the questionnaire with the lesson ids and the serialized language.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FlashCardChooserFragment : BaseFragment() {

    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private val picasso: Picasso by inject()
    private val args: FlashCardChooserFragmentArgs by navArgs()

    override fun getLayoutResId() = R.layout.fragment_flash_card_chooser

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_flash_card_chooser_image_view)
                .setOnClickListener { navigateUp() }

        val otherLayout = view.findViewById<LinearLayout>(R.id.fragment_flash_card_chooser_other_language_layout)
        val otherRadioButton = view.findViewById<RadioButton>(R.id.fragment_flash_card_chooser_other_language_radio_button)
        val englishLayout = view.findViewById<LinearLayout>(R.id.fragment_flash_card_chooser_english_to_other_language_layout)
        val englishRadioButton = view.findViewById<RadioButton>(R.id.fragment_flash_card_chooser_english_radio_button)

        // The root view's tag holds whether "English to language" mode is selected
        otherLayout.setOnClickListener {
            // This only acts when English mode is recorded. The tag starts out unset, so clicks
            // here do nothing at first and the other-language option is the starting state.
            if (view.tag == true) {
                it.background = view.context.getDrawableCompat(R.drawable.medium_curve_drawable_with_secondary_stroke)
                englishLayout.background = view.context.getDrawableCompat(R.drawable.medium_curve_drawable)
                otherRadioButton.isChecked = true
                englishRadioButton.isChecked = false
                view.tag = false
            }
        }

        englishLayout.setOnClickListener {
            // An unset or false tag counts as not English, so the first click on this row always
            // switches modes.
            if (view.tag != true) {
                it.background = view.context.getDrawableCompat(R.drawable.medium_curve_drawable_with_secondary_stroke)
                otherLayout.background = view.context.getDrawableCompat(R.drawable.medium_curve_drawable)
                otherRadioButton.isChecked = false
                englishRadioButton.isChecked = true
                view.tag = true
            }
        }

        // The callback is tied to the view lifecycle. After navigating up it removes itself, so a
        // single back press is handled here once.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // If there is no selected language, the coroutine returns early. The image and texts
            // are then not set, and the start button has no click listener.
            val selectedLanguage = activityViewModel.selectedLanguage() ?: return@launch
            picasso.load(selectedLanguage.path)
                    .fit()
                    .into(mRootView.findViewById<ImageView>(R.id.fragment_flash_card_choose_other_language_image_view))

            mRootView.findViewById<MaterialTextView>(R.id.fragment_flash_card_chooser_other_language_text_view)
                    .text = selectedLanguage.name

            mRootView.findViewById<MaterialTextView>(R.id.fragment_flash_card_chooser_to_other_language_name_text_view)
                    .text = "to ${selectedLanguage.name}"
            val startPracticeButton = mRootView.findViewById<MaterialButton>(R.id.fragment_flash_card_chooser_start_practice_button)
            startPracticeButton.setOnClickListener {
                // The tag is read when the button is clicked, not when the listener is set, so the
                // latest choice is used. A missing or non-Boolean tag falls back to false, meaning
                // the other-language direction.
                val isEnglishToOther = mRootView.tag as? Boolean ?: false
                // The lesson ids are passed through unchanged from this fragment's own arguments.
                navigate(FlashCardChooserFragmentDirections.toQuestionnaire(isEnglishToOther, args.lessonIds, selectedLanguage.toSerialize()))
            }
        }
    }
}
