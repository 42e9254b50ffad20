/*
 * Shows the community forum tab as a list of posts that the user can swipe to refresh. The list is
 * fed by LiveData from three view models: one scoped to the parent fragment, one to the
 * grandparent and one shared with the activity. inOnCreateView registers observers that push post
 * lists, changed rows, errors, profile results and scroll requests into the PostAdapter, dialogs
 * and navigation, and onViewCreated wires the click handlers and the back-stack result. The
 * adapter exists only after the user id resolves, so earlier updates are dropped by null-safe
 * calls. Row actions come back through the IPostActionHandler callbacks, which forward to the view
 * model or navigate, often stopping audio first.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.PostAdapter
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.fragments.main.community.CommunityFragmentViewModel
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.listener.IPostActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ForumCommunityFragment : BaseFragment(), IPostActionHandler {

    /**
     * Resolved in the parent fragment's scope, so this fragment shares state with the parent and
     * its other children. Being lazy, requireParentFragment runs only on first use, after
     * attachment.
     */
    internal val viewModel by lazy {
        requireParentFragment().getViewModel<CommunityFragmentViewModel>()
    }
    /**
     * Resolved two levels up. If either parent is missing, requireParentFragment throws on first
     * access.
     */
    private val mainFragmentViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<MainFragmentViewModel>()
    }
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    internal val bottomSheetHelper: BottomSheetHelper by inject()
    internal val picasso: Picasso by inject()
    internal val dialogHelper: MaterialDialogHelper by inject()
    /**
     * Stays null until the user-id coroutine in inOnCreateView finishes, so every use goes through
     * a safe call.
     */
    private var postAdapter: PostAdapter? = null
    /**
     * Lazy so that requireContext is not called before the fragment is attached.
     */
    private val noInternetView by lazy {
        NoInternetView(requireContext())
    }
    /**
     * Assigned in onViewCreated. The scroll listener and onResume reach it through safe calls, so
     * they do nothing before then.
     */
    private var createBtn: ImageView? = null
    /**
     * Reading this before initializeView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override fun getLayoutResId(): Int
        = R.layout.fragment_forum_community

    override fun initializeView(view: View) {
        swipeRefreshLayout =
            view.findViewById(R.id.fragment_forum_community_swipe_refresh_layout)
        // Pull-to-refresh stays off until the first non-null post list arrives in the
        // communityForumPosts observer.
        swipeRefreshLayout.isEnabled = false
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        setupNoInternetCenterView(viewModel.showHideCommunityForumNoInternetView, noInternetView, mRootView)
        val postShimmer =
            mRootView.findViewById<ShimmerFrameLayout>(R.id.fragment_forum_post_shimmer_layout)
        observe(
            viewModel.showHideCommunityForumPostShimmer,
            ForumCommunityShimmerVisibility(
                postShimmer
            )
        )
        noInternetView.setButtonClickListener {
            viewModel.requestCommunityPosts()
        }
        val recyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_forum_community_recycler_view)
        // While the list is dragged or settling, the create button fades to half opacity, and it
        // returns to full on idle, each over 200 ms.
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            createBtn?.animate()?.alpha(1f)?.setDuration(200)?.start()
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            createBtn?.animate()?.alpha(0.5f)?.setDuration(200)?.start()
                        }

                    }
                }
            }
        )
        // With no item animator, notifyItemChanged redraws a row in place instead of running the
        // default change animation.
        recyclerView.itemAnimator = null
        // The coroutine is tied to the fragment's lifecycle. If the awaited user id is null, no
        // adapter is created and the list stays empty.
        lifecycleScope.launch {
            val userId = viewModel.userId.await() ?: return@launch
            postAdapter = PostAdapter(this@ForumCommunityFragment, picasso, userId)
            recyclerView.adapter = postAdapter
        }
        observe(
            viewModel.hideForumCommunityRefreshLayout,
        ) {
            // Any non-null value stops the spinner, and the value itself is not read.
            it ?: return@observe
            swipeRefreshLayout.isRefreshing = false
        }
        observe(
            viewModel.communityForumPosts,
        ) {
            it ?: return@observe
            swipeRefreshLayout.isEnabled = true
            // Replaces the whole item list held by the adapter.
            postAdapter?.items = it
        }
        observe(
            viewModel.notifyCommunityForumPostItem,
        ) {
            if (it != null) {
                // After the row is redrawn, the notify position goes back to its default.
                postAdapter?.notifyItemChanged(it)
                // The reset runs as a separate coroutine after the row has been notified.
                lifecycleScope.launch {
                    ForumCommunityResetNotifyPosition(this@ForumCommunityFragment)()
                }
            }
        }
        observe(
            viewModel.notifyPostAudioMessageSeekPosition,
            ForumCommunityPlaybackProgress(
                recyclerView,
                this
            )
        )
        observe(
            viewModel.reportCommunityForumPostError,
        ) {
            it ?: return@observe
            // Every error dialog in this method uses the same internet content, and its callback
            // object receives the emitted value.
            val content = MaterialDialogContent.internetDefault()
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                content,
                ForumCommunityAddReport(this, it)
            )
        }
        observe(
            viewModel.userProfile,
        ) {
            it ?: return@observe
            // Audio is stopped before leaving for another user's profile.
            viewModel.stopAudioIfPlaying()
            lifecycleScope.launch {
                ForumCommunityOtherProfileNavigation(this@ForumCommunityFragment, it)()
            }
        }
        observe(viewModel.updateCommunityForumPostItems) { list ->
            list ?: return@observe
            // Maps post ids to adapter positions. For items [A(id 5), B(id 9)] and list [9, 42]: 9
            // gives 1 and 42 gives -1, so only {1} is notified. A null adapter yields nulls, which
            // filterNotNull drops, and toSet merges duplicate ids.
            val postIndices =
                list.map { postId ->
                    val postIndex =
                        postAdapter?.items?.indexOfFirst { it is Post && it.postId == postId }
                    postIndex
                }.filterNotNull().filter {
                    it != -1
                }.toSet()
            if (postIndices.isEmpty()) return@observe
            postIndices.forEach {
                postAdapter?.notifyItemChanged(it)
            }
        }
        observe(viewModel.deletePostError) {
            it ?: return@observe
            val content = MaterialDialogContent.internetDefault()
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                content,
                ForumCommunityDeletePost(this, it)
            )
        }
        observe(
            viewModel.scrollToTopCommunityPosts,
            ForumCommunityRecyclerScrollToTop(recyclerView)
        )
        observe(
            viewModel.pinUnpinPostError,
        ) {
            it ?: return@observe
            val content = MaterialDialogContent.internetDefault()
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                content,
                ForumCommunityPinUnpin(this, it)
            )
        }
        observe(
            viewModel.myPoolOptionError,
        ) {
            it ?: return@observe
            val content = MaterialDialogContent.internetDefault()
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                content,
                ForumCommunityAddPoolOption(this, it)
            )
        }
        observe(
            mainFragmentViewModel.scrollToCommunityTop,
        ) {
            it ?: return@observe
            // A null adapter makes this check false, so only a loaded but empty list blocks the
            // scroll.
            if (postAdapter?.items?.isEmpty() == true) return@observe
            // Scrolls only while the parent shows tab index 1.
            if (viewModel.currentShowingFragmentIndex != 1) return@observe
            recyclerView.smoothScrollToPosition(0)
        }
        observe(
            activityViewModel.playWhenReady,
        ) {
            it ?: return@observe
            // When the activity reports playWhenReady as true and audio is playing, the tap action
            // is issued again for the stored post, position and shared flag. If no triple is
            // stored, nothing happens.
            if (it && viewModel.isAnyAudioPlaying) {
                val (post, position, isSharedPost) = viewModel.currentAudioPlayingPostTriple ?: return@observe
                viewModel.handleForumPostAudioTapAction(
                    position, post.postId, isSharedPost
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads a result flag left on the current back-stack entry.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle
            ?.getLiveData<Boolean>("add_share_create_post")
            ?.observe(viewLifecycleOwner) {
                if (it == true) {
                    lifecycleScope.launch {
                        ForumScrollToTopAction(this@ForumCommunityFragment, view)(this)
                    }
                }
                // The key is removed after each delivery, whatever its value, so a stored true is
                // not handled again on a later view creation.
                savedStateHandle
                    .remove<Boolean>("add_share_create_post")
            }
        view.findViewById<MaterialTextView>(
            R.id.fragment_forum_community_search_layout_search_post_text_view
        ).setOnClickListener {
            // Search is refused only when the adapter exists with no items; before the adapter
            // exists, navigation goes ahead.
            if (postAdapter?.items?.isEmpty() == true) return@setOnClickListener
            navigate(MainFragmentDirections.toSearchPost())
        }
        createBtn = view.findViewById(R.id.createBtn)
        createBtn?.setOnClickListener {
            // Navigation is requested before the audio is stopped.
            findNavController().navigate(MainFragmentDirections.toCreatePostFragment())
            viewModel.stopAudioIfPlaying()
        }
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.requestCommunityPosts(true)
        }
    }

    override fun onReactionAdded(reaction: Int, postId: Long, position: Int) {
        viewModel.addForumPostReaction(reaction, postId, position)
    }

    override fun onReactionUpdated(
        reaction: Int,
        postId: Long,
        position: Int,
        previousReaction: Int
    ) {
        viewModel.updateForumPostReaction(reaction, postId, position, previousReaction)
    }

    override fun onReactionDeleted(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int
    ) {
        viewModel.removeForumPostReaction(postId, position, removedReaction, previousReactionIdPosition)
    }

    override fun onPostAudioPlayPauseTap(
        position: Int,
        postId: Long,
        isSharedPost: Boolean
    ) {
        // If the activity player is playing, its play/pause job must complete before the forum tap
        // is handled. Otherwise the tap is forwarded at once.
        if (activityViewModel.isPlaying()) {
            lifecycleScope.launch {
                activityViewModel.handlePlayPauseButton().join()
                viewModel.handleForumPostAudioTapAction(
                    position, postId, isSharedPost
                )
            }
        } else {
            viewModel.handleForumPostAudioTapAction(
                position, postId, isSharedPost
            )
        }
    }

    override fun onPostAudioSliderChange(
        postId: Long,
        slideValue: Float
    ) {
        viewModel.handleAudioSliderValueChange(postId, slideValue)
    }

    override fun onPostAudioTrackSlideStart(
        playType: AudioPlayType,
        postId: Long
    ) {
        viewModel.handleOnAudioTrackSlideStart(postId, playType)
    }

    override fun onMoreVertDotClicked(
        postId: Long,
        isMyPost: Boolean,
        isPostSaved: Boolean,
        position: Int,
        userName: String?,
        isPinPost: Boolean,
    ) {
        // A detached fragment has no context, so no sheet is shown.
        val context = super.getContext() ?: return
        lifecycleScope.launch {
            // isAdmin is true only when the awaited id equals 70L, and a null id gives false.
            // canUnPin also requires the post to be the user's own.
            val isAdmin = viewModel.userId.await() == 70L
            val canUnPin = isAdmin && isMyPost
            // Each menu action is built with this fragment plus the post id, row position, context
            // or user name it needs.
            bottomSheetHelper.showPostMoreOptionSheet(
                isPostSaved, isMyPost, context,
                isAdmin, isPinPost, canUnPin,
                ForumCommunityPinPostFromMenu(this@ForumCommunityFragment, postId),
                ForumCommunitySaveFromMenu(this@ForumCommunityFragment, postId, position),
                ForumCommunityDeletePostDialog(this@ForumCommunityFragment, postId, context),
                ForumCommunityCreatePost(this@ForumCommunityFragment, postId),
                MoreVertReportAction(this@ForumCommunityFragment, context, userName, postId),
                MoreVertSharePostAction(this@ForumCommunityFragment, postId)
            )
        }
    }

    override fun onViewProfile(userId: Long) {
        lifecycleScope.launch {
            val currentUserId = viewModel.userId.await() ?: return@launch
            // Tapping the user's own profile goes through the activity view model. Any other id is
            // requested, and the result arrives through the userProfile observer, which stops
            // audio and navigates.
            if (currentUserId == userId) {
                viewModel.stopAudioIfPlaying()
                activityViewModel.navigateToProfile()
                return@launch
            }
            viewModel.requestUserProfile(userId)
        }
    }

    override fun onSharePost(postId: Long) {
        viewModel.stopAudioIfPlaying()
        navigate(MainFragmentDirections.toSharePost(postId))
    }

    override fun onCommentClick(postId: Long) {
        viewModel.stopAudioIfPlaying()
        navigate(MainFragmentDirections.toPostCommentFragment(postId))
    }

    override fun onImagePreviewClick(postId: Long, sharePostId: Long?) {
        viewModel.stopAudioIfPlaying()
        // A null shared-post id is passed on as -1.
        navigate(MainFragmentDirections.toPostImagesPreview(postId, sharePostId ?: -1))
    }

    override fun onPoolOptionClick(
        postId: Long,
        poolOptionId: Long,
        insertForm: InsertForm,
    ) {
        viewModel.addMyPoolOption(postId, poolOptionId, insertForm)
    }

    override fun onShowMoreProgress() {
        // Called by the adapter to request the next page of posts.
        viewModel.requestPaginatedCommunityPosts()
    }

    override fun onResume() {
        super.onResume()
        // Adjusts the create button margins while the mini player is hidden
        if (activityViewModel.showMiniPlayer.value == false) {
            val context = requireContext()
            // Converts dp to px and truncates the result. At a density of 2.625, 20 dp gives 52 px
            // (from 52.5) and 12 dp gives 31 px (from 31.5).
            val dpToPx: (Int) -> Int = { (it * context.resources.displayMetrics.density).toInt() }
            val layoutParams =
                createBtn?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.setMargins(
                dpToPx(20),
                0,
                dpToPx(20),
                dpToPx(12)
            )
            createBtn?.layoutParams = layoutParams
        }
    }
}
