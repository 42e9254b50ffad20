/*
 * A dialog that shows the learner's selected language and closes on the chat-now button or a tap
 * anywhere on its view. It shares MainActivityViewModel with the activity, fills in the language
 * name in a coroutine after inflation, and calls tutorDialogueShown on that view model whenever
 * the dialog is dismissed.
 */
package com.velvemex.nkenne.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.navigateUp
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LanguageLearnTutorFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so this is the same instance the activity and other fragments
     * use.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Action listeners
        view.findViewById<MaterialButton>(R.id.fragment_language_learn_tutor_chat_now_button)
            .setOnClickListener {
                navigateUp()
            }

        // A tap anywhere on the root view also closes the dialog.
        view.setOnClickListener {
            navigateUp()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Transparent dialog window background
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate and return the layout
        val view = inflater.inflate(R.layout.fragment_language_learn_tutor, container, false)

        // Update the language text
        lifecycleScope.launch {
            val selectedLanguage = activityViewModel.selectedLanguage()
            // When no language is selected, the text falls back to "IGBO".
            val languageName = selectedLanguage?.name ?: "IGBO"

            val textView = view.findViewById<MaterialTextView>(
                R.id.fragment_language_learn_tutor_language_text_view
            )
            textView.text = languageName
        }

        return view
    }

    override fun getTheme(): Int {
        // Apply the theme
        return R.style.Widget_Dialog_Nkenne_DialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is notified before the base dismissal runs.
        activityViewModel.tutorDialogueShown()
        super.onDismiss(dialog)
    }
}
