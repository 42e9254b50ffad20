/*
 * Lets the user pick reminder days and times, then writes them into the goal parameters held by
 * the activity-scoped view model before moving on. Tapping a day updates a position-keyed map, and
 * the list shown by the selected-days adapter is rebuilt from that map. Tapping a selected row, or
 * the single time view, opens a time picker that writes back either that day's time or the shared
 * time. The same-time switch picks which of those views is visible, and on continue it decides
 * whether every selected day gets the shared time.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.SelectDaysAdapter
import com.velvemex.nkenne.adapter.SelectedDaysAdapter
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.SelectedDaysModel
import com.velvemex.nkenne.databinding.FragmentNotificationReminderBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import com.velvemex.nkenne.util.getKeyFromValue
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationReminderFragment : BaseFragmentWIthBinding(), View.OnClickListener {
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()
    private lateinit var binding: FragmentNotificationReminderBinding
    private lateinit var daysAdapter: SelectDaysAdapter
    private lateinit var selectedDaysAdapter: SelectedDaysAdapter
    private var selectedTime = "10:00 AM "
    /**
     * Selected days keyed by their position in the day list; it holds the same model objects as
     * selectedDaysList, so a time set on one shows in both.
     */
    private var selectedDaysMap = hashMapOf<Int, SelectedDaysModel>()
    private val selectedDaysList = arrayListOf<SelectedDaysModel>()
    private lateinit var createGoalParams: CreateGoalRequestBody
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun getLayoutResId() = R.layout.fragment_notification_reminder
    override fun inOnCreateView(mRootView: ViewBinding, savedInstanceState: Bundle?) {
        // Parameters come from the shared view model and are handed back to it in setDataToParams.
        createGoalParams = activityViewModel.userGoalParams
        binding = (mRootView as FragmentNotificationReminderBinding)
        // Reset every time the view is built, so the collections and time agree with the fresh
        // adapters created below, which start with nothing selected.
        selectedDaysList.clear(); selectedDaysMap.clear()
        selectedTime = "10:00 AM "
        binding.apply {
            val dayShortList =
                resources.getStringArray(R.array.days_entries_short)
            // A newly selected day starts at 10:00 AM. The list is rebuilt from the map, so its
            // order follows the map's iteration order, not the order of taps.
            daysAdapter = SelectDaysAdapter(dayShortList) { pos, name, isSelected ->
                if (isSelected)selectedDaysMap[pos] = SelectedDaysModel(name, "10:00 AM")
                else selectedDaysMap.remove(pos)
                selectedDaysList.clear()
                val selectedList = selectedDaysMap.map {
                    selectedDaysList.add(it.value)
                }
                // Continue is enabled only while at least one day is selected.
                if (selectedDaysMap.isNotEmpty()) {
                    continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                    continueBtn.isEnabled = true
                    selectTimeTxt.isVisible = true
                } else {
                    continueBtn.background = requireContext().getDrawableCompat(R.drawable.disable_button)
                    continueBtn.isEnabled = false
                    selectTimeTxt.isVisible = false
                }
                // The adapter receives this same list instance, not a copy.
                selectedDaysAdapter.items = selectedDaysList
                selectedDaysAdapter.notifyDataSetChanged()
            }
            // Tapping a selected row opens the picker for that row, passing the map key that holds
            // the tapped model so the picker can update that day.
            selectedDaysAdapter = SelectedDaysAdapter { view, item, _ ->
                showTimePicker(
                    view,
                    item.time,
                    selectedDaysMap.getKeyFromValue(item) as Int?
                )
            }
            daysRv.adapter = daysAdapter
            selectedDaysRv.adapter = selectedDaysAdapter
            timeTv.text = selectedTime
            timeTv.setOnClickListener(this@NotificationReminderFragment)
            // Switch on shows the single time view; switch off shows the per-day list and its
            // hint.
            sameTimeSwitch.setOnCheckedChangeListener { _, b ->
                selectedDaysRv.isVisible = !b
                selectTimeTxt.isVisible = !b
                timeTv.isVisible = b
            }
            ivBack.setOnClickListener {
                navigateUp()
            }
            skipBtn.setOnClickListener {
                navigate(NotificationReminderFragmentDirections.toDemographicsAge())
            }
            // Continue stores the choices before navigating; skip navigates without touching the
            // parameters.
            continueBtn.setOnClickListener {
                setDataToParams()
                navigate(NotificationReminderFragmentDirections.toDemographicsAge())
            }
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.timeTv -> {
                showTimePicker(binding.timeTv, selectedTime)
            }
        }
    }

    /**
     * With the switch on, every selected day's time is overwritten with the shared time. Because
     * the models are shared with the map, this changes the map too.
     */
    private fun setDataToParams() {
        val isSameTime = binding.sameTimeSwitch.isChecked
        createGoalParams.isSameTime = isSameTime
        if (isSameTime) {
            selectedDaysList.onEach {
                it.time = selectedTime
            }
        }
        createGoalParams.userGoalTimelines = selectedDaysList
        activityViewModel.setSetUserGoalsParams(createGoalParams)
    }

    /**
     * A null position means the shared time view is being edited. The given text seeds the picker;
     * if it cannot be parsed as "hh:mm a", the exception is printed and the picker opens at the
     * current time.
     */
    private fun showTimePicker(timeTextView: TextView, time: String, position: Int? = null) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        try {
            val date = sdf.parse(time)
            date?.let { calendar.time = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Extract the current hour and minute
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { _: TimePicker?, hourOfDay: Int, minute2: Int ->
                val amPm = if (hourOfDay >= 12) "PM" else "AM"
                // Converts 24-hour input to 12-hour text: hour 0 gives 12 AM, 12 gives 12 PM, and
                // 15:05 gives "03:05 PM".
                val formattedHour = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
                val timeStr =
                    String.format("%02d:%02d %s", formattedHour, minute2, amPm)
                timeTextView.text = timeStr
                // Only a shared-time pick changes selectedTime. A per-day pick sets the time on
                // that day's model, which is the same object held in selectedDaysList.
                if (position == null) selectedTime = timeStr
                position?.let {
                    val obj = selectedDaysMap[it]
                    obj?.time = timeStr
                    obj?.let { it1 ->
                        selectedDaysMap[it] = it1
                    }
                }
            },
            hour,
            minute,
            false
        )
        // Button colours are set in the show listener because the dialog's buttons exist only once
        // it is shown.
        timePickerDialog.setOnShowListener {
            timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_primary))
            timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_primary))
        }
        timePickerDialog.show()
    }

}
