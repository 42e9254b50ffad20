/*
 * Shows the list of users being followed, using a view model owned by the parent fragment so the
 * sibling tabs share one state. Each time the view is created it requests the list, then ties the
 * progress, no-internet and empty-list views to the view model's observables and passes every
 * non-null list to the adapter. Tapping a row opens another user's profile through the view model.
 * Tapping your own row sets a flag and pops back to the main navigation. The message action opens
 * a chat only for other users.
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

class FollowingFragment : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_following
    // Shared with the parent fragment that hosts the follower/following tabs
    internal val viewModel by lazy { requireParentFragment().getViewModel<FollowerFollowingReviewFragmentViewModel>() }
    private val noInternetView by lazy { NoInternetView(requireContext()) }
    private val prettyTime = PrettyTime()
    private val picasso: Picasso by inject()
    /**
     * The adapter is built with the fragment, but its handler reaches the lazy viewModel only on a
     * click, so requireParentFragment runs once the fragment is attached.
     */
    private val adapter = FollowerFollowingAdapter(picasso, prettyTime,
        object : FollowerFollowingActionHandler {
            override fun onItemClick(user: MinimalUser) {
                lifecycleScope.launch {
                    val loginUserId = viewModel.loginUserId()
                    // A null login id counts as a different user, so the profile is still
                    // requested.
                    if (loginUserId == null || loginUserId != user.id)
                        viewModel.requestUserProfile(user.id)
                    else {
                        // The flag is stored in Constants before the pop, so it is already set
                        // when the main_navigation_id destination shows again.
                        Constants.set("is_need_to_navigate_current_profile", true)
                        popBackStack(R.id.main_navigation_id)
                    }
                }
            }

            override fun onMessageItemClick(user: MinimalUser) {
                lifecycleScope.launch {
                    val loginUserId = viewModel.loginUserId()
                    // Tapping message on your own entry does nothing, since no chat with yourself
                    // is opened.
                    if (loginUserId == null || loginUserId != user.id) {
                        val action = FollowerFollowingReviewFragmentDirections.toChatDetail(
                            null,
                            user.fullname ?: "",
                            user.id,
                            user.imagePath,
                            false
                        )
                        navigate(action)
                    }
                }
            }
        })

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The request runs on every view creation, including a return from the back stack.
        viewModel.requestFollowing()
        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_following_progress_bar)
        setupProgressBar(viewModel.showHideFollowingProgressBar, progressBar)

        mRootView.findViewById<RecyclerView>(R.id.fragment_following_recycler_view).adapter =
            adapter
        observe(viewModel.followings) {
            // Null values are skipped, so the adapter keeps the list it last showed.
            if (it == null) return@observe
            adapter.items = it
        }

        //To handle the view when no internet connection is presented
        setupNoInternetCenterView(viewModel.showHideNoInternetFollowingView, noInternetView, mRootView)
        noInternetView.setButtonClickListener {
            // The retry button removes the no-internet view from the root before requesting the
            // list again.
            mRootView.removeView(it)
            viewModel.requestFollowing()
        }

        val noFollowingPeopleTextView=mRootView.findViewById<MaterialTextView>(R.id.fragment_following_no_following_people_text_view)
        observe(viewModel.showHideNoFollowingPeople){
            noFollowingPeopleTextView.visible(it)
        }
    }
}
