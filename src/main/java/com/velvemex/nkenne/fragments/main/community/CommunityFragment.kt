/*
 * Hosts the community screen's three tabs, forum, nearby and all members, as child fragments
 * swapped inside one container. Each tab has a number (1 forum, 2 nearby, 3 all). That number
 * serves as the child fragment's tag and as the index sent to the view model. lastItemId keeps the
 * visible tab's number so the next switch can hide that tab. The tab layout's tag holds a string
 * naming the selected tab; it turns repeat taps into no-ops and decides which search screen the
 * search icon opens. Audio is stopped through the view model on every tab switch and whenever the
 * fragment pauses.
 */
package com.velvemex.nkenne.fragments.main.community

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.FadingSnackBar
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setUpSnackbar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.community.all.AllCommunityFragment
import com.velvemex.nkenne.fragments.main.community.forum.ForumCommunityFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.communityFragmentModule
import org.koin.android.ext.android.inject

class CommunityFragment : MainMVVMNavigationFragment<CommunityFragmentViewModel>(
    CommunityFragmentViewModel::class
) {

    companion object {
        private val FRAGMENT_CONTAINER_ID = R.id.fragment_community_container_view
    }

    override fun getLayoutResId(): Int = R.layout.fragment_community
    override fun registerModule() = communityFragmentModule
    /**
     * Held as a field, and not only inside its lazy, because the nearby tab calls
     * requestPermission on this same instance before showing it.
     */
    private val nearbyFragment = NearbyCommunityFragment()
    /**
     * Each lazy builds its child fragment only the first time its tab is selected and reuses it
     * afterwards; the entry at index n-1 belongs to tab number n.
     */
    private val fragments = listOf(
        lazy { ForumCommunityFragment() },
        lazy { nearbyFragment },
        lazy { AllCommunityFragment() }
    )
    /**
     * Starts at 1 because inOnCreateView shows the forum fragment first.
     */
    private var lastItemId = 1
    private var isInitialDone = false
    private val dialogHelper: MaterialDialogHelper by inject()

    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        // No previousTag is passed here, since the container has nothing shown yet.
        childFragmentManager.hideAndShowFragment(
            fragment = fragments[0].value,
            containerId = FRAGMENT_CONTAINER_ID,
            newTag = 1
        )
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        setUpSnackbar(
            viewModel.showSnackbar,
            mRootView.findViewById<FadingSnackBar>(R.id.fragment_community_fading_snackbar)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view.findViewById<LinearLayout>(R.id.fragment_community_all_nearby_layout)
        val all = view.findViewById<MaterialTextView>(R.id.fragment_community_all_text_view)
        val nearby = view.findViewById<MaterialTextView>(R.id.fragment_community_nearby_text_view)
        val forum = view.findViewById<MaterialTextView>(R.id.fragment_community_forum_text_view)
        val searchIv = view.findViewById<ImageView>(R.id.searchIv)

        searchIv.setOnClickListener {
            // The forum tab sets this tag to the community string, so search opens post search on
            // that tab and the general search screen on the all tab; on the nearby tab the icon is
            // hidden.
            if (layout.tag == getString(R.string.community)) {
                MainFragmentDirections.toSearchPost().apply {
                    navigate(this)
                }
            } else {
                MainFragmentDirections.toSearch().apply {
                    navigate(this)
                }
            }
        }

        forum.setOnClickListener {
            // Skipped when forum is already the selected tab, so a repeat tap does not redo the
            // swap.
            if (layout.tag != getString(R.string.community)) {
                it.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
                all.background = null
                nearby.background = null
                viewModel.updateCommunityFragmentIndex(1)
                // lastItemId still holds the tab being left at this point; it is updated only
                // after the swap.
                childFragmentManager.hideAndShowFragment(
                    fragment = fragments[0].value,
                    containerId = FRAGMENT_CONTAINER_ID,
                    newTag = 1,
                    previousTag = lastItemId
                )
                lastItemId = 1
                layout.tag = getString(R.string.community)
                searchIv.visible()
                viewModel.stopAudioIfPlaying()
            }
        }
        all.setOnClickListener {
            if (layout.tag != getString(R.string.members)) {
                requireContext().triggerCustomHapticFeedback()
                it.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
                nearby.background = null
                forum.background = null
                viewModel.updateCommunityFragmentIndex(3)
                childFragmentManager.hideAndShowFragment(
                    fragment = fragments[2].value,
                    containerId = FRAGMENT_CONTAINER_ID,
                    newTag = 3,
                    previousTag = lastItemId
                )
                lastItemId = 3
                layout.tag = getString(R.string.members)
                searchIv.visible()
                viewModel.stopAudioIfPlaying()
            }
        }
        nearby.setOnClickListener {
            if (layout.tag != getString(R.string.nearby)) {
                requireContext().triggerCustomHapticFeedback()
                it.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
                all.background = null
                forum.background = null
                // Permission is requested on the held instance before the swap, which works even
                // before this tab's lazy has been read.
                nearbyFragment.requestPermission()
                viewModel.updateCommunityFragmentIndex(2)
                childFragmentManager.hideAndShowFragment(
                    fragment = fragments[1].value,
                    containerId = FRAGMENT_CONTAINER_ID,
                    newTag = 2,
                    previousTag = lastItemId
                )
                lastItemId = 2
                layout.tag = getString(R.string.nearby)
                // Nearby offers no search, so the icon is hidden; selecting either other tab shows
                // it again.
                searchIv.gone()
                viewModel.stopAudioIfPlaying()
            }
        }
        // The flag lives on the fragment instance, so this call is skipped on the instance's first
        // onViewCreated and runs only when the view is created again for the same fragment.
        if (isInitialDone) {
            viewModel.handleOnViewCreated()
        }
        isInitialDone = true
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps audio from a tab from playing on after the screen pauses.
        viewModel.stopAudioIfPlaying()
    }
}
