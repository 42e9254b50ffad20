/*
 * Lets the user set a daily learning duration, pick weekdays, and choose either a reminder time
 * for each day or one shared time, then saves the goal or deletes the reminder through
 * SetGoalsViewModel. inOnCreateView binds the view and starts initUi, which loads the stored goal
 * from shared preferences inside a coroutine, fills the day map and list, and wires the listeners.
 * The day pickers, the time picker and the continue button all work on selectedDaysMap and
 * selectedDaysList, whose entries are the same SelectedDaysModel objects, so a time written
 * through one is seen through the other. When the view model reports a saved goal or a deleted
 * reminder, the state is cleared and rebuilt, and the screen is popped.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.SelectDaysAdapter
import com.velvemex.nkenne.adapter.SelectedDaysAdapter
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.SelectedDaysModel
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.databinding.FragmentGoalAndReminderBinding
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.koinDI.setGoalsFragmentModule
import com.velvemex.nkenne.util.getKeyFromValue
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.module.Module

/**
 * The continue button is the only path that sends the goal. Tapping a clock card, changing the
 * switch or picking a time enables it and gives it the primary style, and so does toggling a day
 * while at least one day stays selected.
 */
class GoalAndReminderFragment : BaseFragmentWIthBinding() {
    lateinit var selectedDaysAdapter: SelectedDaysAdapter
    lateinit var mBinding: FragmentGoalAndReminderBinding
    /**
     * Shared reminder time, used for every day when the same-time switch is on. The trailing space
     * does no harm, because the parse in showTimePicker ignores text after the time.
     */
    private var selectedTime: String = "10:00 AM "   //time slected
    private var selectedItemPosition: Int? = null
    /**
     * Minutes per day, kept as the string sent in the request. It is set from the stored goal in
     * initUi and replaced by "10", "20", "30" or "60" when a clock card is tapped.
     */
    private lateinit var learningTime: String
    private lateinit var daysAdapter: SelectDaysAdapter

    private var userGoal: UserGoalDataModel? = null
    /**
     * Selected days keyed by their index in daysList. The days adapter adds and removes entries by
     * this key, and the time picker writes back through it.
     */
    val selectedDaysMap = hashMapOf<Int, SelectedDaysModel>()
    /**
     * Holds the map's values. It is rebuilt after each day toggle and serves both as the
     * selected-days adapter's items and as the timelines sent by the continue button.
     */
    val selectedDaysList = ArrayList<SelectedDaysModel>()

    private lateinit var daysList: Array<String>
    private val dialogHelper by inject<MaterialDialogHelper>()
    private val sharedPreferenceHelper by inject<SharedPreferenceHelper>()
    override fun getLayoutResId() = R.layout.fragment_goal_and_reminder
    override fun registerModule(): Module = setGoalsFragmentModule

    override fun inOnCreateView(binding: ViewBinding, savedInstanceState: Bundle?) {
        mBinding = binding as FragmentGoalAndReminderBinding
        setupProgressBar(viewModel.showHideProgressBar, mBinding.loadingPb)
        // daysList must be loaded before initUi, which uses it to turn stored day names into map
        // keys.
        daysList = resources.getStringArray(R.array.days_entries_short)
        initUi()


        // The map and list are cleared before initUi runs again, because initUi appends the stored
        // days without clearing them; skipping this would duplicate every day in the list.
        observe(viewModel.isReminderDeleted) { deleted ->
            if (deleted) {
                selectedDaysMap.clear()
                selectedDaysList.clear()
                initUi()
                findNavController().popBackStack()
            }
        }

        // Same reset as after a deletion, so a saved goal leaves no stale selection behind.
        observe(viewModel.isGoalCreated) { created ->
            if (created) {
                selectedDaysMap.clear()
                selectedDaysList.clear()
                initUi()
                findNavController().popBackStack()
            }
        }

    }

    private fun initUi() {
        // All setup happens inside this coroutine, so the views are filled from the stored goal
        // before any listener below is attached.
        lifecycleScope.launch {
            userGoal =
                sharedPreferenceHelper.user()?.goal
            learningTime = userGoal?.learningTime.toString()
            val selectedItems = mutableListOf<String>()
            // Each stored timeline becomes one model placed in both the map and the list. A
            // missing day or time falls back to "Mon" or "10:00 AM", and a day not found in
            // daysList gets key -1 from indexOf.
            if (userGoal?.userGoalTimelines.isNullOrEmpty().not()) {
                userGoal?.userGoalTimelines?.forEachIndexed { index, element ->
                    val model = SelectedDaysModel(
                        element?.day ?: "Mon",
                        element?.time ?: "10:00 AM"
                    )
                    selectedDaysMap[daysList.indexOf(element?.day)] = model
                    selectedDaysList.add(model)
                    selectedItems.add(element?.day ?: "")

                }
            }

            // No stored days means a new reminder, so the delete row is hidden and the button
            // reads set reminder; otherwise the screen edits an existing reminder and the button
            // reads save.
            if (selectedItems.isEmpty()) {
                mBinding.rlDelete.visibility = View.GONE
                mBinding.continueBtn.text =
                    resources.getString(R.string.set_reminder)
            } else {
                mBinding.continueBtn.text =
                    resources.getString(R.string.save)
                mBinding.rlDelete.visibility = View.VISIBLE
            }



            mBinding.clClock2.apply {
                icClock.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_clock_20
                    )
                )
                titleTxt.setText(R.string._20_minutes_a_day)
                // A card starts selected only if the stored minutes match; for example, a stored
                // 20 selects this card and leaves the 10, 30 and 60 cards off.
                this.root.isSelected =
                    userGoal?.learningTime == 20

                selectedItemPosition = 2

                // The four cards act as one choice: a tapped card selects itself, clears the other
                // three and records its minutes.
                this.root.setOnClickListener {
                    selectedItemPosition = 2
                    learningTime = "20"
                    this.root.isSelected = true
                    mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                    mBinding.continueBtn.isEnabled = true
                    mBinding.selectTimeTxt.visibility = View.VISIBLE
                    mBinding.clClock1.root.isSelected = false
                    mBinding.clClock3.root.isSelected = false
                    mBinding.clClock4.root.isSelected = false
                }
            }

