/*
 * Shows a lesson's skills, which arrive as a JSON string in the navigation arguments, and starts a
 * quick match when a skill is tapped. The view model is built with the lesson id, and the row
 * clicks, the error dialog's retry and the observers all go through it. A finished match opens the
 * skill detail screen, and errors or no-match results appear as dialogs.
 */
package com.velvemex.nkenne.fragments.skills

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.skillsFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SkillsFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_skills

    private val args: SkillsFragmentArgs by navArgs()

    override fun registerModule() = skillsFragmentModule

    /**
     * Assigned in inOnCreateView; the click callback and observers read it, so it must not be used
     * before that runs.
     */
    lateinit var viewModel: SkillsFragmentViewModel

    // Inject
    private val picasso: Picasso by inject()

    // Inject
    private val dialogHelper: MaterialDialogHelper by inject()

    /**
     * Scoped to the hosting activity, so the selected language comes from state the activity
     * shares.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Registered with the view's lifecycle owner and also removes itself after one use to let
        // later back presses reach other handlers.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {

            navigateUp()
            remove()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // The lesson id argument is turned into a Long and handed to the view model as its
        // construction parameter.
        viewModel =
            getViewModel { parametersOf(args.lessonId.toLong()) }

        // Runs in the fragment's lifecycle scope; if selectedLanguage() gives null, the template
        // prints "null" as the language name.
        lifecycleScope.launch {

            val selectedLanguage = mainActivityViewModel.selectedLanguage()

            // Set Improved Text View
            mRootView.findViewById<MaterialTextView>(R.id.fragment_skills_improved_text_view).text =
                "Your ${selectedLanguage?.name} has been improved"
        }

        // Deserialize Skills
        val skills = Json.decodeFromString(ListSerializer(Skill.serializer()), args.skills)

        // Set Adapter
        mRootView.findViewById<RecyclerView>(R.id.fragment_skills_recycler_view)
            .adapter = SkillsAdapter(
            items = skills,
            picasso = picasso,
            callback = object : SingleItemCallback<Skill> {
                override fun onItemClick(t: Skill) {

                    // A tap asks the view model for a quick match for that skill; the outcome
                    // comes back through the observers below.
                    viewModel.requestQuickMatches(t)
                }
            }
        )

        // ShowHideProgressDialog
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        // The pair holds the message in first and the skill in second, so pressing the positive
        // button retries the match for that same skill.
        observe(viewModel.error) {

            if (it == null)
                return@observe

            // SimpleTitleContentDialog
            with(dialogHelper) {

                showSimpleTitleContentDialog(
                    callingClassContext = mRootView.context,
                    dialogContent = it.first,
                    positiveClickClosure = { viewModel.requestQuickMatches(it.second) }
                )
            }
        }

        // A non-null value is a finished match; it is serialized and passed to the detail screen
        // along with this fragment's lesson id.
        observe(viewModel.quickMatchDone) {

            if (it == null) {

                return@observe
            }

            navigate(
                SkillsFragmentDirections.toSkillDetail(
                    it.toSerialize(),
                    lessonId = args.lessonId
                )
            )
        }

        // The value is the dialog text, and the positive button runs an empty closure.
        observe(viewModel.onNoQuickMatchFound) {

            if (it == null)
                return@observe

            // SimpleTitleContentDialog
            with(dialogHelper) {

                showSimpleTitleContentDialog(
                    callingClassContext = mRootView.context,
                    dialogContent = it,
                    positiveClickClosure = {}
                )
            }
        }
    }
}
