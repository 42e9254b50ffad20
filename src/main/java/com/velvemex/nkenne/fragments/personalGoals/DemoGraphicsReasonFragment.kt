/*
 * Shows a single-choice list of learning reasons built from the reason_list string array and
 * matching icons, and enables the continue button only while a reason is checked. On continue, it
 * writes the chosen title and the device's whole-hour UTC offset into the goal request taken from
 * the activity-scoped view model. It then passes that request to the fragment's view model
 * setGoals. When isGoalCreated emits true, it navigates to language selection with the argument
 * true.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.SelectReasonAdapter
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.DemographicReasonModel
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsReasonBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import com.velvemex.nkenne.koinDI.setGoalsFragmentModule
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import java.util.TimeZone

class DemoGraphicsReasonFragment : BaseFragmentWIthBinding() {
    private lateinit var binding: FragmentDemoGraphicsReasonBinding
    private lateinit var selectReasonAdapter: SelectReasonAdapter
    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is shared with other
     * fragments of the same activity, unlike viewModel below, which belongs to this fragment.
     */
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()
    internal val viewModel: SetGoalsViewModel by viewModel()

    var list: ArrayList<DemographicReasonModel> = ArrayList()
    private val iconsList = arrayListOf(
        R.drawable.ic_roots_selector,
        R.drawable.ic_spouse_selector,
        R.drawable.ic_friends_selector,
        R.drawable.ic_studies_selector,
        -1
    )
    /**
     * Set at the start of inOnCreateView, before any click listener can read it.
     */
    lateinit var createGoalParams: CreateGoalRequestBody
    override fun getLayoutResId(): Int = R.layout.fragment_demo_graphics_reason
    override fun registerModule(): Module = setGoalsFragmentModule
    override fun inOnCreateView(mRootView: ViewBinding, savedInstanceState: Bundle?) {
        createGoalParams = activityViewModel.userGoalParams
        binding = mRootView as FragmentDemoGraphicsReasonBinding
        setupProgressBar(viewModel.showHideProgressBar, binding.loadingPb)
        val demographicsList = resources.getStringArray(R.array.reason_list)
        // Each title is paired with the icon at the same index, so reason_list must not have more
        // entries than iconsList. The list outlives the view, so it is refilled, not appended to.
        list.clear()
        for (i in demographicsList.indices) {
            list.add(DemographicReasonModel(demographicsList[i], false, iconsList[i]))
        }
        // The callback keeps the selection single: the entry equal to pos gets the new isChecked
        // value and every other entry is cleared, so checking B while A is checked leaves only B
        // checked.
        selectReasonAdapter = SelectReasonAdapter(list) { pos, index, isChecked ->
            for (i in list.indices) {
                if (list[i] == pos) {
                    list[i].isChecked = isChecked
                } else {
                    list[i].isChecked = false
                }
            }
            // The button follows the last toggle, so unchecking the selected row leaves nothing
            // checked and disables it.
            if (isChecked) {
                binding.continueBtn.background = requireContext().getDrawableCompat(
                    R.drawable.primary_button_design
                )
                binding.continueBtn.isEnabled = true
            } else {
                binding.continueBtn.background = requireContext().getDrawableCompat(
                    R.drawable.disable_button
                )
                binding.continueBtn.isEnabled = false
            }
            // Every row is refreshed because rows other than the tapped one may have just been
            // unchecked.
            selectReasonAdapter.notifyDataSetChanged()
        }
        binding.ageRv.adapter = selectReasonAdapter
        binding.ageRv.layoutManager = LinearLayoutManager(requireContext())
        binding.ivBack.setOnClickListener {
            navigateUp()
        }
        binding.continueBtn.setOnClickListener {
            lifecycleScope.launch {
                var reason = ""
                // Takes the title of the checked entry; with none checked reason would stay empty,
                // but the button is disabled in that state.
                list.forEach {
                    if (it.isChecked) {
                        reason = it.title
                    }
                }
                createGoalParams.learningReason = reason
                createGoalParams.timeZone = getUTCOffset()
                viewModel.setGoals(createGoalParams)
            }
        }
        // False emissions are ignored; only true moves on.
        observe(viewModel.isGoalCreated) {
            if (!it) return@observe
            navigate(DemoGraphicsReasonFragmentDirections.toLanguageSelection(true))
        }
    }


    /**
     * Gives the default zone's offset at this instant, daylight saving included, in whole hours:
     * integer division truncates toward zero, so +5:30 gives "UTC+5", -3:30 gives "UTC-3" (the
     * minus comes from %d) and zero gives "UTC+0".
     */
    fun getUTCOffset(): String {
        // Get the default time zone
        val timeZone = TimeZone.getDefault()

        // Get the UTC offset in hours
        val offsetMillis = timeZone.getOffset(System.currentTimeMillis())
        val offsetHours = offsetMillis / (1000 * 60 * 60) // Convert milliseconds to hours

        // Format the UTC offset
        val utcOffset = String.format("UTC%s%d", if (offsetHours >= 0) "+" else "", offsetHours)

        // Log the UTC offset
        Log.d("TimeZoneInfo", "UTC Offset: $utcOffset")
        return utcOffset
    }

}