            mBinding.clClock3.apply {
                icClock.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_clock_30
                    )
                )
                titleTxt.setText(R.string._30_minutes_a_day)
                this.root.isSelected =
                    userGoal?.learningTime == 30
                selectedItemPosition = 3
                this.root.setOnClickListener {
                    mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                    mBinding.continueBtn.isEnabled = true
                    mBinding.selectTimeTxt.visibility = View.VISIBLE
                    selectedItemPosition = 3
                    this.root.isSelected = true
                    learningTime = "30"
                    mBinding.clClock1.root.isSelected = false
                    mBinding.clClock2.root.isSelected = false
                    mBinding.clClock4.root.isSelected = false
                }
            }

            mBinding.clClock4.apply {
                icClock.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_clock_60
                    )
                )
                titleTxt.setText(R.string._60_minutes_a_day)
                this.root.isSelected =
                    userGoal?.learningTime == 60
                selectedItemPosition = 4

                this.root.setOnClickListener {
                    mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)

                    mBinding.continueBtn.isEnabled = true
                    mBinding.selectTimeTxt.visibility = View.VISIBLE
                    selectedItemPosition = 4
                    this.root.isSelected = true
                    learningTime = "60"
                    mBinding.clClock1.root.isSelected = false
                    mBinding.clClock3.root.isSelected = false
                    mBinding.clClock2.root.isSelected = false
                }
            }

            mBinding.clClock1.apply {
                this.root.isSelected =
                    userGoal?.learningTime == 10
                selectedItemPosition = 1
                this.root.setOnClickListener {
                    mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                    mBinding.continueBtn.isEnabled = true
                    mBinding.selectTimeTxt.visibility = View.VISIBLE
                    selectedItemPosition = 1
                    learningTime = "10"
                    this.root.isSelected = true
                    mBinding.clClock2.root.isSelected = false
                    mBinding.clClock3.root.isSelected = false
                    mBinding.clClock4.root.isSelected = false

                }
            }
            // A newly selected day starts at "10:00 AM" whatever the shared time is. The list is
            // rebuilt from the map, so its order follows the map's iteration, not the tap order.
            // This callback enables the button only while a day remains selected and leaves it
            // unchanged when the last day is removed.
            daysAdapter = SelectDaysAdapter(resources.getStringArray(R.array.days_entries_short))
            { position, day, isSelected ->

                if (isSelected) {
                    selectedDaysMap[position] = SelectedDaysModel(day, "10:00 AM")
                } else {
                    selectedDaysMap.remove(position)
                }
                selectedDaysList.clear()
                selectedDaysMap.forEach { (_, value) ->
                    selectedDaysList.add(value)
                }
                val hasSelectedItems = selectedDaysMap.isNotEmpty()
                if (hasSelectedItems) {
                    mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                    mBinding.continueBtn.isEnabled = true
                    mBinding.selectTimeTxt.visibility = View.VISIBLE                }
                selectedDaysAdapter.items = selectedDaysList
                selectedDaysAdapter.notifyDataSetChanged()
            }
            // Pre-marks the stored days through the adapter class's shared selectedItems before
            // the adapter is attached below.
            SelectDaysAdapter.selectedItems = ArrayList(selectedItems)
            // The tapped row's model is looked up in the map to find its key, so the picked time
            // is written back to that day's entry.
            selectedDaysAdapter = SelectedDaysAdapter(onTimeClick = { view, timeSlected, _ ->
                val key = selectedDaysMap.getKeyFromValue(timeSlected)
                showTimePicker(
                    view,
                    timeSlected.time,
                    key
                )
            })
            selectedDaysAdapter.items = selectedDaysList
            mBinding.daysRv.adapter = daysAdapter
            mBinding.selectedDaysRv.adapter = selectedDaysAdapter
            mBinding.timeTv.apply {
                text = selectedTime
                setOnClickListener {
                    showTimePicker(mBinding.timeTv, selectedTime)
                }
            }
            // This runs before the switch listener is attached, so setting isChecked here does not
            // fire the listener and the button keeps its state. The shared time is taken from the
            // first timeline.
            if (userGoal?.isSameTime == true && !userGoal?.userGoalTimelines.isNullOrEmpty()) {
                selectedTime = userGoal?.userGoalTimelines?.get(0)?.time ?: ""
                mBinding.timeTv.text = selectedTime
                mBinding.sameTimeSwitch.isChecked = userGoal?.isSameTime ?: false
                mBinding.timeTv.visibility = View.VISIBLE
                mBinding.selectedDaysRv.visibility = View.GONE
            }
            mBinding.sameTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
                mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)

                mBinding.continueBtn.isEnabled = true
                mBinding.selectTimeTxt.visibility = View.VISIBLE
                // With the switch on, one shared time label is shown and the per-day rows are
                // hidden; with it off, the reverse.
                mBinding.selectedDaysRv.visibility = if (isChecked) View.GONE else View.VISIBLE
                mBinding.selectTimeTxt.visibility = if (isChecked) View.GONE else View.VISIBLE
                mBinding.timeTv.visibility = if (isChecked) View.VISIBLE else View.GONE

            }
            mBinding.ivBack.setOnClickListener { navigateUp() }
            mBinding.continueBtn.setOnClickListener {
                val requestBody = CreateGoalRequestBody()

                // With the switch on, every day's model is overwritten with the shared time. These
                // are the same objects held in the map, so the per-day times there are replaced as
                // well.
                if (mBinding.sameTimeSwitch.isChecked) {
                    selectedDaysList.forEach { item ->
                        item.time = selectedTime
                    }
                }
                requestBody.userGoalTimelines = selectedDaysList
                // Profile fields are copied from the stored goal. When no goal is stored, only the
                // timelines are set, and learningTime and isSameTime keep the request's defaults.
                userGoal?.let {
                    requestBody.timeZone = it.timeZone
                    requestBody.education = it.education
                    requestBody.ageGroup = it.ageGroup
                    requestBody.learningReason = it.learningReason
                    requestBody.learningTime = learningTime

                    requestBody.isSameTime = mBinding.sameTimeSwitch.isChecked
                }

                viewModel.updateGoal(requestBody)


            }
            mBinding.rlDelete.setOnClickListener {
                dialogHelper.showSimpleTitleContentDialog(
                    requireContext(), MaterialDialogContent(
                        R.string.delete_reminder,
                        R.string.are_you_sure_you_want_to_delete_reminder, R.string.delete_reminder,
                        R.string.cancel
                    ),
                    {
                        // The confirmed delete runs in a coroutine; the screen resets and closes
                        // only when isReminderDeleted turns true.
                        lifecycleScope.launch {
                            viewModel.deleteReminder()
                        }

                    }
                )
            }
        }

    }

    /**
     * Resolved lazily by Koin on first use, which happens in inOnCreateView after the binding is
     * set.
     */
    val viewModel: SetGoalsViewModel by viewModel()

    /**
     * Opens a 12-hour time picker seeded from time and writes the chosen time into timeTextView.
     * When position is given, the time also goes into that day's model in selectedDaysMap.
     */
    fun showTimePicker(
        timeTextView: TextView,
        time: String,
        position: Int? = null
    ) {
        // If time cannot be parsed, the stack trace is printed and the picker opens at the current
        // time; only the hour and minute of a parsed value are used.
        val calendar = Calendar.getInstance()
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        try {
            val existingDate = timeFormat.parse(time)
            existingDate?.let {
                calendar.time = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            requireContext(), { _, selectedHour, selectedMinute ->
                val amPm = if (selectedHour >= 12) "PM" else "AM"
                // Converts the 24-hour result to 12-hour form: hour 0 becomes 12 AM, hour 12
                // becomes 12 PM, and 13:05 becomes "01:05 PM".
                val hour12 = if (selectedHour % 12 == 0) 12 else selectedHour % 12


                val formattedTime = String.format("%02d:%02d %s", hour12, selectedMinute, amPm)
                timeTextView.text = formattedTime
                // Only the shared time label updates the shared time; a single day's pick leaves it.
                if (timeTextView == mBinding.timeTv) {
                    selectedTime = formattedTime
                }
                // Setting the time on the model also updates the matching list entry, since both
                // hold the same object; the following put stores that same reference again.
                if (position != null) {
                    val selectedDays = selectedDaysMap[position]
                    selectedDays?.time = formattedTime
                    selectedDays?.let { selectedDaysMap[position] = it }
                }

                mBinding.continueBtn.background = requireContext().getDrawableCompat(R.drawable.primary_button_design)
                mBinding.continueBtn.isEnabled = true
                mBinding.selectTimeTxt.visibility = View.VISIBLE


            }, hour, minute, false
        )

        // The dialog's buttons exist only once it is shown, so their colours are set in the show
        // listener.
        timePickerDialog.setOnShowListener {
            timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_primary))
            timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_primary))
        }

        timePickerDialog.show()
    }


}
