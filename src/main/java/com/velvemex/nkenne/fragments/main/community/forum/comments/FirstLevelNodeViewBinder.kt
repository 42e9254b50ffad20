/*
 * Binds one comment of a threaded comment tree to its row view. Indentation by tree depth is
 * applied once, when the binder is built, while bindView fills in the text, relative time, author
 * name and avatar from the node's value and sets up the row's listeners. Reply, delete and update
 * taps pass the node's id, converted to Int, to the CommentActionHandler, which does the actual
 * work. A long press opens the bottom-sheet options; choosing edit swaps the reply layout for the
 * edit layout, and cancel or update swaps them back.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.treeview.CheckableNodeViewBinder
import com.velvemex.nkenne.treeview.TreeNode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.ocpsoft.prettytime.PrettyTime
import timber.log.Timber

class FirstLevelNodeViewBinder (
    itemView: View,
    level : Int,
    private val commentActionHandler: CommentActionHandler,
    val context: Context,
    private val bottomSheetHelper: BottomSheetHelper,
) : CheckableNodeViewBinder(itemView) {

    override fun bindView(treeNode: TreeNode?) {
        val singlePostCommentItemViewDescriptionTextView=
            itemView.findViewById<MaterialTextView>(R.id.single_post_comment_item_view_description_text_view)
        val singlePostCommentItemViewEditLayout=
            itemView.findViewById<LinearLayout>(R.id.single_post_comment_item_view_edit_layout)
        val singlePostCommentItemViewReplyLayout=
            itemView.findViewById<LinearLayout>(R.id.single_post_comment_item_view_reply_layout)
        val singlePostCommentItemViewCancelBtn=
            itemView.findViewById<MaterialButton>(R.id.single_post_comment_item_view_cancel_btn)
        val singlePostCommentItemViewUpdateBtn=
            itemView.findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn)
        val singleAllCommunityUserFeedItemViewNameTextView=
            itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_item_view_name_text_view)
        // PrettyTime formats a time relative to now, giving text such as "5 minutes ago" rather
        // than the raw timestamp.
        val prettyTime= PrettyTime()
        singlePostCommentItemViewDescriptionTextView.text= treeNode?.value?.comment.toString()
        try {
            // The date must be ISO local date-time text with no offset. A null date throws through
            // !!, and like any parse failure it is caught below, so the time view is left
            // unchanged.
            val time= LocalDateTime.parse(treeNode?.value?.createdDate!!, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            itemView.findViewById<MaterialTextView>(R.id.single_post_comment_item_view_time_text_view).text=prettyTime.format(time)
        }catch (ex : Exception){
            Log.e("Exception","Exception")
        }
        singleAllCommunityUserFeedItemViewNameTextView.text=treeNode?.value?.appUser?.fullname.toString()
        // The default avatar is shown while Picasso loads the author's image into the row's image
        // view.
        Picasso.get().load(treeNode?.value?.appUser?.mImagePath).placeholder(R.drawable.default_avatar).into(
            itemView.findViewById(R.id.single_all_community_user_feed_item_view_image_view)
        )
        // A node without an id makes the safe-call chain stop, so the tap does nothing instead of
        // calling the handler.
        singlePostCommentItemViewReplyLayout.setOnClickListener {
            treeNode?.value?.id?.toInt()?.let {
                commentActionHandler.onClickReply(it)
            }
        }
        // Returning true consumes the long press, so it is not also handled as an ordinary click.
        itemView.setOnLongClickListener {
            // The first lambda handles edit and the second handles delete. Edit only switches
            // which layout is visible, and the update itself is sent later from the update button.
            bottomSheetHelper.showCommentOptionSheet(context= context,{
                singlePostCommentItemViewEditLayout.visible()
                singlePostCommentItemViewReplyLayout.visible(false)
                Timber.e("showCommentOptionSheet Edit Comment")
            },{
                Timber.e("showCommentOptionSheet Delete Comment")
                treeNode?.value?.id?.toInt()?.let {
                    commentActionHandler.onDeleteClick(it)
                }
            })
            return@setOnLongClickListener true
        }
        singlePostCommentItemViewCancelBtn.setOnClickListener{
            singlePostCommentItemViewEditLayout.visible(false)
            singlePostCommentItemViewReplyLayout.visible()
        }
        // Only the comment id goes to the handler; the edited text is not read in this method.
        singlePostCommentItemViewUpdateBtn.setOnClickListener{
            singlePostCommentItemViewEditLayout.visible(false)
            singlePostCommentItemViewReplyLayout.visible()
            treeNode?.value?.id?.toInt()?.let {
                commentActionHandler.onUpdateComment(it)
            }
        }
    }

    /**
     * The left margin grows by 50 px per level, so level 3 gives 150 px. Levels outside 0 to 5
     * leave the layout params untouched, and the cast needs the view's layout params to already be
     * MarginLayoutParams.
     */
    init {
        // Indent nested comments by their depth in the tree
        when(level){
                1->{
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.setMargins(50,0,0,0)
                    itemView.layoutParams=params
                }
                2->{
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.setMargins(100,0,0,0)
                    itemView.layoutParams=params
                }
                3->{
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.setMargins(150,0,0,0)
                    itemView.layoutParams=params
                }
                4->{
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.setMargins(200,0,0,0)
                    itemView.layoutParams=params
                }
                5->{
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.setMargins(250,0,0,0)
                    itemView.layoutParams=params
                }
            0->{
                val params = itemView.layoutParams as MarginLayoutParams
                params.setMargins(0,0,0,0)
                itemView.layoutParams=params
            }

        }

    }
    /**
     * The binder itself is passed in to reach its Context. Enabling makes the button clickable and
     * tints it yellow, while disabling stops clicks and tints it light gray.
     */
    private fun enableDisablePostButton(context: FirstLevelNodeViewBinder, view : MaterialButton, enable : Boolean) {
        if (context.context==null){return
        }
        view.isClickable=enable
        view.backgroundTintList= context.context.backgroundTint(if (enable){
            R.color.background_yellow_color
        }else{
            R.color.color_post_light_gray
        })
    }
    /**
     * Expanding the node shows the reply layout and collapsing it hides it again, so a collapsed
     * thread offers no reply action.
     */
    override fun onNodeToggled(treeNode: TreeNode?, expand: Boolean) {
        val imageView:View=itemView.findViewById(
            R.id.single_post_comment_item_view_reply_layout)
        imageView.visible(expand)
    }
}
