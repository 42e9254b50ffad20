/*
 * Shows the list of users who follow someone, as a child of a follower/following screen whose view
 * model it borrows from the parent fragment. inOnCreateView connects that view model to the
 * layout: a progress indicator, a recycler adapter fed by the followers live data, a no-internet
 * view whose button retries the request, and an empty-list text view. Item taps look up the
 * logged-in user id first. A tap on another user opens a chat or requests that user's profile,
 * while a tap on one's own row sets a Constants flag and pops back to the main navigation graph.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.popBackStack
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.ocpsoft.prettytime.PrettyTime

class FollowersFragment : BaseFragment() {
    // Shared with the parent fragment
    private val viewModel: FollowerFollowingReviewFragmentViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested in another one; resolving
        // through the parent scopes the view model to the parent's lifetime rather than this
        // fragment's.
        requireParentFragment().getViewModel()
    }
    private val noInternetView by lazy {
        NoInternetView(context=requireContext())
    }
    private val prettyTime = PrettyTime()
    private val picasso by inject<Picasso>()
    /**
     * The adapter is built when the fragment is constructed, before any view exists; its handler
     * only reaches viewModel when a click arrives.
     */
    private val adapter = FollowerFollowingAdapter(picasso,prettyTime,object :FollowerFollowingActionHandler{
        override fun onMessageItemClick(user: MinimalUser) {
            // The id lookup runs in the fragment's lifecycle scope, so a pending lookup is
            // cancelled if the fragment is destroyed.
            lifecycleScope.launch {
               val userId = viewModel.loginUserId()
               // A null login id counts as a different user, so the chat opens; tapping message on
               // one's own row does nothing.
               if(userId == null || userId != user.id){
                   // A null fullname is passed as an empty string so the argument is never null.
                   navigate(FollowerFollowingReviewFragmentDirections.toChatDetail(null, otherUserName = user.fullname?:"",otherUserId = user.id,isFromProfile = false,
                   otherUserImage = user.imagePath))
               }
            }
        }

        override fun onItemClick(t: MinimalUser) {
            lifecycleScope.launch {
               val userId = viewModel.loginUserId()
               // Same identity rule as the message action, but here one's own row goes down the
               // else branch instead of being ignored.
               if(userId == null || userId != t.id){
                  viewModel.requestUserProfile(t.id)
               }
               else{
                   // The flag is written before popping back, so it is already set when the main
                   // navigation destination is shown again.
                   Constants["is_need_to_navigate_current_profile"] = true
                   popBackStack(R.id.main_navigation_id)
               }
            }
        }
    })
    override fun getLayoutResId() = R.layout.fragment_followers

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        //*******************************************************    Progress bar Observer *****************************************************************************************//
        val progressBar: CircularProgressIndicator =
            mRootView.findViewById(R.id.fragment_followers_progress_bar)
        setupProgressBar(viewModel.showHideProgressBar, progressBar)
        val followersRecyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_followers_recycler_view)

        followersRecyclerView.adapter = adapter
        //************************************************************ Data Observer ******************************************************************************************//
        observe(viewModel.followers){
            // Null emissions are skipped and the adapter keeps its previous items.
            if(it == null)return@observe
            adapter.items = it
        }

        //************************************************************ No Internet Observer ***********************************************************************************//

        setupNoInternetCenterView(viewModel.showHideNoInternetView, noInternetView, mRootView)
        noInternetView.setButtonClickListener {
            // The offline view is removed before the retry, so it only comes back if the view
            // model signals no internet again.
            mRootView.removeView(it)
            viewModel.requestFollowers()
        }

        //************************************************************ No Follower Observer ***********************************************************************************//

        val noFollowerPeopleTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_no_follower_people_text_view)
        observe(viewModel.showHideNoFollowerPeople){
            noFollowerPeopleTextView.visible(it)
        }

    }

}
