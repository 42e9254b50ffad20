/*
 * Shows a community screen with a row of followed users and a paged list of community users, both
 * fed by observable values from the CommunityFragmentViewModel owned by the parent fragment.
 * inOnCreateView requests the first data, attaches the two adapters and registers the observers.
 * onViewCreated wires the search, add, dismiss, chat-now and pull-to-refresh controls.
 * Pull-to-refresh stays disabled until the first community list arrives, and a refresh sets
 * isRefreshCalled so that the next list replaces the old one after the adapter is briefly cleared.
 * Taps navigate through MainFragmentDirections to profiles, chats or search, or, for the id-70
 * account, to a chat or toTrailFragment depending on the subscription check.
 */
package com.velvemex.nkenne.fragments.main.community.all

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.MessageItemUserAdapter
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.community.CommunityFragmentViewModel
import com.velvemex.nkenne.listener.MessageItemUserClickListener
import com.velvemex.nkenne.util.SingleItemCallback
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AllCommunityFragment : BaseFragment() {
    /**
     * Built lazily from requireContext(), so it must first be touched while the fragment is
     * attached; the no-internet setup and the retry listener in inOnCreateView both use it.
     */
    private val noInternetView: NoInternetView by lazy {
        NoInternetView(requireContext())
    }
    /**
     * Assigned in initializeView; any access before that assignment throws
     * UninitializedPropertyAccessException, and both onViewCreated and the observers use it.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Resolved from the grandparent fragment's ViewModel store, so it is the same instance the
     * enclosing fragment uses; here it only supplies scrollToCommunityTop.
     */
    private val mainFragmentViewModel: MainFragmentViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel()
    }
    /**
     * Scoped to the parent fragment, so fragments under the same parent share this instance and
     * its currentShowingFragmentIndex.
     */
    private val viewModel: CommunityFragmentViewModel by lazy {
        requireParentFragment().getViewModel()
    }
    /**
     * Activity-scoped; used for the subscription check and the stored current user.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private val picasso: Picasso by inject()
    private val communityAdapter =
        MessageItemUserAdapter(picasso, object : MessageItemUserClickListener {
            override fun onItemClick(t: User) {
                navigate(MainFragmentDirections.toOtherUserProfile(t.id.toString(), false, false))
            }

            override fun onUserMessageClick(user: User) {
                requireContext().triggerCustomHapticFeedback(true, false)
                navigate(
                    MainFragmentDirections.toChatDetail(
                        null,
                        user.fullname ?: "",
                        user.id, user.imagePath, false
                    )
                )
            }

            // Only forwards to requestPaginationCommunity; nothing here handles its result
            // directly.
            override fun onShowMoreProgress() {
                viewModel.requestPaginationCommunity()
            }
        })
    private val followedUserAdapter =
        AllCommunityFollowedUserAdapter(picasso, object : SingleItemCallback<User> {
            override fun onItemClick(t: User) {
                // User id 70 is the support team account
                if (t.id == 70L) {
                    // The check runs in a coroutine in lifecycleScope, so navigation happens only
                    // after isUserHaveSubscription returns, and the job is cancelled if the
                    // fragment is destroyed first.
                    lifecycleScope.launch {
                        val nav: NavDirections
                        // Subscribers open a chat with the id-70 account under the support-team
                        // title, and everyone else goes to toTrailFragment; the chat-now button in
                        // onViewCreated makes the same choice.
                        if (activityViewModel.isUserHaveSubscription()) {
                            nav = MainFragmentDirections.toChatDetail(
                                null,
                                getString(R.string.nkenne_support_team),
                                70L,
                                null,
                                false,
                                true
                            )
                        } else {
                            nav = MainFragmentDirections.toTrailFragment()
                        }
                        navigate(nav)
                    }
                } else {
                    navigate(MainFragmentDirections.toOtherUserProfile(t.id.toString(), false, false))
                }
            }
        })
    /**
     * Set by a pull-to-refresh and cleared only after the refreshed list has been posted to
     * communityAdapter.
     */
    private var isRefreshCalled = false
    /**
     * Set when the good-result layout is closed; read only when a community list arrives while
     * pull-to-refresh is still disabled.
     */
    private var isUserHideDevTeamPopup = false
    override fun getLayoutResId(): Int {
        return R.layout.fragment_all_community
    }


    override fun initializeView(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.fragment_all_community_swipeRefreshLayout)
        // Stays disabled until the communityUser observer receives its first non-null list.
        swipeRefreshLayout.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_all_community_good_result_clear_image_view)
            .setOnClickListener {
                // Hides the layout now and records the choice, so the later visibility decision in
                // the communityUser observer keeps it hidden.
                isUserHideDevTeamPopup = true
                view.findViewById<View>(R.id.fragment_all_community_good_result_layout)
                    .gone()
            }
        view.findViewById<MaterialTextView>(R.id.fragment_all_community_search_text_view)
            .setOnClickListener {
                navigate(MainFragmentDirections.toSearch())
            }
        view.findViewById<LinearLayout>(R.id.fragment_all_community_add_button_layout)
            .setOnClickListener {
                navigate(MainFragmentDirections.toSearch())
            }

        swipeRefreshLayout.setOnRefreshListener {
            Timber.e("nkenne hello world")
            // The flag is set before the request so that the resulting list goes through the
            // clear-and-delay path in the communityUser observer.
            isRefreshCalled = true
            viewModel.requestCommunity(isRefreshCalled)

        }
        view.findViewById<MaterialButton>(R.id.fragment_all_community_chat_now_button)
            .setOnClickListener {

                lifecycleScope.launch {
                    val nav: NavDirections
                    requireContext().triggerCustomHapticFeedback(true, false)

                    if (activityViewModel.isUserHaveSubscription()) {
                        nav = MainFragmentDirections.toChatDetail(
                            null,
                            getString(R.string.nkenne_support_team),
                            70L,
                            null,
                            false,
                            true
                        )
                    } else {
                        nav = MainFragmentDirections.toTrailFragment()
                    }
                    navigate(nav)
                }
            }

    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        viewModel.requestCommunity()
        val recyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_all_community_recycler_view)
        recyclerView.adapter = communityAdapter
        mRootView.findViewById<RecyclerView>(R.id.fragment_all_community_favorite_user_recycler_view).adapter =
            followedUserAdapter

        val favouriteUserTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_all_community_favourite_user_text)


        // While loading, the shimmer placeholders show and the community list hides; the list
        // shows again when show is false.
        observe(viewModel.showHideProgressBar) { show ->
            mRootView.findViewById<View>(R.id.fragment_all_community_favourite_user_shimmer_text_layout)
                .visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_community_favourite_user_shimmer_layout)
                .visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_community_shimmer_layout)
                .visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_community_recycler_view)
                .visible(show.not())
        }
        setupNoInternetCenterView(
            viewModel.showHideNoInternetView,
            noInternetView,
            mRootView
        )
        observe(viewModel.hideCommunityRefreshLayout) {
            // Only a null value is ignored; any other value stops the refresh spinner.
            if (it == null) return@observe
            swipeRefreshLayout.isRefreshing = false
        }
        // Retry calls requestCommunity without setting isRefreshCalled, so its result is applied
        // directly rather than through the clear-and-delay path.
        noInternetView.setButtonClickListener {
            viewModel.requestCommunity()
        }
        val favouriteUserLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_all_community_favourite_user_layout)
        observe(viewModel.communityUser) { list ->
            if (list == null) return@observe

            if (favouriteUserTextView.isVisible.not()) {
                favouriteUserTextView.visible()
            }
            if (favouriteUserLayout.isVisible.not()) {
                favouriteUserLayout.visible()
            }

            // Runs while pull-to-refresh is still disabled: it enables refresh and sets the
            // good-result layout from the stored user. For example, id 12 with isSupport false and
            // the layout not closed gives visible, while a null user, id 70, isSupport true or a
            // closed layout gives hidden.
            if (swipeRefreshLayout.isEnabled.not()) {
                lifecycleScope.launch {
                    swipeRefreshLayout.isEnabled = true
                    val user = activityViewModel.sharedPrefHelper.user()

                    mRootView.findViewById<View>(R.id.fragment_all_community_good_result_layout)
                        .visible((user?.id == 70L || isUserHideDevTeamPopup || user == null || user.isSupport).not())
                }
            }

            // After a refresh the adapter is emptied, then given the new list 50 ms later on the
            // main thread, and the flag is cleared only then; another list arriving within those
            // 50 ms takes the same path.
            if (isRefreshCalled) {
                communityAdapter.items = ArrayList()
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(50)
                    communityAdapter.items = list
                    isRefreshCalled = false
                }
            } else {
                communityAdapter.items = list
            }

        }

        observe(viewModel.followedUser) { list ->
            if (list == null) return@observe

            // filterIsInstance keeps only User elements, so items of any other type are dropped.
            followedUserAdapter.items = list.filterIsInstance<User>()
        }
        // Scrolls to the top only for a non-null signal, a non-empty community list and a
        // currentShowingFragmentIndex of 3 in the shared view model.
        observe(mainFragmentViewModel.scrollToCommunityTop) {
            if (it == null) return@observe
            if (communityAdapter.items.isEmpty()) return@observe
            if (viewModel.currentShowingFragmentIndex != 3) return@observe
            recyclerView.smoothScrollToPosition(0)

        }
    }


}
