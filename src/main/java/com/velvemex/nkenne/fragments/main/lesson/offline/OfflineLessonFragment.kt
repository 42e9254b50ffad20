/*
 * Shows the lessons saved for offline use in a vertical list and lets the user open, delete or
 * clear them. It works through the view model of its grandparent fragment. inOnCreateView collects
 * the offline lessons flow and copies each emission into allLesson. It then switches the progress
 * bar, the empty-state layout and the list, and feeds the adapter. Item taps pass the lesson, its
 * index in allLesson and JSON-encoded sound tables to MainFragment, while deletes go through
 * confirmation dialogs. lessonRecyclerView is lateinit, so initializeView has to set it before
 * inOnCreateView touches it.
 */
package com.velvemex.nkenne.fragments.main.lesson.offline

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.lesson.LessonFragment
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.InnerLessonAdapter
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.InnerLessonAdapterActionHandler
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.SingleInnerLessonFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class OfflineLessonFragment : BaseFragment() {


    //region View
    private lateinit var lessonRecyclerView: RecyclerView
    //endregion


    //region ViewModel
    internal val viewModel: MainFragmentViewModel by lazy {
        // Resolved lazily from the grandparent fragment, so it is shared with that fragment.
        // requireParentFragment throws if first access happens before the fragment sits two levels
        // deep in that hierarchy.
        requireParentFragment().requireParentFragment().getViewModel()
    }
    //endregion


    //region Variable Data
    internal val sharedPrefHelper by lazy { SharedPreferenceHelper.instance(requireContext()) }
    /**
     * Holds the latest emitted lesson list, refilled in place on each emission. It is only used to
     * compute a tapped lesson's position and is emptied when clearLesson signals true.
     */
    var allLesson = arrayListOf<Lesson>()
    private val dialogHelper by inject<MaterialDialogHelper>()
    internal val picasso by inject<Picasso>()
    //endregion


    //region Adapter
    private val verticalInnerLessonAdapter = InnerLessonAdapter(object :
        InnerLessonAdapterActionHandler {
        override fun onItemClick(t: Lesson) {
            // Premium lessons ignore taps here; the subscription path goes through
            // onSubscriptionButtonClick instead.
            if (t.isPremium) {
                return
            }
            val soundTables = viewModel.soundTables(t.languageId)
            // Both casts assume the parent is a LessonFragment whose parent is a MainFragment; any
            // other hierarchy throws ClassCastException.
            val mainFragment = (parentFragment as LessonFragment).parentFragment as MainFragment
            // The played flag is saved in a coroutine, and setupLessonFragment below runs without
            // waiting for it.
            lifecycleScope.launch {
                sharedPrefHelper.saveIsUserLessonPlayed(true)
            }
            // indexOf compares with equals and yields -1 when allLesson holds no equal lesson, for
            // example right after clearLesson emptied it.
            mainFragment.setupLessonFragment(
                currentPosition = allLesson.indexOf(t),
                soundTables = Json.encodeToString(soundTables),
                lesson = t
            )
        }

        override fun onSubscriptionButtonClick() {
            navigate(MainFragmentDirections.toTrailFragment())
        }

        override fun onLessonDelete(t: Lesson) {
            // With no attached context the delete request is dropped and no dialog appears.
            context?.let {
                dialogHelper.showSimpleTitleContentDialog(
                    callingClassContext = it,
                    dialogContent = MaterialDialogContent(
                        positiveText = R.string.yes,
                        negativeText = R.string.no,
                        titleTextRes = R.string.delete_lesson,
                        contentText = getString(R.string.delete_lesson_desc)
                    ), {
                        // Runs only from the dialog's positive button.
                        viewModel.deleteLesson(t)
                    }
                )
            }
        }

    }, picasso)
    //endregion


    override fun getLayoutResId(): Int
        = R.layout.fragment_offline_lesson

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clear-storage text opens a confirmation dialog whose content string is formatted
        // with the lessons label, and only the positive button wipes every offline lesson.
        view.findViewById<MaterialTextView>(R.id.fragment_offline_lesson_clear_storage_text_view)
            .setOnClickListener {
                dialogHelper.showSimpleTitleContentDialog(
                    callingClassContext = view.context,
                    dialogContent = MaterialDialogContent(
                        positiveText = R.string.clear_anyway,
                        negativeText = R.string.cancel,
                        titleText = null,
                        titleTextRes = R.string.are_you_sure_you_want_to_clear_storage,
                        contentText = getString(R.string.clear_storage_content, getString(R.string.lessons))
                    ),
                    positiveClickClosure = {
                        viewModel.nukeAllOfflineLessons()
                    })
            }
    }

    override fun initializeView(view: View) {
        lessonRecyclerView = view.findViewById(R.id.fragment_offline_lesson_recycler_view)
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // margin_normal fills three of the four SpaceDecoration values, with zero for the other.
        val margin = resources.getDimensionPixelSize(R.dimen.margin_normal)
        lessonRecyclerView.addItemDecoration(
            SpaceDecoration(margin, 0, margin, margin)
        )


        // Adapter setup.
        lessonRecyclerView.adapter = verticalInnerLessonAdapter


        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_offline_lesson_progress_bar)
        val offlineLessonLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_offline_lessons_no_offline_lesson_layout)

        // Observe saved lessons
        viewModel.offlineLessons.onStart {
            // onStart runs before the first emission is collected, so the spinner shows until
            // onEach hides it.
            progressBar.visible()
        }.onEach { lessons ->
            allLesson.clear()
            // allLesson is cleared and refilled rather than reassigned, so it keeps the same list
            // object across emissions.
            allLesson.addAll(lessons)
            progressBar.gone()

            // The empty-state layout's visibility follows whether this emission has no lessons.
            offlineLessonLayout.visible(lessons.isEmpty())

            // Nothing to update when the adapter already shows these lessons
            if (verticalInnerLessonAdapter.items == lessons) {
                return@onEach
            }

            // When loading state is finished update data set. And also case when we don't have any lesson (example: after deleting all of the lessons)
            if (lessons.isEmpty()) {
                lessonRecyclerView.gone()
                verticalInnerLessonAdapter.items = emptyList()
                lessonRecyclerView.gone()
                verticalInnerLessonAdapter.items = emptyList()
                return@onEach
            }

            lessonRecyclerView.visible(true)

            // totalSize is the lesson count handed to each SingleInnerLessonFragment, so for three
            // lessons every one is built with 3 and its own index from 0 to 2.
            val totalSize = lessons.size

            val heterogeneousGroups = lessons.mapIndexed { index, lesson ->
                lazy {
                    SingleInnerLessonFragment(lesson, index, totalSize, picasso)
                }
            }
            // The adapter gets the emitted list, which is what the equality check above compares
            // against on the next emission.
            verticalInnerLessonAdapter.items = lessons
        }.launchIn(lifecycleScope)

        // Hides the list while the lesson view pager is showing and shows it again when that is
        // false; null values are ignored.
        observe(viewModel.isLessonViewPagerShowing) {
            if (it == null) {
                return@observe
            }

            lessonRecyclerView.visible(!it)
        }
        observe(viewModel.clearLesson) {
            // Only a true value clears allLesson; the adapter's items are left as they are.
            if (it == null || !it) {

                return@observe
            }
            allLesson.clear()
        }

        // Total download space
        val storageSpaceLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_offline_lesson_total_storage_layout)
        val storageSpaceTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_offline_lesson_total_storage_text_view)
        // A null size hides the whole storage row; otherwise the row is shown with the value as
        // its text unchanged.
        observe(viewModel.downFileSize) {
            if (it == null) {
                storageSpaceLayout.gone()
                return@observe
            }

            storageSpaceLayout.visible()
            storageSpaceTextView.text = it
        }

    }


}
