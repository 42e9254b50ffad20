/*
 * Shows a post search screen: the user types a query and/or picks a topic, and the matching posts
 * are listed with PostAdapter while loading, empty, offline and error states are shown from
 * LiveData on SearchPostFragmentViewModel. initializeView must assign the text field and topic
 * label before inOnCreateView runs, because inOnCreateView uses searchPostTextField directly.
 * doSearch is the one path to a search, reached from the keyboard action, topic changes, the
 * offline view and retry dialogs. Post callbacks from the adapter either go to the view model or
 * navigate, and the activity-shared view model keeps activity audio and post audio from playing
 * together.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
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
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setUpSnackbar
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getSearchPostFragmentModule
import com.velvemex.nkenne.listener.IPostActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Locale

/**
 * Acts as the IPostActionHandler given to PostAdapter, so taps inside list rows come back here and
 * are routed to the view model or the navigation graph.
 */
class SearchPostFragment :
    BaseFragment(),
    IPostActionHandler {
    /**
     * Stays null until the user has been loaded in inOnCreateView; observers use ?. so list
     * updates that arrive earlier are dropped.
     */
    private var postAdapter: PostAdapter? = null
    /**
     * Shared with the hosting activity; used to pause activity audio, react to its playback state
     * and switch to the own-profile screen.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private val navArgs: SearchPostFragmentArgs by navArgs()
    /**
     * Assigned in inOnCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SearchPostFragmentViewModel
    internal val picasso: Picasso by inject()
    internal val dialogHelper: MaterialDialogHelper by inject()
    internal val bottomSheetHelper: BottomSheetHelper by inject()
    internal lateinit var searchPostTextField: TextInputEditText
    /**
     * Lazy so requireContext is only called once the fragment is attached and the view is first
     * needed.
     */
    private val noInternetView: NoInternetView by lazy {
        NoInternetView(requireContext())
    }
    /**
     * Its text doubles as state: when it equals R.string.topic no topic is selected, and doSearch
     * treats that as an empty topic.
     */
    internal lateinit var selectTopicTextView: MaterialTextView
    /**
     * False only on the first onViewCreated of this instance; when the view is built again for the
     * same instance, the results are refreshed instead of starting empty.
     */
    private var isInitialDone = false

    /**
     * Supplies the Koin module from which getViewModel below resolves the view model.
     */
    override fun registerModule(): Module {
        return getSearchPostFragmentModule()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_post
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Callbacks for select topic layout
         */
        val selectTopicLayout =
            view.findViewById<LinearLayout>(R.id.fragment_search_post_select_topic_layout)
        val selectTopicDropdownIconImageView =
            view.findViewById<ImageView>(R.id.fragment_search_post_select_topic_layout_dropdown_icon)

        // Tapping the topic row either opens the topic sheet at once or, when a topic is already
        // set, asks first whether to change or remove it.
        selectTopicLayout.setOnClickListener {
            // Function to be executed when user selects new topic.
            val onTopSelection: (String) -> Unit = { topic ->
                selectTopicTextView.text = topic
                selectTopicLayout.isSelected = true
                selectTopicDropdownIconImageView.isSelected = true
                view.findViewById<MaterialTextView>(R.id.fragment_search_post_no_post_text_view).gone()
                doSearch()
            }

            // Opens the topic selection bottom sheet.
            val showTopicSelectionSheet: () -> Unit = {
                ShowTopicsOptionSheet(this@SearchPostFragment) { onTopSelection(getString(it)) }()
            }
            // With no topic chosen the label still shows the placeholder, so there is nothing to
            // confirm and the sheet opens directly.
            if (selectTopicTextView.text.toString() == getString(R.string.topic)) {
                // No topic is assigned. Directly open topic selection bottom sheet.
                showTopicSelectionSheet()
            } else {
                // topic is previously assigned.
                dialogHelper.showSimpleTitleContentDialog(
                    requireContext(),
                    MaterialDialogContent(
                        R.string.change_topic,
                        R.string.are_you_sure_you_want_to_change_this_topic,
                        R.string.confirmation,
                        R.string.remove_topic
                    ),
                    { showTopicSelectionSheet() },
                    {
                        // Removing the assigned topic
                        selectTopicTextView.text = getString(R.string.topic)
                        // Clearing both selected flags returns the row and its dropdown icon to
                        // the unselected look set up in onTopSelection.
                        selectTopicDropdownIconImageView.isSelected = false
                        selectTopicLayout.isSelected = false
                        view.findViewById<MaterialTextView>(R.id.fragment_search_post_no_post_text_view).gone()
                        // Rerunning the search with the placeholder label means only the text
                        // query is used, and doSearch returns early if that is blank too.
                        doSearch()
                    },
                    true
                )
            }
        }

        // Registered with the view lifecycle owner, so it is removed when the view is destroyed. It
        // removes itself after navigating up so later back presses are not routed through it.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Lets the view model clean up before leaving; remove() then stops this callback from
            // handling later back presses.
            viewModel.handleOnBack()
            navigateUp()
            remove()
        }
        // Skipped on first creation, so only a returning view reloads its search items.
        if (isInitialDone) {
            viewModel.refreshSearchItems()
        }
        isInitialDone = true
    }

    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        // koin view model
        viewModel = getViewModel {
            // The nav arg postFlair is passed to the view model constructor through Koin
            // parameters.
            parametersOf(navArgs.postFlair)
        }
        // home search posts recycler view
        val recyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_search_post_recycler_view)
        // setting item animator to null
        recyclerView.itemAnimator = null
        // The adapter needs the current user's id, so it is built only after getUser resolves; if
        // the user is null the list never gets an adapter.
        lifecycleScope.launch {
            val user = viewModel.getUser().await() ?: return@launch
            // setup recyclerView
            postAdapter = PostAdapter(
                this@SearchPostFragment,
                picasso,
                user.id
            )
            recyclerView.adapter = postAdapter
        }

        // focusing on search post text field
        searchPostTextField.requestFocus()

        lifecycleScope.launch {
            // Waits via customDelay(500) before opening the keyboard, giving the focused text
            // field time to be ready.
            customDelay(500)
            openKeyboard()
        }

        // no post found text view
        val noPostTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_search_post_no_post_text_view)

        // setting editor key listener for search post text field when submitted by user
        searchPostTextField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Search and Done both hide the keyboard, clear the empty-state text and search;
                // returning true consumes the action, while other actions return false and keep
                // default handling.
                hideKeyboard()
                noPostTextView.gone()
                doSearch()
                true
            } else {
                false
            }
        }

        // Shows or hides a blocking progress dialog as showHideProgressDialog changes.
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        // Home Search posts shimmer shown when search is active
        val shimmerLayout =
            mRootView.findViewById<ShimmerFrameLayout>(R.id.fragment_search_post_shimmer_layout)

        // Null values are ignored; true starts the shimmer placeholder while searching and false
        // stops it and hides it.
        observe(viewModel.showHideSearchPostShimmer) {
            if (it == null) return@observe
            if (it) {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            } else {
                shimmerLayout.stopShimmer()
                shimmerLayout.gone()
            }
        }

        observe(viewModel.searchedPosts) {
            if (it == null) return@observe
            Timber.e("Items --> $it")
            // Replaces the whole adapter list with the latest result set.
            postAdapter?.items = it
        }

        // observing whether no post is found
        observe(viewModel.noSearchPostFound) {
            if (it == null) return@observe
            // Shows the "no post" text only while the view model reports an empty result.
            noPostTextView.visibility = if (it) View.VISIBLE else View.GONE
        }

        // show/hide no internet center view
        setupNoInternetCenterView(
            viewModel.showHideNoInternetView,
            noInternetView,
            mRootView
        )

        val fadingSnackbar =
            mRootView.findViewById<FadingSnackBar>(R.id.fragment_search_post_fading_snackbar)
        // Snackbar messages from the view model appear in the fading snackbar in this layout.
        setUpSnackbar(viewModel.showSnackbar, fadingSnackbar)

        // The offline view's retry runs doSearch again with whatever query and topic are currently
        // shown.
        noInternetView.setButtonClickListener {
            doSearch()
        }

        // We need to show a dialog for further action if need based on error
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe
            // The dialog content comes from the view model; its action retries the search with the
            // current inputs.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                { doSearch() }
            )
        }

        observe(viewModel.notifyPostItem) {
            if (it == null) return@observe
            // Redraws the single changed row, then hides the keyboard after a short delay.
            postAdapter?.notifyItemChanged(it)
            lifecycleScope.launch {
                customDelay(500)
                hideKeyboard()
            }
        }

        observe(viewModel.notifyPostAudioMessageSeekPosition) {
            if (it == null) return@observe
            // Posting to the RecyclerView defers the change until its current layout pass ends;
            // the pair's second value is the adapter position.
            recyclerView.post {
                postAdapter?.notifyItemChanged(it.second)
            }
        }

        observe(viewModel.reportCommunityForumPostError) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    // Retrying resends the report with the same three values that failed.
                    viewModel.addPostReport(
                        it.first,
                        it.second,
                        it.third
                    )
                }
            )
        }

        observe(viewModel.userProfile) {
            if (it == null) return@observe
            lifecycleScope.launch {
                // A loaded profile arrives here after onViewProfile requested it, and navigation
                // runs in a coroutine.
                navigateToOtherUserProfile(it)
            }
        }

        observe(viewModel.deletePostError) {
            if (it == null) return@observe
            // Retry repeats the delete for the same post id.
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                { viewModel.deletePost(it) }
            )
        }

        observe(viewModel.updatePostSearchItems) {
            if (it == null) return@observe
            // Post ids are turned into adapter positions; the set drops duplicates and ids not in
            // the list are skipped. For ids [5, 9] with post 5 at index 2 and 9 absent, only
            // position 2 is redrawn.
            val list = mutableSetOf<Int>()
            it.forEach { postId ->
                val index =
                    postAdapter?.items?.indexOfFirst { frontEndPostModuleItem ->
                        frontEndPostModuleItem is Post && frontEndPostModuleItem.postId == postId
                    }
                if (index != null && index != -1) {
                    list.add(index)
                }
            }
            // No matching rows means there is nothing to redraw.
            if (list.isEmpty()) return@observe
            list.forEach { position ->
                postAdapter?.notifyItemChanged(position)
            }
        }

        observe(viewModel.pinUnpinPostError) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    // The retry sends the same pin or unpin choice that failed, taken from the
                    // pair's second value.
                    if (it.second) {
                        viewModel.pinUnpinPost(it.first, true)
                    } else {
                        viewModel.pinUnpinPost(it.first, false)
                    }
                }
            )
        }

        observe(viewModel.myPoolOptionError) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    // Retry repeats the poll choice with the same post, option and InsertForm.
                    viewModel.addMyPoolOption(
                        it.first,
                        it.second,
                        it.third
                    )
                }
            )
        }

        // Reacts when activity audio starts playing: if a post's audio is also playing, the same
        // tap action is sent for that post so both do not play together.
        observe(activityViewModel.playWhenReady) {
            if (it == null) return@observe

            // Dont act if current audio is being paused
            if (!it) return@observe

            // no audio was playing should return
            if (!viewModel.isAnyAudioPlaying) return@observe

            // The triple holds the playing post, its position and whether it is a shared post, and
            // is read in that order below.
            val triple = viewModel.currentAudioPlayingPostTriple ?: return@observe
            viewModel.handleForumPostAudioTapAction(
                triple.second,
                triple.first.postId,
                triple.third
            )
        }
    }

    /**
     * Reaction callbacks
     */
    override fun onReactionAdded(
        reaction: Int,
        postId: Long,
        position: Int
    ) {
        // Reaction changes are forwarded with the row position so the view model can report which
        // row to redraw.
        viewModel.addForumPostReaction(
            reaction,
            postId,
            position
        )
    }

    override fun onReactionUpdated(
        reaction: Int,
        postId: Long,
        position: Int,
        previousReaction: Int
    ) {
        viewModel.updateForumPostReaction(
            reaction,
            postId,
            position,
            previousReaction
        )
    }

    override fun onReactionDeleted(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int
    ) {
        viewModel.removeForumPostReaction(
            postId,
            position,
            removedReaction,
            previousReactionIdPosition
        )
    }

    override fun onPostAudioPlayPauseTap(
        position: Int,
        postId: Long,
        isSharedPost: Boolean
    ) {
        // First need to pause currently playing activity audio
        if (activityViewModel.isPlaying()) {
            // Waits for the activity's pause job to finish before toggling the post audio, so the
            // two players never overlap.
            lifecycleScope.launch {
                val job = activityViewModel.handlePlayPauseButton()
                job.join()
                viewModel.handleForumPostAudioTapAction(
                    position,
                    postId,
                    isSharedPost
                )
            }
            // Prevents the direct call below from toggling the post audio a second time.
            return
        }

        // Nothing is playing from activity, we can play our forum post audio
        viewModel.handleForumPostAudioTapAction(
            position,
            postId,
            isSharedPost
        )
    }

    override fun onPostAudioSliderChange(
        postId: Long,
        slideValue: Float
    ) {
        // Slider movement is handed over as the raw float value for the given post.
        viewModel.handleAudioSliderValueChange(postId, slideValue)
    }

    override fun onPostAudioTrackSlideStart(
        playType: AudioPlayType,
        postId: Long
    ) {
        // Tells the view model a track drag has begun for this post and play type.
        viewModel.handleOnAudioTrackSlideStart(
            postId,
            playType
        )
    }

    override fun onMoreVertDotClicked(
        postId: Long,
        isMyPost: Boolean,
        isPostSaved: Boolean,
        position: Int,
        userName: String?,
        isPinPost: Boolean
    ) {
        // Returns without a menu when the fragment is no longer attached to a context.
        val context = super.getContext() ?: return
        lifecycleScope.launch {
            val user = viewModel.getUser().await()
            val isAdmin = user?.id == 70L
            // The edit entry is offered only when both isAdmin and isMyPost are true; a null user
            // makes isAdmin false.
            val showPostEditIcon = isAdmin && isMyPost
            bottomSheetHelper.showPostMoreOptionSheet(
                isPostSaved,
                isMyPost,
                context,
                isAdmin,
                isPinPost,
                showPostEditIcon,
                { isPinned ->
                    if (isPinned) {
                        viewModel.pinUnpinPost(postId, true)
                    } else {
                        viewModel.pinUnpinPost(postId, false)
                    }
                    // The row is redrawn right after the pin request, without waiting for the
                    // result.
                    postAdapter?.notifyItemChanged(position)
                },
                { isSaved ->
                    viewModel.saveUnSaveCommunityPost(postId, isSaved, position)
                },
                DeletePostConfirm(this@SearchPostFragment, postId, context),
                {
                    // Editing reuses the create-post screen, given the existing post id.
                    navigate(SearchPostFragmentDirections.toCreatePostFragment(postId))
                },
                ReportSheetLauncher(this@SearchPostFragment, context, userName, postId),
                {
                    onSharePost(postId)
                }
            )
        }
    }

    override fun onViewProfile(userId: Long) {
        lifecycleScope.launch {
            val user = viewModel.getUser().await() ?: return@launch
            // Tapping your own name leaves search and lets the activity open the own-profile
            // screen instead of loading it as another user.
            if (user.id == userId) {
                navigateUp()
                activityViewModel.navigateToProfile()
                return@launch
            }
            // Other users' profiles arrive later through the userProfile observer, which then
            // navigates.
            viewModel.requestUserProfile(userId)
        }
    }

    override fun onSharePost(postId: Long) {
        navigate(
            SearchPostFragmentDirections.toSharePost(postId)
        )
    }

    /**
     * Called before inOnCreateView, since that method needs both views assigned here.
     */
    override fun initializeView(view: View) {
        searchPostTextField =
            view.findViewById(R.id.fragment_search_post_text_field)
        selectTopicTextView =
            view.findViewById(R.id.fragment_search_post_select_topic_layout_text_view)
    }

    override fun onCommentClick(postId: Long) {
        navigate(
            SearchPostFragmentDirections.toPostCommentFragment(postId)
        )
    }

    override fun onImagePreviewClick(postId: Long, sharePostId: Long?) {
        // A post with no shared post passes -1L, because the navigation argument is a non-null
        // Long.
        navigate(
            SearchPostFragmentDirections.toPostImagesPreview(
                postId,
                sharePostId ?: -1L
            )
        )
    }

    override fun onPoolOptionClick(
        postId: Long,
        poolOptionId: Long,
        insertForm: InsertForm
    ) {
        viewModel.addMyPoolOption(
            postId,
            poolOptionId,
            insertForm
        )
    }

    // search posts, called when user clicks on search posts
    internal fun doSearch() {
        // Any playing post audio is stopped before the list it belongs to is replaced.
        viewModel.stopAudioIfPlaying()
        var topicQuery =
            selectTopicTextView.text.toString()
        // A case-insensitive match with the placeholder means no topic was picked, so an empty
        // topic is sent.
        if (topicQuery.lowercase(
                Locale.ROOT
            ) == getString(R.string.topic).lowercase(
                Locale.ROOT
            )
        ) {
            topicQuery = ""
        }
        val textFieldQueryStr =
            searchPostTextField.text.toString()
        // With both query and topic blank nothing is searched, and focus and results stay as they
        // were.
        if (textFieldQueryStr.isEmptyAndBlank() && topicQuery.isEmptyAndBlank()) {
            return
        }
        // Dropping focus from the text field before the request leaves the keyboard action out of
        // the way of the results.
        searchPostTextField.clearFocus()
        viewModel.searchPost(
            textFieldQueryStr,
            topicQuery
        )
    }

    override fun onPause() {
        // Stops post audio whenever the screen pauses, e.g. on navigation or going to the
        // background.
        viewModel.stopAudioIfPlaying()
        super.onPause()
    }

    /**
     * Left empty because the search list has no load-more progress indicator.
     */
    override fun onShowMoreProgress() {
        // Nothing to display progress more here
    }
}
