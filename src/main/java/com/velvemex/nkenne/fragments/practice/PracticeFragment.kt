/*
 * Shows the practice screen, which decodes the lessons passed in as a JSON string argument and
 * lets the user pick lessons in a bottom sheet to request flash cards. The ids of the chosen
 * lessons go to the view model as one comma-separated string. The view model's observed values
 * then drive a progress dialog, an error dialog with retry, a no-cards dialog, or navigation to
 * the flash card chooser. Both the cancel text and the system back button navigate up.
 */
package com.velvemex.nkenne.fragments.practice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getPracticeFragmentModule
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class PracticeFragment :
    MainMVVMNavigationFragment<PracticeFragmentViewModel>(PracticeFragmentViewModel::class) {
    private val json: Json by inject()
    private val args: PracticeFragmentArgs by navArgs()
    /**
     * Decoded only on first access, which happens in the flash card click handler, so malformed
     * JSON in the argument throws at that point rather than when the screen opens.
     */
    private val lessons: List<Lesson> by lazy {
        json.decodeFromString<List<Lesson>>(args.lessons)
    }


    private val dialogHelper: MaterialDialogHelper by inject()
    private val bottomSheetHelper: BottomSheetHelper = BottomSheetHelper.instance()

    override fun getLayoutResId(): Int
        = R.layout.fragment_practice

    override fun registerModule(): Module {
        return getPracticeFragmentModule()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.fragment_practice_flash_card_layout).setOnClickListener {
            // With no lessons the sheet is never shown, so no flash card request is made.
            if (lessons.isEmpty()) {
                return@setOnClickListener
            }
            bottomSheetHelper.showLessonSelectorSheet(
                view.context,
                lessons
            ) { selectedDialect: List<Lesson> ->
                val ids = selectedDialect.joinToString(separator = ",") { it.id.toString() }
                viewModel.requestFlashCards(ids)
            }
        }
        view.findViewById<MaterialTextView>(R.id.fragment_practice_cancel_text_view).setOnClickListener {
            navigateUp()
        }
        // Tied to viewLifecycleOwner, so this callback is removed when the view is destroyed
        // rather than outliving it.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        setupProgressDialog(
            viewModel.showHideFlashCardsProgressBar,
            dialogHelper
        )
        with(dialogHelper) {
            // The error value is a pair: the first part is shown in the dialog, and the second is
            // the id string sent again to requestFlashCards when the positive button is pressed,
            // as a retry.
            observe(viewModel.flashCardsError) {
                // Null values are skipped, here and in the two observers below.
                if (it == null) {
                    return@observe
                }
                showSimpleTitleContentDialog(
                    mRootView.context,
                    it.first,
                    positiveClickClosure = {
                        viewModel.requestFlashCards(it.second)
                    }
                )
            }
            observe(viewModel.onNoFlashCardFound) {
                if (it == null) {
                    return@observe
                }
                // The positive button here has no action of its own beyond closing the dialog.
                showSimpleTitleContentDialog(
                    mRootView.context,
                    it,
                    positiveClickClosure = {

                    }
                )


            }
            observe(viewModel.flashCardsDone) {
                if (it == null) {
                    return@observe
                }
                // The emitted value is passed unchanged as the argument of the chooser
                // destination.
                navigate(
                    PracticeFragmentDirections.toFlashCardChooser(
                        it
                    )
                )
            }
        }
    }
}
