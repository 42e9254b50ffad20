/*
 * Runs one quick-match round: the arguments supply a lesson ID and a JSON-encoded skill that seed
 * the view model, and the fragment then mirrors the view model's LiveData into a progress slider,
 * a question title and an option list. Taps on options go back to the view model through the
 * adapter's callback, and the view model's outcome signals open the missed-guess or congratulation
 * screens. A screen returning here can set "is_update" on this back-stack entry to start a new
 * match.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.quickMatchFragmentModule
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class QuickMatchFragment : BaseFragment() {
    private val args: QuickMatchFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.fragment_quick_match

    override fun registerModule() = quickMatchFragmentModule

    private lateinit var viewModel: QuickMatchFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_quick_match_cancel_image_view).setOnClickListener {
            navigateUp()
        }

        // Back presses are taken over so they leave through the same navigateUp path as the cancel
        // icon.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
        }

        // A destination that pops back here reports through this entry's saved state: true
        // restarts the match, and the key is removed after each delivery so the same value does
        // not fire again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<Boolean>("is_update")?.observe(viewLifecycleOwner) { isUpdate ->
                if (isUpdate) viewModel.startMatch()
                it.remove<Boolean>("is_update")
            }

        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // args.skill holds the Skill as JSON text, which is decoded before the view model is built
        // with the lesson ID as a Long.
        val skill = Json.decodeFromString<Skill>(args.skill)
        viewModel = getViewModel { parametersOf(args.lessonId.toLong(), skill) }

        mRootView.findViewById<RecyclerView>(R.id.fragment_quick_match_recycler_view).apply {
            adapter = this@QuickMatchFragment.adapter
        }

        val slider = mRootView.findViewById<Slider>(R.id.fragment_quick_match_slider)
        val loaderTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_quick_match_loader_text_view)

        observe(viewModel.progressValue) {
            it ?: return@observe
            // The pair is (total, done), so (10, 3) shows "3/10". valueTo is set first and kept at
            // least one unit above valueFrom, and the value is kept inside that range, since the
            // slider throws otherwise (no matches gives (0, 1)).
            slider.valueTo = it.first.toFloat().coerceAtLeast(slider.valueFrom + 1f)
            slider.value = it.second.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
            loaderTextView.text = "${it.second}/${it.first}"
        }

        val questionTitleTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_quick_match_title_text_view)

        // A new question replaces the whole option list, which also clears any selection pair in
        // the adapter.
        observe(viewModel.quickMatch) {
            it ?: return@observe
            questionTitleTextView.text = it.question
            adapter.items = it.answers
        }

        observe(viewModel.updatedIndicies) {
            it ?: return@observe
            adapter.updateIndicies(it)
        }

        // Any non-null value counts as a wrong guess, and the value itself is not read.
        observe(viewModel.showWrongGuess) {
            it ?: return@observe
            navigate(QuickMatchFragmentDirections.toMissedGuess(false))
        }

        observe(viewModel.showCongratulation) {
            it ?: return@observe
            navigate(QuickMatchFragmentDirections.toCongratulation(true))
        }
    }

    /**
     * Created with the fragment, but the listener reads viewModel only when a row is tapped, so
     * viewModel must already be assigned by then.
     */
    private val adapter: QuickMatchAdapter =
        QuickMatchAdapter(object : QuickMatchItemClickListener {
            override fun playAudio(option: QuickMatch.Option) {
                viewModel.playAudio(option)
            }

            override fun onOptionSelected(option: QuickMatch.Option) {
                viewModel.handleOptionSelected(option)
            }
        })
}
