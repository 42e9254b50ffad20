/*
 * Shows a single-choice list of education options in the personal goals flow, writes the chosen
 * title into the goal request held by the activity-scoped view model, and then opens the reasons
 * screen. The list and its checked flags live in a fragment field, so they survive view recreation
 * while this fragment instance is kept.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.SelectAgeAdapter
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.DemographicAgeModel
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsEducationBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel

class DemoGraphicsEducationFragment : BaseFragmentWIthBinding() {
    private lateinit var binding: FragmentDemoGraphicsEducationBinding

    private val activityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Filled from the education_list string array only while empty, so a selection made earlier is
     * still here when the view is rebuilt.
     */
    private var ageList = arrayListOf<DemographicAgeModel>()
    private lateinit var selectAgeAdapter: SelectAgeAdapter
    private lateinit var createGoalParams: CreateGoalRequestBody


    override fun getLayoutResId(): Int = R.layout.fragment_demo_graphics_education

    override fun inOnCreateView(bindingg: ViewBinding, savedInstanceState: Bundle?) {

        // Takes the request object from the shared view model, so this screen adds education to
        // whatever it already holds.
        createGoalParams = activityViewModel.userGoalParams
        binding = bindingg as FragmentDemoGraphicsEducationBinding

        if (ageList.isEmpty()) {
            for (item in resources.getStringArray(R.array.education_list))
                ageList.add(DemographicAgeModel(item, false))
        } else {
            val selectedItem = ageList.filter {
                it.isChecked
            }

            // Re-enables continue when a selection survived from an earlier view.
            if (selectedItem.isNotEmpty()) {
                binding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                binding.continueBtn.isEnabled = true
            }

        }


        selectAgeAdapter = SelectAgeAdapter(ageList) { item, position, isChecked ->

            for (index in 0 until ageList.size) {
                if (ageList[index] == item) {
                    ageList[index].isChecked = isChecked
                } else {
                    ageList[index].isChecked = false
                }
            }

            if (isChecked) {
                binding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                binding.continueBtn.isEnabled = true
            } else {
                binding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.disable_button)
                binding.continueBtn.isEnabled = false
            }

            // A full refresh is needed because rows other than the tapped one may have been
            // unchecked.
            selectAgeAdapter.notifyDataSetChanged()
        }



        binding.ageRv.adapter = selectAgeAdapter
        binding.ageRv.layoutManager = LinearLayoutManager(requireContext())

        binding.ivBack.setOnClickListener {
            navigateUp()
        }

        binding.continueBtn.setOnClickListener {

            // Stays empty if no row is checked; otherwise it ends as the last checked title.
            var selectedItem = ""

            for (items in ageList) {
                if (items.isChecked) {
                    selectedItem = items.title
                }
            }

            createGoalParams.education = selectedItem

            // Stores the updated request back in the shared view model before leaving this screen.
            activityViewModel.setSetUserGoalsParams(createGoalParams)

            navigate(DemoGraphicsEducationFragmentDirections.toReasonsFragment())
        }

    }

}
