/*
 * Shows the quick matches of one skill. inOnCreateView decodes the skill from its JSON navigation
 * argument, gets a view model keyed by lesson id and skill id, lets the view model's progress flow
 * drive the spinner, and feeds its quickMatches into the adapter. onViewCreated then wires up back
 * navigation, the subtitle toggle and the review button, which passes the same lesson id and skill
 * string on to the quick-match screen. Clicking a row asks the view model to play that item's
 * audio.
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.skillDetailFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class SkillDetailFragment : BaseFragment() {

    private val args: SkillDetailFragmentArgs by navArgs()
    private lateinit var viewModel: SkillDetailFragmentViewModel
    /**
     * The adapter is built when the fragment is constructed, before viewModel is assigned. The
     * callback reads viewModel only on a click, and rows exist only after inOnCreateView has set
     * adapter.items.
     */
    private val adapter = SkillDetailAdapter(
        object : SingleItemCallback<QuickMatch> {
            override fun onItemClick(t: QuickMatch) {
                viewModel.playAudio(t)
            }
        },
    )

    override fun getLayoutResId(): Int = R.layout.fragment_skill_detail

    override fun registerModule(): Module = skillDetailFragmentModule

    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?,
    ) {
        // The skill argument is a JSON string, so it is decoded here to get the id and name. The
        // raw string is kept in args so it can be passed on unchanged.
        val skill = Json.decodeFromString<Skill>(args.skill)
        // The parameters go to the view model's Koin definition in this order: lesson id as a
        // Long, then skill id. toLong throws NumberFormatException if the lesson id string is not
        // a number.
        viewModel = getViewModel { parametersOf(args.lessonId.toLong(), skill.id) }
        mRootView.findViewById<RecyclerView>(R.id.fragment_skill_detail_recycler_view).adapter = adapter
        mRootView.findViewById<MaterialTextView>(R.id.fragment_skill_detail_title_text_view).text = skill.name
        setupProgressBar(
            progressFlow = viewModel.showHideProgressBar,
            progressView = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_skill_detail_progress_indicator),
        )
        // A null emission is skipped, so the adapter keeps the list it already shows instead of
        // being cleared.
        observe(viewModel.quickMatches) { quickMatches ->
            quickMatches ?: return@observe
            adapter.items = quickMatches
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_skill_detail_back_image_view).setOnClickListener {
            navigateUp()
        }
        view.findViewById<ImageView>(R.id.fragment_skill_detail_translation_change_image_view).setOnClickListener {
            // Each tap flips the flag. The adapter's setter then rebinds every row to show or hide
            // subtitles.
            adapter.isShowSubtitle = !adapter.isShowSubtitle
        }
        view.findViewById<MaterialButton>(R.id.fragment_skill_detail_start_review_button).setOnClickListener {
            // Both values are forwarded as the original strings, so the quick-match screen
            // receives the skill still JSON-encoded.
            navigate(SkillDetailFragmentDirections.toQuickMatch(lessonId = args.lessonId, skill = args.skill))
        }
        // This callback is tied to the view's lifecycle, so it leaves the activity's dispatcher
        // when the view is destroyed. Calling remove() after the first back press keeps it from
        // handling presses on later screens.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }
    }
}
