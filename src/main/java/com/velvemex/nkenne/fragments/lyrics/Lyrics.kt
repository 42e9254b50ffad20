/*
 * Shows a lesson's lyrics in an LrcView inside a LessonDetailSoundOnlyFragment parent, binding the
 * views in inOnCreateView and wiring them in onViewCreated. Seek positions from the
 * activity-shared MainActivityViewModel move the lyrics to the matching time. The hide and info
 * buttons hand off to the parent fragment and the bottom-sheet helper.
 */
package com.velvemex.nkenne.fragments.lyrics

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.lessonDetail.LessonDetailSoundOnlyFragment
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.lyrics.LrcView
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class Lyrics : BaseFragment() {
    lateinit var lyricsViewnormal: LrcView
    lateinit var titleText: MaterialTextView

    override fun getLayoutResId() = R.layout.fragment_lyrics

    /**
     * Assigns the lateinit views, so it must run before onViewCreated, or reading them there
     * throws UninitializedPropertyAccessException.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        lyricsViewnormal = mRootView.findViewById(R.id.lyrics_screen_lrc_view) as LrcView
        titleText = mRootView.findViewById(R.id.lesson_title) as MaterialTextView
    }

    private val viewModel: MainFragmentViewModel by lazy {
        requireActivity().getViewModel<MainFragmentViewModel>()
    }

    private val bottomSheetHelper: BottomSheetHelper by inject()

    /**
     * Scoped to the activity, so seek events posted from elsewhere in that activity reach this
     * fragment too.
     */
    private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the parent is null or of any other type, so this fragment only works
        // nested in LessonDetailSoundOnlyFragment.
        val parentFrag = parentFragment as LessonDetailSoundOnlyFragment
        view.findViewById<ImageView>(R.id.fragment_lesson_detail_hide_lesson_image_view)
            .setOnClickListener {
                parentFrag.hideLyrics()
            }

        view.findViewById<ImageView>(R.id.lyrics_info).setOnClickListener {
            bottomSheetHelper.showDisclaimerBottomSheet(view.context)
        }
        // Fires on every scroll change, so a single drag triggers haptic feedback many times.
        lyricsViewnormal.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            requireContext().triggerCustomHapticFeedback()
        }

        // Skips null emissions and pairs whose second value is null, and passes only that second
        // value to updateTime.
        observe(mainActivityViewModel.startSeekDuration) {
            if (it == null) return@observe

            if (it.second != null) lyricsViewnormal.updateTime(it.second!!)
        }

    }




}
