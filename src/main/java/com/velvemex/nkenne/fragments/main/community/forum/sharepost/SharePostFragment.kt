/*
 * Runs the screen for writing a forum post, or for sharing an existing post, under a chosen topic,
 * and sends it to SharePostFragmentViewModel. The topic label's text doubles as state: while it
 * equals the R.string.topic placeholder (compared case-insensitively), no topic is chosen. The
 * post button's tag, not its enabled flag, records whether posting is allowed, and it is
 * recomputed from the label and the text field on every edit or topic change. View-model LiveData
 * drives the post preview, dialogs and exit, while back and up navigation go through a discard
 * check. The lateinit fields must be assigned by initializeView and inOnCreateView before any
 * handler here runs.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.sharePostFragmentModule
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SharePostFragment : BaseFragment() {
    internal val bottomSheetHelper: BottomSheetHelper by inject()

    private val dialogHelper: MaterialDialogHelper by inject()

    internal val picasso: Picasso by inject()

    /**
     * Shows the chosen topic in upper case, or the placeholder when no topic is chosen.
     */
    internal lateinit var selectTopicTextView: MaterialTextView

    internal lateinit var whatsNewTextField: TextInputEditText

    internal lateinit var postButton: MaterialButton

    private val args: SharePostFragmentArgs by navArgs()

    internal lateinit var viewModel: SharePostFragmentViewModel

    internal val activityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Fetched afresh on each showTooltip call; it stays null if the view is gone.
     */
    private var toolTip: ImageView? = null

    /**
     * Supplies the Koin module that getViewModel in inOnCreateView resolves from.
     */
    override fun registerModule() = sharePostFragmentModule

    override fun getLayoutResId(): Int
        = R.layout.fragment_share_post

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The positive action navigates up without saving, and the dialog hides on that positive
        // action.
        val showDiscardPostClosure: () -> Unit = {
            dialogHelper.showSimpleTitleContentDialog(
                requireContext(),
                MaterialDialogContent(
                    R.string.discard,
                    R.string.are_you_sure_you_want_to_discard_this_post,
                    R.string.confirmation,
                    R.string.cancel
                ),
                { navigateUp() },
                hideOnPositive = true
            )
        }

        // Allows us to help user, if user accidentally presses the back button or navigates-up
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, so the callback is dropped when this view is destroyed.
            navigateBack(showDiscardPostClosure)
        }

        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigateBack(showDiscardPostClosure)
        }

        showTooltip()

        val selectTopicButton =
            view.findViewById<MaterialCardView>(R.id.fragment_share_post_select_topic_layout)
        val topicLayout =
            view.findViewById<LinearLayout>(R.id.fragment_share_post_select_topic_layout_background)
        val imageView =
            view.findViewById<ImageView>(R.id.fragment_share_post_select_topic_layout_dropdown_icon)

        selectTopicButton.setOnClickListener {

            // Marks the card and dropdown icon as selected, then re-checks the button, since a
            // topic may complete an already written post.
            val onTopSelection: (String) -> Unit = { topic ->
                selectTopicTextView.text = topic
                topicLayout.isSelected = true
                view.findViewById<ImageView>(R.id.fragment_share_post_select_topic_layout_dropdown_icon)
                    .isSelected = true
                enableDisablePostButton(whatsNewTextField.text.toString().isNotEmptyAndBlank())
            }

            // The sheet hands back a string resource id, which is resolved and upper-cased before
            // it reaches onTopSelection; the built TopicSheetLambda is invoked at once.
            val showTopicSelectionSheet: () -> Unit = {
                TopicSheetLambda(this@SharePostFragment) { onTopSelection(getString(it).uppercase()) }()
            }

            // With no topic yet, the sheet opens directly; otherwise the user must confirm
            // changing or removing the current topic first.
            if (selectTopicTextView.text.toString()
                    .uppercase() == getString(R.string.topic).uppercase()
            ) {
                return@setOnClickListener showTopicSelectionSheet()
            }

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
                    // Removes the selected topic
                    selectTopicTextView.text = getString(R.string.topic)
                    // Restoring the placeholder puts the screen back into the no-topic state, so
                    // posting is disabled regardless of the text.
                    topicLayout.isSelected = false
                    view.findViewById<ImageView>(R.id.fragment_share_post_select_topic_layout_dropdown_icon)
                        .isSelected = false
                    enableDisablePostButton(false)
                },
                true
            )
        }

        postButton.setOnClickListener {
            val isTopicEmpty =
                selectTopicTextView.text.toString().uppercase() == getString(R.string.topic).uppercase()


            // A missing or non-Boolean tag counts as disabled; for example, tag true gives
            // isDisable false and the post is sent.
            val isDisable = (postButton.tag as? Boolean)?.not() ?: true


            // A blocked tap only re-shows the tooltip when the topic is missing; an empty text
            // with a topic does nothing.
            if (isDisable) return@setOnClickListener (if (isTopicEmpty) showTooltip() else Unit)


            viewModel.addSharePost(
                whatsNewTextField.text.toString(),
                selectTopicTextView.text.toString()
            )
        }
    }

    /**
     * Keyboard and audio are handled first so neither keeps running behind the dialog or after
     * leaving.
     */
    private fun navigateBack(showDiscardPostClosure: () -> Unit) {
        hideKeyboard()
        viewModel.pauseAudioIfPlaying()

        // If there is any content in text-field, ask, to discard if user wants to discard the post
        if (whatsNewTextField.text?.toString()?.isNotEmptyAndBlank() == true) {
            return showDiscardPostClosure()
        }

        // If a topic is selected, ask to discard the post, else navigate-up
        if (selectTopicTextView.text.toString().lowercase() != getString(R.string.topic).lowercase())
            showDiscardPostClosure()
        else
            this.navigateUp()

    }

    /**
     * Fades the hint in after 200 ms over 800 ms, holds it 4000 ms, fades it out over 800 ms and
     * then sets it GONE, about 5.8 s in all.
     */
    private fun showTooltip() {
        toolTip = view?.findViewById(R.id.toolTipIv)
        toolTip?.run {
            alpha = 0f
            visibility = View.VISIBLE
            postDelayed({
                animate().alpha(1f)
                    .setDuration(800)
                    .withEndAction {
                        postDelayed({
                            animate().alpha(0f)
                                .setDuration(800)
                                .withEndAction {
                                    visibility = View.GONE
                                }
                                .start()
                        }, 4000)
                    }
                    .start()
            }, 200)
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The post id and share flag are passed to the view model as Koin parameters.
        viewModel = getViewModel {
            parametersOf(args.postId, args.isSharePost)
        }

        val topImageContainer: LinearLayout =
            mRootView.findViewById(R.id.fragment_share_post_top_share_item_view)
        val shareLayoutContainer: LinearLayout =
            mRootView.findViewById(R.id.fragment_share_post_bottom_share_item_view)

        observe(viewModel.post) { post ->
            if (post == null) return@observe
            // A share shows the post in the top container, otherwise in the bottom one; both
            // containers go to the binder, which renders the post.
            val container = if (args.isSharePost) topImageContainer else shareLayoutContainer
            container.visibility = View.VISIBLE
            SharePostBinder(mRootView, topImageContainer, shareLayoutContainer, this)(post)
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        observe(viewModel.showHideMaterialDialog) { content ->
            if (content == null) return@observe

            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                content,
                { navigateUp() }
            )
        }

        // Any non-null value ends the screen; the flag set on the previous back-stack entry lets
        // that screen react to the new post.
        observe(viewModel.sharePostDone) { sharePostDone ->
            if (sharePostDone == null) return@observe
            val navController = findNavController()
            // Lets the previous screen know that a share post was created
            navController.previousBackStackEntry?.savedStateHandle?.set("add_share_create_post", true)
            navController.navigateUp()
        }

        // When the activity starts its own playback while this screen's audio plays,
        // handlePlayPauseButton is called on this screen's player.
        observe(activityViewModel.playWhenReady) { playWhenReady ->
            if (playWhenReady == null) return@observe
            if (playWhenReady) {
                if (viewModel.isPlaying) {
                    viewModel.handlePlayPauseButton()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onStop, so edits while stopped do not touch the button.
        whatsNewTextField.addTextChangedListener(whatsNewTextOnChangeListener)
    }


    override fun onStop() {
        super.onStop()
        whatsNewTextField.removeTextChangedListener(whatsNewTextOnChangeListener)
    }


    /**
     * Kept as one instance so the same object can be removed in onStop.
     */
    private val whatsNewTextOnChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            val postContent = editable.toString().trim()
            // True while the placeholder is still shown, so enabling requires it to be false.
            val isTopicSelected =
                selectTopicTextView.text.toString().uppercase() == getString(R.string.topic).uppercase()

            // Needs non-blank trimmed text and a chosen topic; for example "  hi " with topic set
            // gives true.
            val isEnable = if (postContent.isNotEmpty() && postContent.trim().isNotEmpty() && !isTopicSelected) {
                true
            } else {
                false
            }

           enableDisablePostButton(isEnable)

        }
    }

    fun enableDisablePostButton(isEnable: Boolean) {
        // Does nothing when the fragment is detached.
        val context = context?: return
        // The button is always left clickable so a tap can reach the handler and show the tooltip;
        // the tint and tag carry the real state.
        postButton.isEnabled = true
        postButton.backgroundTintList =
            if (isEnable) {
                context.backgroundTint(R.color.background_yellow_color)
            } else {
                context.backgroundTint(R.color.color_post_light_gray)
            }

        postButton.tag = isEnable
    }


    override fun initializeView(view: View) {
        view.findViewById<View>(R.id.fragment_share_post_select_topic_layout_text_view).run {
            selectTopicTextView = this as MaterialTextView
        }

        whatsNewTextField = view.findViewById<View>(R.id.fragment_share_post_whats_new_text_field) as TextInputEditText
        postButton = view.findViewById<View>(R.id.fragment_share_post_post_button) as MaterialButton


        // Starts gray with tag false, so the first tap is blocked until text and topic exist.
        enableDisablePostButton(false)
    }


}
