/*
 * Shows the comments of one post and lets the user add, reply to, edit and delete them. The view
 * model is built with the post id from the navigation args and exposes observable streams for the
 * list, loading and no-internet flags, profile lookups and failures. The fragment observes these,
 * and each failure opens a dialog whose confirm action repeats the same view-model call with the
 * stored arguments. Reply state lives in tappedComment and mentionedUserId: onClickReply sets it,
 * and a new list, the cancel button or starting an edit clears it. The adapter is created only
 * after the user id resolves; until then every adapter?. call does nothing.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.PostComment
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.popBackStack
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.postCommentFragmentModule
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.ocpsoft.prettytime.PrettyTime

/**
 * The adapter receives this fragment as its IPostCommentActionHandler and calls back into it for
 * reply, long-press, edit, cancel and profile taps.
 */
class PostCommentFragment : BaseFragment(), IPostCommentActionHandler {

    lateinit var viewModel: PostCommentFragmentViewModel
    private val args: PostCommentFragmentArgs by navArgs()

    /**
     * False on the first onViewCreated, so handleOnViewCreated is skipped then and runs on every
     * later view creation of this same instance.
     */
    private var isInitialDone: Boolean = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var sendCommentImageView: ImageView
    lateinit var commentsEditText: TextInputEditText
    lateinit var replyingLayout: LinearLayout
    lateinit var replyingPersonNameTextView: MaterialTextView
    lateinit var commentEditReplyTextLayout: LinearLayout
    private val noInternetView: NoInternetView by lazy { NoInternetView(requireContext()) }
    private val bottomSheetHelper: BottomSheetHelper by inject()
    private val dialogHelper: MaterialDialogHelper by inject()
    private val picasso: Picasso by inject()
    var adapter: PostCommentAdapter? = null

    /**
     * -1L means no mention. This value is passed unchanged to addComment, as is -1L for the parent
     * when no comment is being replied to.
     */
    var mentionedUserId: Long = -1L

    override fun getLayoutResId(): Int
        = R.layout.fragment_post_comment

    override fun registerModule(): Module = postCommentFragmentModule

    override fun initializeView(view: View) {
        commentsEditText = view.findViewById(R.id.fragment_post_comment_input_edit_text)
        sendCommentImageView = view.findViewById(R.id.fragment_post_comment_send_comment_image_view)
        recyclerView = view.findViewById(R.id.fragment_post_comment_recycler_view)
        replyingLayout = view.findViewById(R.id.fragment_post_comment_replying_layout)
        replyingPersonNameTextView =
            view.findViewById(R.id.fragment_post_comment_replying_to_name_text)
        commentEditReplyTextLayout =
            view.findViewById(R.id.fragment_post_comment_comment_reply_edit_text_layout)
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // parametersOf hands the post id to the Koin definition that builds the view model.
        viewModel = getViewModel { parametersOf(args.postId) }

        // If the stored user id is null, no adapter is attached, so the list stays empty.
        lifecycleScope.launch {
            val userId = viewModel.getUserId().await()
            if (userId != null) {
                adapter = PostCommentAdapter(picasso, userId, PrettyTime(), this@PostCommentFragment)
                recyclerView.adapter = adapter
            }
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        val progressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_post_comment_progress_indicator)
        setupProgressBar(viewModel.showHideProgressBar, progressIndicator)
        val rootView = mRootView.findViewById<FrameLayout>(R.id.fragment_post_comment_inner_center_view)
        setupNoInternetCenterView(viewModel.showHideNoInternetView, noInternetView, rootView)
        // A retry removes the no-internet view from the center container before fetching again.
        noInternetView.setButtonClickListener {
            rootView.removeView(it)
            viewModel.fetchComments()
        }

        // Whenever a non-null list arrives, the composer goes back to a blank, non-reply state:
        // the input is cleared and the mention and replied-to comment are dropped.
        observe(viewModel.comments) { comments ->
            comments?.let {
                adapter?.items = comments
                tappedComment = null
                mentionedUserId = -1L
                commentsEditText.setText("")
                replyingLayout.gone()
                replyingPersonNameTextView.text = ""
            }
        }

        // The failure holds the three arguments of the failed addComment, which the retry passes
        // back in the same order.
        observe(viewModel.addCommentFailure) {
            it?.let { comment ->
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent.internetDefault(),
                    {
                        viewModel.addComment(
                            comment.first,
                            comment.second,
                            comment.third
                        )
                    }
                )
            }
        }

