/*
 * Lets the user choose one age group from the age_list string array and stores it in the goal
 * request held by the activity-scoped view model, then moves to the education step. ageList is a
 * fragment field, so it survives when the view is recreated while the fragment instance lives on.
 * In that case the earlier choice is kept, and the continue button is re-enabled if an item is
 * checked. The adapter callback allows only one choice, and the continue handler copies the
 * checked title into createGoalParams.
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
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsAgeBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel

class DemoGraphicsAgeFragment : BaseFragmentWIthBinding() {

    private lateinit var binding: FragmentDemoGraphicsAgeBinding
    private lateinit var selectAgeAdapter:SelectAgeAdapter
    private var ageList = ArrayList<DemographicAgeModel>()
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var createGoalParams: CreateGoalRequestBody

    override fun getLayoutResId(): Int = R.layout.fragment_demo_graphics_age

    override fun inOnCreateView(bindingg: ViewBinding, savedInstanceState: Bundle?) {
      createGoalParams = activityViewModel.userGoalParams
      binding = bindingg as FragmentDemoGraphicsAgeBinding
      // The list is filled only when the view is first created, and every entry starts unchecked.
      if (ageList.isEmpty()) {
        val ageArray = resources.getStringArray(R.array.age_list)
        for (i in ageArray) {
          ageList.add(
            DemographicAgeModel(
              i, false
            )
          )
        }
      }else{
        val selectedAge=ageList.filter { it.isChecked }
        if (selectedAge.isNotEmpty()){
          binding.continueBtn.background= requireContext().getDrawableCompat(
            R.drawable.primary_button_design)
          binding.continueBtn.isEnabled=true
        }
      }
      selectAgeAdapter= SelectAgeAdapter(ageList){ age, position, isSelected ->
        for (item in ageList.indices){
          if (ageList[item]==age){
            ageList[item].isChecked=isSelected
          }else{
            ageList[item].isChecked=false
          }
        }
        if (isSelected){
          binding.continueBtn.background= requireContext().getDrawableCompat(
            R.drawable.primary_button_design)
          binding.continueBtn.isEnabled=true
        }else{
          binding.continueBtn.background= requireContext().getDrawableCompat(
            R.drawable.disable_button)
          binding.continueBtn.isEnabled=false
        }
        // The whole list is refreshed because the loop may have unchecked a row other than the one
        // that was tapped.
        selectAgeAdapter.notifyDataSetChanged()
      }
      binding.ageRv.adapter=selectAgeAdapter
      binding.ageRv.layoutManager=
        LinearLayoutManager(requireContext())
      binding.ivBack.setOnClickListener {
        navigateUp()
      }
      binding.continueBtn.setOnClickListener {
        var chosenAge=""
        // Only one row can be checked, so the loop ends with that row's title.
        for (ageGroup in ageList){
          if (ageGroup.isChecked){
            chosenAge=ageGroup.title
          }
        }
        createGoalParams.ageGroup=chosenAge
        // The updated params are stored in the shared view model before navigating to the
        // education step.
        activityViewModel.setSetUserGoalsParams(createGoalParams)
        navigate(DemoGraphicsAgeFragmentDirections.toEducationFragment())
      }
    }
}
