/*
 * Hosts two child screens, invite friends and invite history, in one container and lets two
 * text-view tabs switch between them. The friends child is placed from inOnCreateView; after that,
 * each tab click highlights its own tab and clears the other, swaps the child fragment, records
 * the tab's name in the layout's tag and retitles the toolbar. The toolbar's navigation icon
 * leaves the screen through navigateUp.
 */
package com.velvemex.nkenne.fragments.shareLink

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.shareLinkFragmentModule
import org.koin.core.module.Module

class ShareLinkFragment : BaseFragment() {

    companion object{
        /**
         * Int keys passed to hideAndShowFragment, the selected tab's key first and the other tab's
         * second.
         */
        private const val INVITE_FRIENDS_MODE_TAG = 1
        private const val INVITE_HISTORY_MODE_TAG = 2
        private val FRAGMENT_CONTAINER_Id = R.id.fragment_share_link_fragment_container_view
    }

    /**
     * Each child is built only on first access and then reused on later switches; index 0 is
     * friends and index 1 is history, matching the click handlers.
     */
    private val fragments = listOf(
        lazy { InviteFriendsFragment() },
        lazy { InviteHistoryFragment() }
    )

    override fun getLayoutResId(): Int
        = R.layout.fragment_share_link

    override fun registerModule(): Module = shareLinkFragmentModule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener {
            navigateUp()
        }

        val inviteFriendsAndHistoryLayout = view.findViewById<LinearLayout>(R.id.fragment_share_link_invite_friends_and_history_layout)
        val inviteFriendsTextView = view.findViewById<MaterialTextView>(R.id.fragment_share_link_invite_friends_text_view)
        val inviteHistoryTextView = view.findViewById<MaterialTextView>(R.id.fragment_share_link_invite_history_text_view)

        inviteFriendsTextView.setOnClickListener {
            // The layout's tag holds the text of the active tab's string resource, set below, so
            // clicking the tab that is already shown returns early and redoes nothing.
            if (inviteFriendsAndHistoryLayout.tag as? String == getString(R.string.invite_friends)){
                return@setOnClickListener
            }
            // The curved drawable marks the selected tab, and nulling the other tab's background
            // removes its mark.
            inviteFriendsTextView.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            inviteHistoryTextView.background = null
            childFragmentManager.hideAndShowFragment(fragments[0].value, FRAGMENT_CONTAINER_Id, INVITE_FRIENDS_MODE_TAG, INVITE_HISTORY_MODE_TAG)
            // The tag is written after the swap so the early-return check above sees this tab as
            // active on the next click.
            inviteFriendsAndHistoryLayout.tag = getString(R.string.invite_friends)
            toolbar.title = getString(R.string.share_with_your_friends)
        }

        inviteHistoryTextView.setOnClickListener {
            if (inviteFriendsAndHistoryLayout.tag as? String == getString(R.string.invite_history)){
                return@setOnClickListener
            }
            inviteHistoryTextView.background = view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            inviteFriendsTextView.background = null
            childFragmentManager.hideAndShowFragment(fragments[1].value, FRAGMENT_CONTAINER_Id, INVITE_HISTORY_MODE_TAG, INVITE_FRIENDS_MODE_TAG)
            inviteFriendsAndHistoryLayout.tag = getString(R.string.invite_history)
            toolbar.title = getString(R.string.your_invite_history)
        }
    }

    /**
     * Shows the friends child before any tab is clicked, passing only its own key because no other
     * child is in the container yet.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        childFragmentManager.hideAndShowFragment(fragments[0].value, FRAGMENT_CONTAINER_Id, INVITE_FRIENDS_MODE_TAG)
    }

}