        observe(viewModel.deleteCommentFailure) {
            it?.let { commentId ->
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent.internetDefault(),
                    {
                        viewModel.deleteComment(commentId)
                    }
                )
            }
        }

        // The second callback, which resets the adapter items, is handed to the dialog helper
        // alongside the retry.
        observe(viewModel.updateCommentFailure) {
            it?.let {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent.internetDefault(),
                    {
                        viewModel.updateComment(
                            it.first,
                            it.second,
                            it.third
                        )
                    },
                    { adapter?.resetItems() }
                )
            }
        }

        observe(viewModel.userProfile) {
            if (it != null) {
                // The profile value is passed on as a string, together with false.
                navigate(PostCommentFragmentDirections.toOtherUserProfile(it.toString(), false))
            }
        }

        observe(viewModel.userProfileFailure) {
            if (it != null) {
                dialogHelper.showSimpleTitleContentDialog(
                    mRootView.context,
                    MaterialDialogContent.internetDefault(),
                    {
                        viewModel.requestUserProfile(it)
                    }
                )
            }
        }

        val noCommentTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_post_comment_no_comment_text_view)
        observe(viewModel.showHideNoComments) {
            noCommentTextView.visible(it)
        }

        // SEND and DONE both submit. Returning true consumes the action, and any other action
        // falls through to the default handling.
        commentsEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                val comment = textView.text.toString().trim()
                viewModel.addComment(comment, tappedComment?.id ?: -1L, mentionedUserId)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }

    /**
     * The comment being replied to, or null. Its id becomes the parent id of a new comment.
     */
    var tappedComment: PostComment? = null

    /**
     * Keeps the mention in step with the prefilled reply name, and shows the send icon only when
     * there is text worth sending.
     */
    private val commentTextEditorWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s == null) return
            val currentComment = s.toString()
            if (tappedComment?.appUser != null) {
                val name = tappedComment!!.appUser!!.fullname
                // The mention is dropped only by a deletion (count > after) made while the text
                // equals the name exactly. With name "Ada" and the field prefilled as "Ada ",
                // deleting the space leaves "Ada" and the mention is kept. Deleting the next
                // character then sees s = "Ada" with count 1 and after 0, so mentionedUserId
                // becomes -1L.
                if (name != null && currentComment == name && mentionedUserId != -1L && (count > after))
                    mentionedUserId = -1L
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            val currentComment = s.toString()
            sendCommentImageView.visible(currentComment.isNotEmptyAndBlank())
            if (tappedComment?.appUser != null) {
                val name = tappedComment!!.appUser!!.fullname
                // While a mention is active, this check overrides the one above, and the text must
                // be longer than the name plus its space. For "Ada", "Ada " (length 4) hides the
                // icon and "Ada h" (length 5) shows it.
                if (name != null && mentionedUserId != -1L) {
                    sendCommentImageView.visible(currentComment.length > name.length + 1)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            navigateUp()
        }

        // Back presses navigate up like the toolbar does. The callback is tied to the view
        // lifecycle, so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
        }

        // Same submit path as the keyboard action. The text is trimmed before it is sent.
        sendCommentImageView.setOnClickListener {
            val comment = commentsEditText.text.toString().trim()
            hideKeyboard()
            viewModel.addComment(comment, tappedComment?.id ?: -1L, mentionedUserId)
        }

        val cancelTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_post_comment_replying_to_cancel_text_view)
        // Clears every part of the reply state, so the next comment is posted at top level with no
        // mention.
        cancelTextView.setOnClickListener {
            replyingLayout.gone()
            hideKeyboard()
            tappedComment = null
            mentionedUserId = -1L
            replyingPersonNameTextView.text = ""
            commentsEditText.setText("")
        }

        if (isInitialDone) viewModel.handleOnViewCreated()
        isInitialDone = true
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached on resume and removed on pause, so repeated resumes never stack
        // duplicate watchers.
        commentsEditText.addTextChangedListener(commentTextEditorWatcher)
    }

    override fun onPause() {
        super.onPause()
        commentsEditText.removeTextChangedListener(commentTextEditorWatcher)
    }

    /**
     * resetItems first closes any row left in its long-pressed state. The mention defaults to the
     * replied-to author, or -1L if there is none.
     */
    override fun onClickReply(comment: PostComment) {
        adapter?.resetItems()
        val name = comment.appUser?.fullname
        replyingPersonNameTextView.text = name
        tappedComment = comment
        mentionedUserId = comment.appUser?.id ?: -1L

        lifecycleScope.launch {
            // Focus and the keyboard are requested after a short delay in a coroutine, not
            // directly in the click callback.
            customDelay(100L)
            commentsEditText.requestFocus()
            openKeyboard(commentsEditText)

            // If the field already holds exactly the prefill, the coroutine ends here and nothing
            // below runs.
            if (commentsEditText.text?.toString() == "$name ") return@launch

            commentsEditText.setText("$name ")
            // Places the cursor after the prefilled name so typing continues the reply.
            Selection.setSelection(
                commentsEditText.text as Spannable,
                commentsEditText.text.toString().length
            )

            replyingLayout.visible()

            commentEditReplyTextLayout.visible()
        }
    }

    /**
     * Only the author of the comment gets the edit action. The delete action is shared by both
     * option sheets.
     */
    override fun onLongClick(comment: PostComment, position: Int) {
        val context = context ?: return

        // Delete first asks for confirmation. Only the dialog's confirm action calls
        // deleteComment.
        val deleteAction: () -> Unit = {
            dialogHelper.showSimpleTitleContentDialog(
                context,
                MaterialDialogContent(
                    R.string.delete, R.string.delete_comment_confirmation,
                    R.string.confirmation, R.string.cancel
                ),
                {
                    viewModel.deleteComment(comment.id)
                }
            )
        }

        lifecycleScope.launch {
            val userId = viewModel.getUserId().await()
            if (userId != null) {
                if (comment.appUser != null && comment.appUser!!.id == userId) {
                    bottomSheetHelper.showCommentOptionSheet(
                        context,
                        {
                            // Starting an edit clears the reply state and hides the composer's
                            // reply/edit layout. onUpdateComment and onCommentCancel show that
                            // layout again.
                            replyingLayout.gone()
                            tappedComment = null
                            mentionedUserId = -1L
                            replyingPersonNameTextView.text = ""
                            commentsEditText.setText("")

                            commentEditReplyTextLayout.gone()
                            //close previous reply view
                            adapter?.resetItems()

                            // Flips the comment's long-press state and redraws only that row at
                            // the given position.
                            comment.toggleLongPress()
                            adapter?.notifyItemChanged(position)
                        },
                        deleteAction
                    )
                } else if (userId == 70L) {
                    // user 70 may delete other users' comments, but not edit them
                    bottomSheetHelper.showCommentOptionSheet(
                        context,
                        null,
                        deleteAction
                    )
                }
            }
        }

    }

    /**
     * Sends the edited text with its mention. On failure, the observer of updateCommentFailure
     * offers a retry.
     */
    override fun onUpdateComment(commentId: Long, commentQuery: String, mentionedUserId: Long) {
        hideKeyboard()
        viewModel.updateComment(commentId, commentQuery, mentionedUserId)
        commentEditReplyTextLayout.visible()
    }

    /**
     * A tap on one's own profile sets a flag in Constants and pops back to the main navigation
     * graph. Any other user is looked up through the view model, and the userProfile observer then
     * navigates.
     */
    override fun onProfileClick(userId: Long) {
        lifecycleScope.launch {
            val currentUserId = viewModel.getUserId().await()
            if (currentUserId != null) {
                if (currentUserId == userId) {
                    Constants.set("is_need_to_navigate_current_profile", true)
                    popBackStack(R.id.main_navigation_id)
                } else viewModel.requestUserProfile(userId)
            }
        }
    }

    /**
     * Cancelling an inline edit only brings the composer layout back. The reply state was already
     * cleared when the edit began.
     */
    override fun onCommentCancel() {
        commentEditReplyTextLayout.visible()
    }

}
