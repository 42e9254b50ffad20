/*
 * Shows a scrolling list of posts in one of two modes: saved posts, or the posts of the user whose
 * id arrives as the navigation argument. The view model is built with that id, and the fragment
 * mostly observes its LiveData outputs (list items, errors, progress, audio position, navigation
 * requests) and pushes them into the adapter, dialogs and views. Adapter callbacks from
 * IPostActionHandler go the other way, mostly straight into view model requests. The adapter
 * exists only once the current user has been resolved asynchronously, so every adapter access is
 * null-safe. Retry dialogs and more-option sheets receive small action objects bound to this
 * fragment and a post id.
 */
package com.velvemex.nkenne.fragments.postListing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.PostAdapter
import com.velvemex.nkenne.customView.FadingSnackBar
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.popBackStack
import com.velvemex.nkenne.extension.setUpSnackbar
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getPostListingFragmentModule
import com.velvemex.nkenne.listener.IPostActionHandler
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class PostListingFragment : BaseFragment(), IPostActionHandler {

    /**
     * Stays null until viewModel.user resolves to a non-null user; until then every postAdapter?.
     * call below does nothing.
     */
    var postAdapter: PostAdapter? = null

    internal val picasso: Picasso by inject()
    internal val dialogHelper: MaterialDialogHelper by inject()
    internal val bottomSheetHelper: BottomSheetHelper by inject()

    /**
     * The userId argument selects whose posts are loaded, and it is compared with the current user
     * for navigation and the toolbar title.
     */
    private val args: PostListingFragmentArgs by navArgs()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached; inOnCreateView is its first use.
     */
    private val noInternetView: NoInternetView by lazy {
        NoInternetView(requireContext())
    }

    /**
     * Assigned in inOnCreateView; the observers, adapter callbacks and onViewCreated all read it,
     * so none of them may run before that method.
     */
    lateinit var viewModel: PostListingFragmentViewModel

    private val activityViewModel: MainActivityViewModel by sharedViewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_post_listing

    override fun initializeView(view: View) {
        // inOnCreateView registers the refresh listener on this view, so initializeView must run
        // first or the lateinit access throws.
        swipeRefreshLayout = view.findViewById(R.id.fragment_post_listing_swipe_refresh_layout)
    }

    override fun registerModule(): Module = getPostListingFragmentModule()

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // parametersOf hands the navigation userId to the view model definition in the module
        // returned by registerModule.
        viewModel = getViewModel { parametersOf(args.userId) }

        val recyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_post_listing_recycler_view)
        // With no item animator, the frequent notifyItemChanged calls below redraw rows without
        // the default change animation.
        recyclerView.itemAnimator = null

        // The mode check sends the pull-to-refresh request to either the saved-post or the
        // user-post loader, passing true, unlike the retry button, which relies on the default
        // argument.
        swipeRefreshLayout.setOnRefreshListener {
            if (viewModel.isForSavePost()) {
                viewModel.requestSavePosts(true)
            } else {
                viewModel.requestUserPost(true)
            }
        }

        // The adapter needs the current user's id, which is only available once the Deferred
        // completes; if it yields null, no adapter is ever set and the list stays blank.
        lifecycleScope.launch {
            viewModel.user.await()?.let { user ->
                postAdapter = PostAdapter(this@PostListingFragment, picasso, user.id)
                recyclerView.adapter = postAdapter
            }
        }

        // Null emissions are ignored; a non-null list replaces the adapter's items as a whole.
        observe(viewModel.posts) { posts ->
            if (posts == null) return@observe
            postAdapter?.items = posts
        }

        //No Post Found.
        val emptyTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_post_listing_empty_text_view)
        observe(viewModel.noPostFound, EmptyPostTextObserver(emptyTextView))

        //Progress Dialog.
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_post_listing_progress_indicator)
        setupProgressBar(viewModel.showHideProgressBar, progressBar)

        //No Internet
        setupNoInternetCenterView(
            viewModel.showHideNoInternetView,
            noInternetView,
            mRootView
        )

        //Snackbar.
        val liveNotifyFragmentSnackbar =
            mRootView.findViewById<FadingSnackBar>(R.id.fragment_post_listing_fading_snackbar)
        setUpSnackbar(viewModel.showSnackbar, liveNotifyFragmentSnackbar)

        noInternetView.setButtonClickListener {
            if (viewModel.isForSavePost()) {
                viewModel.requestSavePosts()
            } else {
                viewModel.requestUserPost()
            }
        }

        observe(viewModel.notifyCommunityForumPostItem) { position ->
            if (position == null) return@observe
            postAdapter?.notifyItemChanged(position)
            lifecycleScope.launch { makeNotifyForumPositionDefault() }
        }

        //Handling Shared Audio Player.
        observe(
            viewModel.notifyPostAudioMessageSeekPosition,
            AudioPositionObserver(recyclerView, this@PostListingFragment)
        )

        //Handling Report Community Forum Post Error.
        observe(viewModel.reportCommunityForumPostError) { error ->
            if (error == null) return@observe
            // The dialog's callback builds an AddPostReportAction for the failed report and
            // invokes it right away, retrying the report; the delete, pin and pool-option handlers
            // below follow the same pattern.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    AddPostReportAction(this@PostListingFragment, error)()
                }
            )
        }

        // Fires after requestUserProfile, which only the else branch of onViewProfile calls, and
        // then navigates to that user's profile.
        observe(viewModel.userProfile) { userId ->
            if (userId == null) return@observe
            lifecycleScope.launch { navigateToOtherUserProfile(userId) }
        }

        //Forum Community Post Remove
        observe(viewModel.notifyPostItemRemove) { position ->
            if (position == null) return@observe
            // After the row is removed, a coroutine decides whether the empty-list text must be
            // shown.
            postAdapter?.notifyPostItemRemoved(position)
            lifecycleScope.launch { showEmptyPostContentIfNoPosts() }
        }

        //Show Delete Post Failed
        observe(viewModel.deletePostError) { deletePostId ->
            if (deletePostId == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    DeletePostAction(this@PostListingFragment, deletePostId)()
                }
            )
        }

        //Post Items Update
        observe(viewModel.updateListingPostItems) { postIds ->
            if (postIds == null) return@observe

            // A set keeps each position once even if the same post id arrives twice.
            val positions = mutableSetOf<Int>()

            // indexOfFirst yields -1 when no Post has the id, and the whole expression is null
            // while the adapter or its items are null; both cases are skipped. For example, ids
            // [5, 9] with post 5 at index 2 and 9 absent give {2}, so only row 2 is refreshed.
            postIds.forEach { postId ->
                val position = postAdapter?.items?.indexOfFirst { it is Post && it.postId == postId }
                if (position != null && position != -1) {
                    positions.add(position)
                }
            }

            if (positions.isEmpty()) return@observe

            positions.forEach { position ->
                postAdapter?.notifyItemChanged(position)
            }
        }

        // Any non-null value stops the refresh spinner, whatever it holds.
        observe(viewModel.hidePullToRefresh) {
            if (it == null) return@observe
            swipeRefreshLayout.isRefreshing = false
        }

        observe(viewModel.pinUnpinPostError) { pinUnpinPostError ->
            if (pinUnpinPostError == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    PinUnpinPostAction(this@PostListingFragment, pinUnpinPostError)()
                }
            )
        }

        observe(viewModel.myPoolOptionError) { myPoolOptionIdError ->
            if(myPoolOptionIdError == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    AddMyPoolOptionAction(this@PostListingFragment, myPoolOptionIdError)()
                }
            )
        }

        // When the activity's player signals playWhenReady and this list still has audio playing,
        // the stored triple is replayed as a tap: second is the position (converted to Int), first
        // supplies the postId, third is the shared-post flag.
        observe(activityViewModel.playWhenReady) {
            if (it == true && viewModel.isAnyAudioPlaying()) {
                viewModel.currentAudioPlayingPostTriple?.let { triple ->
                    viewModel.handleForumPostAudioTapAction(
                        triple.second.toInt(),
                        triple.first.postId,
                        triple.third
                    )
                }
            }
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

    override fun onPostAudioPlayPauseTap(position: Int, postId: Long, isSharedPost: Boolean) {
        // If the activity's player is playing, the coroutine waits for its play/pause job to
        // finish before handling the post's tap, so the two players are not handled concurrently;
        // otherwise the tap goes through at once.
        if (activityViewModel.isPlaying()) {
            lifecycleScope.launch {
                activityViewModel.handlePlayPauseButton().join()
                viewModel.handleForumPostAudioTapAction(position, postId, isSharedPost)
            }
        } else {
            viewModel.handleForumPostAudioTapAction(position, postId, isSharedPost)
        }
    }

    override fun onPostAudioSliderChange(postId: Long, slideValue: Float) {
        viewModel.handleAudioSliderValueChange(postId, slideValue)
    }

    override fun onPostAudioTrackSlideStart(playType: AudioPlayType, postId: Long) {
        viewModel.handleOnAudioTrackSlideStart(postId, playType)
    }

    override fun onViewProfile(userId: Long) {
        lifecycleScope.launch {
            // Nothing happens if the current user resolves to null.
            viewModel.user.await()?.let { currentUser ->
                when {
                    // Tapping one's own profile sets a global flag and pops back to the main
                    // navigation graph rather than opening a new screen.
                    currentUser.id == userId -> {
                        Constants.set("is_need_to_navigate_current_profile", true)
                        popBackStack(R.id.main_navigation_id)
                    }
                    // Tapping the user whose posts are already listed goes back up instead of
                    // pushing another profile of the same user.
                    userId == args.userId -> {
                        navigateUp()
                    }
                    else -> {
                        viewModel.requestUserProfile(userId)
                    }
                }
            }
        }
    }

    override fun onMoreVertDotClicked(
        postId: Long,
        isMyPost: Boolean,
        isPostSaved: Boolean,
        position: Int,
        userName: String?,
        isPinPost: Boolean
    ) {

        // getContext() is null when the fragment is detached, so the sheet is skipped; the
        // non-null context is captured before the coroutine starts.
        val context = super.getContext() ?: return

        lifecycleScope.launch {
            // The flag is true only when the current user's id equals 70; a null user gives a null
            // id and so false.
            val isAdminAccount = viewModel.user.await()?.id == 70L
            val isAdminAndIsMyPost = isAdminAccount && isMyPost

            bottomSheetHelper.showPostMoreOptionSheet(
                isPostSaved,
                isMyPost,
                context,
                isAdminAccount,
                isPinPost,
                isAdminAndIsMyPost,
                PinToggleObserver(this@PostListingFragment, postId),
                SaveUnSaveCommunityPostToggle(this@PostListingFragment, postId, position),
                ConfirmDeletePostAction(this@PostListingFragment, postId, context),
                NavigateToCreatePostAction(this@PostListingFragment, postId),
                ReportSheetLauncher(this@PostListingFragment, context, userName, postId),
                NavigateToSharePostAction(this@PostListingFragment, postId)
            )
        }
    }

    override fun onSharePost(postId: Long) {
        navigate(PostListingFragmentDirections.toSharePost(postId))
    }

    /**
     * The pagination request follows the same saved-post or user-post mode as refresh and retry.
     */
    override fun onShowMoreProgress() {
        if (viewModel.isForSavePost()) {
            viewModel.requestPaginatedSavePosts()
        } else {
            viewModel.requestPaginatedUserPost()
        }
    }

    override fun onCommentClick(postId: Long) {
        navigate(PostListingFragmentDirections.toPostCommentFragment(postId))
    }

    /**
     * A null sharePostId is passed as -1L because the navigation argument is a non-null Long.
     */
    override fun onImagePreviewClick(postId: Long, sharePostId: Long?) {
        navigate(
            PostListingFragmentDirections.toPostImagesPreview(
                postId,
                sharePostId ?: -1L
            )
        )
    }

    override fun onPoolOptionClick(postId: Long, poolOptionId: Long, insertForm: InsertForm) {
        viewModel.addMyPoolOption(postId, poolOptionId, insertForm)
    }

    /**
     * Kept on the fragment, so it outlives view recreation: the first onViewCreated only sets it,
     * and every later one, such as returning from the back stack, calls handleOnViewCreated.
     */
    private var isInitialDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)

        lifecycleScope.launch {
            val userId = viewModel.user.await()?.id
            // The saved-post mode wins even when the ids match; a null current id falls to the
            // other-user title.
            toolbar.title = when {
                viewModel.isForSavePost() -> getString(R.string.saved_posts)
                userId == args.userId -> getString(R.string.my_posts)
                else -> "Other User Posts"
            }
        }

        toolbar.setNavigationOnClickListener {
            navigateUp()
        }
        // The callback is tied to the view lifecycle and removes itself after the first back
        // press, so it handles back only once per view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        if (isInitialDone) {
            viewModel.handleOnViewCreated()
        }
        isInitialDone = true
    }

    override fun onPause() {
        // Audio is stopped before super.onPause so post playback does not continue after the
        // screen leaves the foreground.
        viewModel.stopAudioIfPlaying()
        super.onPause()
    }
}
