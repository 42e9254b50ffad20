/*
 * Lets the user pick a daily learning time from four clock tiles, then continue to the
 * notification reminder screen. In inOnCreateView, each tile's click listener does three things:
 * it writes its minute string into the goal params taken from the activity-scoped view model,
 * marks itself selected and hides the other three tiles' checks. Any tap also enables the continue
 * button. Continue passes the params back to that view model, then navigates.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.databinding.FragmentSetYourGoalBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SetYourGoalFragment : BaseFragmentWIthBinding() {

    private lateinit var binding: FragmentSetYourGoalBinding
    /**
     * Stays null until a tile is tapped; 1 to 4 map to "10", "20", "30" and "60" minutes.
     */
    private var selectedItemPosition: Int? = null
    /**
     * Taken from the activity-scoped view model in inOnCreateView and filled in by the tile
     * listeners.
     */
    private lateinit var createGoalParams: CreateGoalRequestBody
    /**
     * Shared with the hosting activity, so the chosen goal can be read by later screens using the
     * same view model.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_set_your_goal
    }

    override fun inOnCreateView(mRootView: ViewBinding, savedInstanceState: Bundle?) {

        createGoalParams = activityViewModel.userGoalParams
        binding = mRootView as FragmentSetYourGoalBinding

        // Each tile listener sets isSelected and shows ivChecked on its own root, and clears both
        // on the other three tiles, so after any tap only the tapped tile shows as chosen.
        binding.clClock2.apply {
            icClock.setImageDrawable(resources.getDrawable(R.drawable.ic_clock_20))
            titleTxt.setText(R.string._20_minutes_a_day)
            root.setOnClickListener {
                selectedItemPosition = 2
                makeContinueClickable()
                createGoalParams.learningTime = "20"
                root.isSelected = true
                ivChecked.visibility = View.VISIBLE
                binding.clClock1.root.isSelected = false
                binding.clClock1.ivChecked.visibility = View.GONE
                binding.clClock3.root.isSelected = false
                binding.clClock3.ivChecked.visibility = View.GONE
                binding.clClock4.root.isSelected = false
                binding.clClock4.ivChecked.visibility = View.GONE
            }
        }

        binding.clClock3.apply {
            icClock.setImageDrawable(resources.getDrawable(R.drawable.ic_clock_30))
            titleTxt.setText(R.string._30_minutes_a_day)
            // Runs during setup, not on click, so the params hold "30" before any tile is tapped.
            createGoalParams.learningTime = "30"
            root.setOnClickListener {
                selectedItemPosition = 3
                makeContinueClickable()
                createGoalParams.learningTime = "30"
                root.isSelected = true
                ivChecked.visibility = View.VISIBLE
                binding.clClock1.root.isSelected = false
                binding.clClock1.ivChecked.visibility = View.GONE
                binding.clClock2.root.isSelected = false
                binding.clClock2.ivChecked.visibility = View.GONE
                binding.clClock4.root.isSelected = false
                binding.clClock4.ivChecked.visibility = View.GONE
            }
        }

        binding.clClock4.apply {
            icClock.setImageDrawable(resources.getDrawable(R.drawable.ic_clock_60))
            titleTxt.setText(R.string._60_minutes_a_day)
            root.setOnClickListener {
                selectedItemPosition = 4
                makeContinueClickable()
                createGoalParams.learningTime = "60"
                root.isSelected = true
                ivChecked.visibility = View.VISIBLE
                binding.clClock1.root.isSelected = false
                binding.clClock1.ivChecked.visibility = View.GONE
                binding.clClock3.root.isSelected = false
                binding.clClock3.ivChecked.visibility = View.GONE
                binding.clClock2.root.isSelected = false
                binding.clClock2.ivChecked.visibility = View.GONE
            }
        }

        // Only the click listener is attached here; this tile's icon and title are not set in this
        // method.
        binding.clClock1.apply {
            root.setOnClickListener {
                selectedItemPosition = 1
                makeContinueClickable()
                createGoalParams.learningTime = "10"
                root.isSelected = true
                ivChecked.visibility = View.VISIBLE
                binding.clClock2.root.isSelected = false
                binding.clClock2.ivChecked.visibility = View.GONE
                binding.clClock3.root.isSelected = false
                binding.clClock3.ivChecked.visibility = View.GONE
                binding.clClock4.root.isSelected = false
                binding.clClock4.ivChecked.visibility = View.GONE
            }
        }

        binding.continueBtn.setOnClickListener {
            // The let guard skips both saving and navigating until some tile has set a position.
            selectedItemPosition?.let {
                activityViewModel.setSetUserGoalsParams(createGoalParams)
                navigate(SetYourGoalFragmentDirections.toNotificationReminder())
            }
        }
    }

    /**
     * Swaps in the primary button background and enables the button; repeat taps just reapply the
     * same state.
     */
    private fun makeContinueClickable() {
        binding.continueBtn.background =
            requireContext().getDrawableCompat(R.drawable.primary_button_design)
        binding.continueBtn.isEnabled = true
    }

}
