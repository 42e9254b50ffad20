/*
 * Shows time-synced lyrics: the fragment binds an LrcView and a title from its layout, opens a
 * disclaimer bottom sheet from the info icon, and moves the lyrics to each seek position that the
 * activity-shared MainActivityViewModel publishes. The observer relies on inOnCreateView having
 * already assigned lyricsViewnormal.
 */
package com.velvemex.nkenne.fragments.lyrics

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.lyrics.LrcView
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FragmentAfrobeatsLyrics : BaseFragment() {
    lateinit var lyricsViewnormal: LrcView
    lateinit var titleText: MaterialTextView
    private val bottomSheetHelper: BottomSheetHelper by inject()
    private val viewModel by lazy { requireActivity().getViewModel<MainFragmentViewModel>() }
    /**
     * Obtained with sharedViewModel, so it is the activity's instance and seek positions set
     * elsewhere in that activity reach this fragment.
     */
    private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_afrobeats_lyrics

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        lyricsViewnormal = mRootView.findViewById(R.id.lyrics_screen_lrc_view)
        titleText = mRootView.findViewById(R.id.lesson_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.lyrics_info).setOnClickListener {
            bottomSheetHelper.showDisclaimerBottomSheet(view.context)
        }
        observe(mainActivityViewModel.startSeekDuration) {
            // A null pair means there is no seek position yet, so nothing is updated.
            it ?: return@observe
            if (it.second != null && it.second != null)
                // Only the second component of the pair drives the position; it is converted with
                // toLong, so for instance 3000 becomes 3000L before updateTime receives it.
                lyricsViewnormal.updateTime(it.second!!.toLong())
        }
    }


}
