/*
 * Binds the rows of a post feed in a RecyclerView: a full post with reactions, an optional
 * embedded shared post, images, audio and polls, plus a loading row and an end-of-list row.
 * PostViewHolder.bind lays out the outer post, then calls handleTopPostItemView and
 * handleBottomPostItemView on the outer post and again on any shared post, each time against that
 * post's own sub-layout. Reaction taps change the Post model first (add, update or remove) and
 * then redraw the reaction views from that model. Other taps are passed to IPostActionHandler with
 * the post id and, where needed, the adapter position. Each holder is built through its companion
 * create, which inflates the matching layout.
 */
package com.velvemex.nkenne.viewHolder

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.dravilor.appcompat.socialview.widget.SocialTextView
import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.PostImageAdapter
import com.velvemex.nkenne.adapter.PostPollOptionAdapter
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.customView.facebookReactions.PopupGravity
import com.velvemex.nkenne.customView.facebookReactions.reactionPopup
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.emojiReaction
import com.velvemex.nkenne.extension.emojiReactionText
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.linkify
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.listener.IPostActionHandler
import org.ocpsoft.prettytime.PrettyTime

// id of the admin account whose posts get their own styling
private const val ADMIN_USER_ID = 70L

/**
 * Sealed so an adapter can branch over the three row kinds (post, loading row, end row)
 * exhaustively and needs no else case.
 */
sealed class BasePostItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The constructor is private, so create is the only way to build one. userId is the viewing
     * user; it is compared with reactions, online status and post ownership. recyclerViewPool is
     * shared by every poll option list this holder fills. recyclerView, when given, is told not to
     * intercept touches while the reaction popup is in use.
     */
    class PostViewHolder private constructor(
        view: View,
        private val postActionHandler: IPostActionHandler,
        private val picasso: Picasso,
        private val prettyTime: PrettyTime,
        private val userId: Long,
        private val recyclerViewPool: RecyclerView.RecycledViewPool,
        private val recyclerView: RecyclerView?

    ) : BasePostItemViewHolder(view) {


        /**
         * Built once per holder as an HTML font tag, for example "<font color=#FEB944>  ...Read
         * More</font>", and appended after the description before Html.fromHtml renders it.
         */
        private val readMoreText: String = getColoredSpanned("  ...Read More", "#FEB944")
        private val readLessText: String = getColoredSpanned("  Read Less", "#FEB944")


        /**
         * Runs on every bind of a recycled view. For that reason it sets margins, backgrounds,
         * visibility and texts for both the matching and the non-matching case, so nothing left
         * over from the previous post stays on screen.
         */
        fun bind(post: Post) = with(itemView) {

            // Despite its name, this holds a pixel size used as the top margin: margin_normal when
            // the post's appUserId equals ADMIN_USER_ID, and 0 for every other post.
            val createdByAdmin = when (post.post.appUserId) {
                ADMIN_USER_ID -> this.context.resources.getDimensionPixelSize(
                    R.dimen.margin_normal
                )
                else -> 0
            }

            // Same rule as above, used for the left and right margins.
            val marginHorizontal = when (post.post.appUserId) {
                ADMIN_USER_ID -> this.context.resources.getDimensionPixelSize(
                    R.dimen.margin_normal
                )
                else -> 0
            }
            val adminPostWrapView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_admin_layout)

            val layoutParams =
                adminPostWrapView.layoutParams as ViewGroup.MarginLayoutParams  // Get the current LayoutParams

            // Only left, top and right are changed; the current bottom margin is kept. For an
            // ADMIN_USER_ID post all three become margin_normal, and for any other post they go
            // back to 0.
            layoutParams.setMargins(
                marginHorizontal,
                createdByAdmin,
                marginHorizontal,
                layoutParams.bottomMargin
            )

            // Reassigning the params makes the view take the new margins.
            adminPostWrapView.layoutParams = layoutParams

            // A null background for non-admin posts clears a drawable that an earlier admin post
            // may have left on this recycled view.
            val background = when (post.post.appUserId) {
                ADMIN_USER_ID -> this.context.getDrawableCompat(R.drawable.only_top_left_and_right_normal_curve_drawable_with_secondary_stroke_and_light_secondary_background)
                else -> null
            }
            adminPostWrapView.background = background

            // handle normal post top view
            val normalPostTopView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_parent_view)


            // The header is filled only when insertForms has at least one entry, because that
            // first entry is passed on to poll option clicks.
            post.insertForms.firstOrNull()?.let {
                handleTopPostItemView(
                    post = post.post,
                    itemView = normalPostTopView,
                    insertForm = it
                )
            }

            // The shared icon and the shared layout below are shown only when the post embeds a
            // shared post.
            findViewById<View>(R.id.single_forum_community_post_shared_item_view_icon).visible(
                post.sharedPost != null
            )

            findViewById<LinearLayout>(R.id.single_forum_community_post_item_share_layout).visible(
                post.sharedPost != null
            )

            // The curved secondary drawable is used only when the shared post's appUserId equals
            // ADMIN_USER_ID. Every other case, including no shared post at all, gets the
            // gray-stroke drawable.
            val ownerAdminShare = when {
                post.sharedPost != null && post.sharedPost?.appUserId != null && post.sharedPost?.appUserId == ADMIN_USER_ID -> {
                    this.context.getDrawableCompat(R.drawable.only_top_left_and_right_normal_curve_drawable_with_secondary_stroke_and_light_secondary_background)
                }
                else -> {
                    this.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_gray_stroke_and_white_background)
                }
            }

            val sharedPostWrapView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_share_layout)

            sharedPostWrapView.background = ownerAdminShare

            // The shared post goes through the same top and bottom helpers as the outer post, but
            // with its own sub-layouts. Its bottom view gets isSharedPost = true and the outer
            // postId, so image and audio callbacks still name the outer feed item.
            post.sharedPost?.let { sharedPost ->

                // handle shared post item
                val topWrapSharedPostView =
                    findViewById<LinearLayout>(R.id.single_forum_community_post_item_shared_item_top_view)

                val moreOption =
                    topWrapSharedPostView.findViewById<View>(R.id.single_post_item_top_view_more_option)

                // Hides the more-options icon inside the embedded post's header, so only the outer
                // post shows the menu.
                moreOption.gone()

                post.insertForms.firstOrNull()?.let {
                    handleTopPostItemView(
                        post = sharedPost,
                        itemView = topWrapSharedPostView,
                        insertForm = it

                    )
                }

                val bottomWrapSharedPostView =
                    findViewById<LinearLayout>(R.id.single_forum_community_post_item_shared_item_bottom_view)

                handleBottomPostItemView(
                    post = sharedPost,
                    itemView = bottomWrapSharedPostView,
                    isSharedPost = true,
                    postId = post.postId
                )

                // Finds the reaction id used most often on the shared post. For example, ids [2,
                // 1, 2] count as {2=2, 1=1}, which gives 2. On a tie, maxByOrNull keeps the first
                // maximum it meets. No reactions gives null, and the image below then gets
                // resource 0, which leaves it empty.
                val mostCountReaction = when (sharedPost.reactions.isNotEmpty()) {
                    true -> {
                        sharedPost.reactions.groupingBy {
                            it.reactionId
                        }.eachCount().maxByOrNull {
                            it.value
                        }?.key
                    }
                    else -> null
                }

                // handle image for shared item view in show reaction view
                sharedPostWrapView.findViewById<ImageView>(R.id.single_forum_community_post_item_show_reaction_post_shared_icon_image_view).setImageResource(
                    mostCountReaction?.emojiReaction() ?: 0
                )


                // handle reaction for shared post item view in show reaction view
                val reactionCount = sharedPost.reactions.size
                // 0 reactions shows an empty text, 1 shows "1 Reaction", and 3 shows "3
                // Reactions".
                sharedPostWrapView.findViewById<MaterialTextView>(R.id.single_forum_community_post_item_show_reaction_post_shared_count_text_view).text = when {
                    reactionCount == 0 -> ""
                    reactionCount == 1 -> "$reactionCount Reaction"
                    else -> "$reactionCount Reactions"
                }

                // handle comment for shared post item view in show reaction view
                val commentCount = sharedPost.commentsCount
                // Singular text for exactly one comment. Larger counts use the number_of_comments
                // string resource, and zero shows nothing.
                sharedPostWrapView.findViewById<MaterialTextView>(R.id.single_forum_community_post_item_show_reaction_post_shared_comments_text_view).text = when {
                    commentCount == 0L -> ""
                    commentCount == 1L -> "${commentCount.toString()} Comment"
                    else -> context.getString(R.string.number_of_comments, commentCount.toString())
                }

                // handle share count for shared post item view in show reaction view
                val shareCount = sharedPost.sharePostCount
                // Same 0 / 1 / many rule for the shared post's share count, using
                // number_of_shares.
                sharedPostWrapView.findViewById<MaterialTextView>(R.id.single_forum_community_post_item_show_reaction_post_shared_share_text_view).text = when {
                    shareCount == 0L -> ""
                    shareCount == 1L -> "${shareCount.toString()} Share"
                    else -> context.getString(R.string.number_of_shares, shareCount.toString())
                }
            }

            // The outer post's media area, bound with isSharedPost = false.
            val bottomView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_bottom_view)

            handleBottomPostItemView(
                post = post.post,
                itemView = bottomView,
                isSharedPost = false,
                postId = post.postId
            )


            // reaction handling
            val reactionIconImageView =
                findViewById<ImageView>(R.id.single_forum_community_post_item_show_reaction)

            // text while reaction is absent
            val reactionHeaderText =
                findViewById<MaterialTextView>(R.id.single_forum_community_post_item_show_reaction_text)

            // group reaction who have maximum vote
            val reactionTop1Image =
                findViewById<ImageView>(R.id.single_forum_community_post_item_show_reaction_1)
            // The second and third slots are hidden when there is no reaction to fill them.
            val reactionTop2Image =
                findViewById<ImageView>(R.id.single_forum_community_post_item_show_reaction_2)
            val reactionTop3Image =
                findViewById<ImageView>(R.id.single_forum_community_post_item_show_reaction_3)

            // text to show the count of the reaction
            val reactionCountText =
                findViewById<MaterialTextView>(R.id.single_forum_community_post_item_reaction_count_text)


            // Initial state
            val myReaction = post.myReaction(userId)  // null when the user has not reacted

            // set image
            reactionIconImageView.setImageResource(myReaction?.reactionId?.emojiReaction() ?: R.drawable.post_like_icon)

            // set text value reaction
            var reactionVal = R.string.like
            // The default is the like text in light gray. A reaction by the viewer replaces it
            // with that reaction's text in orange.
            var reactionTextColor = ContextCompat.getColor(context, R.color.color_light_gray)
            if (myReaction != null) {
                reactionVal = myReaction.reactionId.emojiReactionText()
                reactionTextColor = ContextCompat.getColor(context, R.color.text_orange_color)
            } else {
                // this lambda is never invoked
                { reactionVal = R.string.like }
            }
            // update the text and color
            reactionHeaderText.setText(reactionVal)
            // Text and color are always set together, so a recycled row never keeps the orange of
            // an earlier reacted post.
            reactionHeaderText.setTextColor(reactionTextColor)

            // Destructured into up to three reactions, each of which may be null.
            val groupTopVotedReaction = post.firstSecondThirdReaction

            // set image for top 3 reaction
            val (firstReaction, secondReaction, thirdReaction) = groupTopVotedReaction

            // The first slot stays in the layout and is only emptied with resource 0, while the
            // second and third slots below are hidden when missing. For example, a post with one
            // distinct reaction shows slot 1 only.
            when (val firstReactionId = firstReaction?.reactionId) {
                null -> reactionTop1Image.setImageResource(0)
                else -> reactionTop1Image.setImageResource(firstReactionId.emojiReaction())
            }

            // The slot is made visible again when a reaction exists, because a recycled view may
            // have hidden it.
            when (val secondReactionId = secondReaction?.reactionId) {
                null -> {
                    reactionTop2Image.gone()
                    reactionTop2Image.setImageResource(0)
                }
                else -> {
                    reactionTop2Image.visible()
                    reactionTop2Image.setImageResource(secondReactionId.emojiReaction())
                }
            }

            when (val thirdReactionId = thirdReaction?.reactionId) {
                null -> {
                    reactionTop3Image.gone()
                    reactionTop3Image.setImageResource(0)
                }
                else -> {
                    reactionTop3Image.visible()
                    reactionTop3Image.setImageResource(thirdReactionId.emojiReaction())
                }
            }

            // Uses the same 0 / 1 / many wording as the shared post's reaction count.
            with(post.reactionCount) {
                reactionCountText.text = when {
                    this == 0 -> ""
                    this == 1 -> "$this Reaction"
                    else -> "$this Reactions"
                }
            }

            // reaction popup initiation
            val popup = context.reactionPopup(
                0,
                { position ->

                    if (position != -1) {
                        // The popup reports a zero-based position, and -1 is skipped so no change
                        // happens. Position 0 becomes reaction id 1, which matches the first
                        // drawable passed to setReactionsIds.
                        handleEmojiReactionClick(
                            post,
                            this@PostViewHolder,
                            reactionTop1Image,
                            reactionTop2Image,
                            reactionTop3Image,
                            reactionCountText,
                            reactionIconImageView,
                            itemView,
                            reactionHeaderText,
                            position = position + 1 // add 1 because we need reaction id that start with 1 but position start with 0
                        )
                    }

                    // The callback always returns true, whether or not a reaction was chosen.
                    true
                }
            ) {
                // The icon size and its vertical margin come from dimension resources, so they
                // follow the device's density.
                reactionSize =
                    itemView.resources.getDimensionPixelSize(R.dimen.margin_big_large)
                verticalMargin =
                    itemView.resources.getDimensionPixelSize(R.dimen.reaction_size_margin)
                // The order matters: index + 1 is the reaction id that gets stored and sent, so
                // reordering these drawables changes which id each icon records.
                setReactionsIds(
                    R.drawable.reaction_liked_icon,
                    R.drawable.reaction_heart_icon,
                    R.drawable.reaction_care_icon,
                    R.drawable.reaction_haha_icon,
                    R.drawable.reaction_wow_icon,
                    R.drawable.reaction_sad_icon,
                    R.drawable.reaction_angry_icon
                )
                popupGravity = PopupGravity.PARENT_LEFT
                // 35dp is turned into pixels for the current screen. For example, at a density of
                // 2.0 it becomes 70px.
                popupCornerRadius =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        35f,
                        context.resources.displayMetrics
                    ).toInt()
                popupColor = context.getColorCompat(R.color.color_post_light_gray)
                setReactionTextProvider { position: Int -> "Item $position" }
                setReactionTexts(R.array.descriptions)
                setTextBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.normal_curve_for_reaction_text
                    )
                )
                // The label appearance is fixed here, independent of the app theme.
                setTextColor(Color.BLACK)
                setTextSize(12f)
                setTextHorizontalPadding(10)
                setTextVerticalPadding(10)
            }

            val reactionWrapView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_reaction)

            // Asking the RecyclerView not to intercept keeps a drag across the reaction icons from
            // turning into a list scroll. Returning true uses up every touch event, so all
            // gestures on this view go to the popup.
            reactionWrapView.setOnTouchListener { v, event ->
                recyclerView?.requestDisallowInterceptTouchEvent(true)
                popup.onTouch(v, event)
                true
            }

            val shareWrapView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_share_layout_parent_view)

            shareWrapView.setOnClickListener {
                // Sharing is passed on with only the outer post id.
                postActionHandler.onSharePost(postId = post.postId)
            }


            // handle comment view
            val commentsCount = post.post.commentsCount

            // Comments show nothing at 0, singular text at 1, and the number_of_comments resource
            // above that.
            findViewById<MaterialTextView>(R.id.single_forum_community_post_item_comments_count_text).text =
                when {
                    commentsCount == 0L -> ""
                    commentsCount == 1L -> "${commentsCount.toString()} Comment"
                    else -> context.getString(R.string.number_of_comments, commentsCount.toString())
                }

            // handle share post count
            val shareCount = post.post.sharePostCount
            val shareCountTv =
                findViewById<MaterialTextView>(R.id.single_forum_community_post_item_shared_count_text)
            // Unlike the comment count, the share count view is hidden entirely at 0 and shown
            // again for any positive count.
            when {
                shareCount == 0L -> {
                    shareCountTv.text = ""
                    shareCountTv.gone()
                }
                shareCount == 1L -> {
                    shareCountTv.text = "${shareCount.toString()} Share"
                    shareCountTv.visible()
                }
                else -> {
                    shareCountTv.text =
                        context.getString(R.string.number_of_shares, shareCount.toString())
                    shareCountTv.visible()
                }
            }

            val commentWrapView =
                findViewById<LinearLayout>(R.id.single_forum_community_post_item_comment_layout)

            // Opening comments is passed on with the outer post id.
            commentWrapView.setOnClickListener {
                postActionHandler.onCommentClick(post.postId)
            }

        }

        /**
         * The chosen position is already a reaction id. Choosing the viewer's current id removes
         * it, choosing another id replaces it, and choosing with no prior reaction adds one. Each
         * branch reports to postActionHandler with the holder's absoluteAdapterPosition. After
         * that, the top-3 images, the count, the icon and the header text are redrawn from the
         * changed Post, following the same rules as bind.
         */
        private fun handleEmojiReactionClick(
            post: Post,
            holder: PostViewHolder,
            reactionTop1Image: ImageView,
            reactionTop2Image: ImageView,
            reactionTop3Image: ImageView,
            reactionCountText: MaterialTextView,
            reactionIconImageView: ImageView,
            itemView: View,
            reactionHeaderText: MaterialTextView,
            position: Int,
        ) {

            // fetch users reaction for post if user already reacted
            val myReaction = post.myReaction(holder.userId)
            when {

                // If a user reacts twice with the same reaction, it will delete the reaction.
                myReaction != null && myReaction.reactionId == position -> {
                    // If removeMyReaction returns -1, the method returns early. Then no callback
                    // is made and no views are redrawn.
                    val reactionId = post.removeMyReaction(holder.userId)

                    // Reaction not deleted by user
                    if (reactionId == -1) return

                    // Passes both the removed reaction's id and the value returned by
                    // removeMyReaction.
                    holder.postActionHandler.onReactionDeleted(
                        post.postId,
                        holder.absoluteAdapterPosition,
                        myReaction.reactionId,
                        reactionId
                    )

                }
                // This condition will update the previous reaction
                myReaction != null -> {
                    // The old id is read before updateReaction, which replaces it, so the handler
                    // gets both the new and the previous id.
                    val oldReaction = myReaction.reactionId
                    post.updateReaction(position, holder.userId)

                    holder.postActionHandler.onReactionUpdated(
                        position,
                        post.postId,
                        holder.absoluteAdapterPosition,
                        oldReaction
                    )
                }
                else -> {
                    // The new reaction is added to the model before the callback, so the redraw
                    // below already includes it.
                    post.addReaction(MinimalPost.Reaction(position, holder.userId))
                    holder.postActionHandler.onReactionAdded(
                        position,
                        post.postId,
                        holder.absoluteAdapterPosition
                    )

                }
            }

            // fetch the image for top 3 grouping reaction (emoji)
            val groupTopVotedReaction = post.firstSecondThirdReaction

            // Read again after the change, so the top-3 order reflects the reaction just added,
            // updated or removed.
            val (firstReaction, secondReaction, thirdReaction) = groupTopVotedReaction

            // Same slot rules as in bind: slot 1 is only emptied, while slots 2 and 3 are hidden
            // when missing.
            when (val firstReactionId = firstReaction?.reactionId) {
                null -> reactionTop1Image.setImageResource(0)
                else -> reactionTop1Image.setImageResource(firstReactionId.emojiReaction())
            }
            when (val secondReactionId = secondReaction?.reactionId) {
                null -> {
                    reactionTop2Image.gone()
                    reactionTop2Image.setImageResource(0)
                }
                else -> {
                    reactionTop2Image.visible()
                    reactionTop2Image.setImageResource(secondReactionId.emojiReaction())
                }
            }
            when (val thirdReactionId = thirdReaction?.reactionId) {
                null -> {
                    reactionTop3Image.gone()
                    reactionTop3Image.setImageResource(0)
                }
                else -> {
                    reactionTop3Image.visible()
                    reactionTop3Image.setImageResource(thirdReactionId.emojiReaction())
                }
            }

            // Same wording as bind: empty at 0, "1 Reaction", otherwise "N Reactions".
            with(post.reactionCount) {
                when (this) {
                    0 -> reactionCountText.text = ""
                    1 -> reactionCountText.text = "$this Reaction"
                    else -> reactionCountText.text = "$this Reactions"
                }
            }

            //  after updating the reaction, we get the updated reaction
            val updatedReaction = post.myReaction(holder.userId)

            // Shows the viewer's reaction after the change. After a removal it falls back to the
            // plain like icon.
            reactionIconImageView.setImageResource(updatedReaction?.reactionId?.emojiReaction() ?: R.drawable.post_like_icon)

            // Same default-then-override as in bind, now based on the changed reaction.
            var reactionVal = R.string.like
            var reactionTextColor = ContextCompat.getColor(itemView.context, R.color.color_light_gray)
            if (updatedReaction != null) {
                reactionVal = updatedReaction.reactionId.emojiReactionText()
                reactionTextColor = ContextCompat.getColor(itemView.context, R.color.text_orange_color)
            } else {
                // this lambda is never invoked
                { reactionVal = R.string.like }
            }
            // update the text and color
            reactionHeaderText.setText(reactionVal)
            // Text and color are set together here as well.
            reactionHeaderText.setTextColor(reactionTextColor)
        }

        /**
         * Wraps the text in a font tag without escaping it. The description callers escape user
         * text with htmlEncode before it reaches here.
         */
        private fun getColoredSpanned(text: String, color: String): String {
            return "<font color=$color>$text</font>"
        }

        /**
         * Uses the description, or the question when the description is null or empty. Expanded
         * shows the full text with Read Less and no line limit. Collapsed shows the first 150
         * characters with Read More, at most 5 lines with an end ellipsis. htmlEncode keeps
         * characters such as < in user text from being read as markup by Html.fromHtml.
         */
        private fun handlePostDescription(postDescription: SocialTextView, post: MinimalPost) {

            // falls back to the question when there is no description
            val descriptionText =
                if (post.description.isNullOrEmpty()) post.question else post.description

            // The expanded flag lives on the model, so the chosen state survives the view being
            // recycled and bound again.
            if (post.isReadMoreExpanded) {
                postDescription.maxLines = Integer.MAX_VALUE
                postDescription.ellipsize = null
                val postDescriptionText = descriptionText?.let { getColoredSpanned(TextUtils.htmlEncode(it), "#ffcac4d0") }
                // From API 24 the flags overload with FROM_HTML_MODE_LEGACY is used. Older
                // versions only have the single-argument overload.
                postDescription.text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("$postDescriptionText $readLessText", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("$postDescriptionText $readLessText")
                }
            } else {
                postDescription.maxLines = 5
                postDescription.ellipsize = TextUtils.TruncateAt.END
                // For a 400-character text, only the first 150 characters are kept before the Read
                // More tag is added.
                val postDescriptionText = descriptionText?.let { getColoredSpanned(TextUtils.htmlEncode(it.take(150)), "#ffcac4d0") }
                postDescription.text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("$postDescriptionText $readMoreText", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("$postDescriptionText $readMoreText")
                }

            }

        }


        /**
         * Fills the image pager and the audio row of either the outer or the shared post. postId
         * is always the outer post's id. isSharedPost decides whether callbacks also carry the
         * shared post's own id.
         */
        private fun handleBottomPostItemView(
            post: MinimalPost,
            itemView: View,
            isSharedPost: Boolean,
            postId: Long
        ) {
            // first process to handle Image Pager Slider
            val imagePaths = post.postFiles.mapNotNull {
                // Files with a null path are dropped, so a post whose files all lack paths hides
                // the image area.
                it.path
            }

            val postImagePagerLayout =
                itemView.findViewById<FrameLayout>(R.id.single_post_item_bottom_view_image_layout)

            val background = when (post.appUserId) {
                // Only ADMIN_USER_ID posts get bottom-curved corners; other posts get no
                // background, which clears a recycled one.
                ADMIN_USER_ID -> postImagePagerLayout.context.getDrawableCompat(R.drawable.only_bottom_left_and_right_normal_curve)
                else -> null
            }
            postImagePagerLayout.background = background
            postImagePagerLayout.visible(imagePaths.isNotEmpty())

            if (imagePaths.isNotEmpty()) {
                // A new adapter is set on every bind. Tapping any image reports the outer postId,
                // plus the shared post's id only when isSharedPost is true.
                val postImagePager =
                    itemView.findViewById<ViewPager2>(R.id.single_post_item_bottom_view_image_slider_view_pager2)

                // set image of post to the image pager
                postImagePager.adapter = PostImageAdapter(
                    imagePaths,
                    picasso,
                    isNkennePost = post.appUserId == ADMIN_USER_ID
                ){ _, _ ->
                    postActionHandler.onImagePreviewClick(
                        postId = postId,
                        sharePostId =  if (isSharedPost) post.id else null,
                    )
                }


                // show dots pager indicator
                val postImagePagerDotsIndicator =
                    itemView.findViewById<WormDotsIndicator>(R.id.single_post_item_bottom_view_image_slider_dots_indicator)

                // Dots are shown only for more than one image, but they are attached to the pager
                // in every case.
                postImagePagerDotsIndicator.visible(imagePaths.size > 1)

                postImagePagerDotsIndicator.attachTo(postImagePager)
            }

            // handle audio process
            val postAudioLayout =
                itemView.findViewById<LinearLayout>(R.id.single_post_item_bottom_view_audio_layout)
            // The audio row is shown only when the post has an audio file.
            postAudioLayout.visible(
                post.audioFile != null
            )

            val params = postAudioLayout.layoutParams as ViewGroup.MarginLayoutParams

            // The bottom margin is margin_normal with audio and 0 without, so space left by an
            // earlier audio post is removed.
            val marginBottom = when {
                post.audioFile != null -> itemView.resources.getDimensionPixelSize(
                    R.dimen.margin_normal
                )
                else -> 0
            }
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                marginBottom
            )
            postAudioLayout.layoutParams = params

            val audioDurationString =
                itemView.findViewById<MaterialTextView>(R.id.single_post_item_bottom_view_audio_duration_text)

            // set audio to play button
            val audioPlayIcon =
                itemView.findViewById<ImageView>(R.id.single_post_item_bottom_view_view_audio_play_pause_image_view)

            val audioLoadingProgressBar =
                itemView.findViewById<CircularProgressIndicator>(R.id.single_forum_community_post_item_view_audio_play_pause_image_view_progress_bar)

            val audioFile = post.audioFile


            val AudioPlayLayout =
                itemView.findViewById<View>(R.id.single_post_item_bottom_view_audio_preview_layout)
            AudioPlayLayout.visible(audioFile != null)

            // While LOADING or NONE, the full media length is shown. In PLAYING, PAUSE or STOP,
            // the current seekPosition is shown instead. Without an audio file in LOADING or NONE,
            // the text becomes null.
            val audioDuration =
                if (post.playType == AudioPlayType.LOADING || post.playType == AudioPlayType.NONE) {
                    audioFile?.mediaDuration?.millisecondsToFormattedSeconds // this show the original duration of audio
                } else {
                    post.seekPosition.millisecondsToFormattedSeconds
                }
            audioDurationString.text = audioDuration


            val postAudioWrapView =
                itemView.findViewById<FrameLayout>(R.id.single_post_item_bottom_view_audio_preview_layout)
            // Taps are ignored while the audio is loading. The listener changes no views itself;
            // the icon below follows post.playType on the next bind.
            postAudioWrapView.setOnClickListener {
                if (post.playType == AudioPlayType.LOADING) return@setOnClickListener
                postActionHandler.onPostAudioPlayPauseTap(
                    absoluteAdapterPosition,
                    postId,
                    isSharedPost
                )
            }

            // PLAYING shows pause. PAUSE, STOP and NONE show play. LOADING shows the spinner in
            // place of the icon.
            when (post.playType) {
                AudioPlayType.PLAYING -> {
                    audioLoadingProgressBar.gone()
                    audioPlayIcon.setImageResource(com.velvemex.nkenne.R.drawable.pause_vector_icon)
                    audioPlayIcon.visible()
                }
                AudioPlayType.PAUSE, AudioPlayType.STOP -> {
                    audioLoadingProgressBar.gone()
                    audioPlayIcon.setImageResource(com.velvemex.nkenne.R.drawable.black_play_icon)
                    audioPlayIcon.visible()
                }
                AudioPlayType.LOADING -> {
                    audioLoadingProgressBar.visible()
                    audioPlayIcon.gone()
                }
                AudioPlayType.NONE -> {
                    audioLoadingProgressBar.gone()
                    audioPlayIcon.setImageResource(com.velvemex.nkenne.R.drawable.black_play_icon)
                    audioPlayIcon.visible()
                }
            }
        }

        /**
         * Fills a post header: author, pin, question or description text, topic chip, poll, menu
         * and time. It is called for the outer post and for the shared post, and insertForm is
         * only passed on with poll option clicks.
         */
        private fun handleTopPostItemView(
            post: MinimalPost,
            itemView: View,
            insertForm: InsertForm,
        ) {

            // processing user info
            val user = post.appUser
            // With no appUser, the avatar, name, chief label and online dot are left untouched.
            user?.let {
                val imagePath = user.imagePath
                // handle user profile picture
                val userImage =
                    itemView.findViewById<MyCircleImageView>(R.id.single_post_item_top_view_user_img)

                // Cancelling first stops a pending Picasso load from an earlier binding from later
                // covering the default avatar in this recycled view.
                if (imagePath == null || imagePath.isEmptyAndBlank()) {
                    picasso.cancelRequest(userImage)
                    userImage.setImageResource(R.drawable.default_avatar)
                } else {
                    picasso.load(imagePath)
                        .placeholder(R.drawable.default_avatar)
                        .fit().centerCrop().into(userImage)
                }

                // handle user name
                val fullName =
                    itemView.findViewById<MaterialTextView>(R.id.single_post_item_top_view_user_name)
                fullName.text = user.fullname

                // handle user chief text
                val chiefTextView =
                    itemView.findViewById<View>(R.id.single_post_item_top_view_chief_text_view)
                // The chief label is shown only when the author's id equals ADMIN_USER_ID.
                chiefTextView.visible(
                    user.id == ADMIN_USER_ID)



                // handle user online and offline status, looked up in the holder's root view
                val onlineStatusImage =
                    this.itemView.findViewById<ImageView>(com.velvemex.nkenne.R.id.single_all_community_user_feed_online_offline_image_view)

                // The offline dot is used only for other users who are not online. The viewer's
                // own posts always show the online dot.
                if (!user.isUserOnline && user.id != userId) {
                    onlineStatusImage.setImageResource(com.velvemex.nkenne.R.drawable.ic_offline_dot)
                } else {
                    onlineStatusImage.setImageResource(com.velvemex.nkenne.R.drawable.ic_online_dot)
                }

            }

            // handle poll option
            val pollOptions = post.questionOptions?.filter { option ->
                option.option?.let { s -> s.isNotEmptyAndBlank() } == true
            }

            // pollOptions keeps only options with non-blank text. The topic is lowercased for the
            // match below. A poll needs a non-blank question and at least one kept option; for
            // example, a question with options ["", "Yes"] keeps one option, so the poll is shown.
            val topic = post.topic?.lowercase()
            val isPollExist = post.question != null &&
                    post.question?.isNotEmptyAndBlank() == true && pollOptions != null
                    && pollOptions.isNotEmpty()

            // handle pin view
            val pinImageView =
                itemView.findViewById<View>(R.id.single_post_item_top_view_pin_image_view)

            // The pin marker follows isPinPost on every bind.
            pinImageView.visible(post.isPinPost)

            // handle question and description text view
            val question = when (isPollExist) {
                // text from question becomes question
                true -> post.question
                else -> post.description
            }

            // The title style is chosen by author, so ADMIN_USER_ID posts use their own text
            // appearance.
            val normalUserTextViewStyle = when (post.appUserId) {
                ADMIN_USER_ID -> R.style.TextAppearance_Nkenne_Community_Post_Admin_Post_Title
                else -> R.style.TextAppearance_Nkenne_Community_Post_Normal_Post_Title

            }


            val questionTextView =
                itemView.findViewById<SocialTextView>(R.id.single_post_item_top_view_description_text_view)

            // The style is applied on every bind, before the text, so a recycled view drops the
            // previous post's style.
            questionTextView.setTextAppearance(questionTextView.context, normalUserTextViewStyle)
            // Hidden when the chosen text is null or blank.
            questionTextView.visible(question != null && question.isNotEmptyAndBlank())

            question?.let { q ->


                // handling read more functionality
                if (q.isEmptyAndBlank()) return@let

                // Only texts longer than 150 characters go through the read-more formatting.
                // handlePostDescription builds its text from the post itself rather than from q.
                val spannableText = SpannableStringBuilder(q)

                if (spannableText.length > 150) {
                    handlePostDescription(
                        questionTextView,
                        post
                    )
                } else {
                    questionTextView.text = q
                }

                // Shorter texts ignore taps. Otherwise the model flag is flipped and the text is
                // rebuilt in place, without a full rebind.
                questionTextView.setOnClickListener {
                    if (spannableText.length < 150) return@setOnClickListener
                    post.toggleReadMoreExpanded()
                    handlePostDescription(
                        questionTextView,
                        post
                    )
                }

                // auto link
                questionTextView.linkify(questionTextView.context)

            }


            // handle topic
            val postTopicTextView =
                itemView.findViewById<MaterialTextView>(R.id.single_post_item_top_view_topic_text_view)
            // Matched after lowercasing, so "News" maps to news. Any other value, including null,
            // shows others with the sky color.
            when (topic) {
                "news" -> {
                    postTopicTextView.text = postTopicTextView.context.getString(R.string.news)
                    postTopicTextView.backgroundTintList =
                        postTopicTextView.context.backgroundTint(R.color.color_secondary)
                }
                "entertainment" -> {
                    postTopicTextView.text =
                        postTopicTextView.context.getString(R.string.entertainment)
                    postTopicTextView.backgroundTintList =
                        postTopicTextView.context.backgroundTint(R.color.background_tick_green)
                }
                "language practicing" -> {
                    postTopicTextView.text =
                        postTopicTextView.context.getString(R.string.language_practicing)
                    postTopicTextView.backgroundTintList =
                        postTopicTextView.context.backgroundTint(R.color.background_orange_color)
                }
                else -> {
                    postTopicTextView.text = postTopicTextView.context.getString(R.string.others)
                    postTopicTextView.backgroundTintList =
                        postTopicTextView.context.backgroundTint(R.color.background_sky_color)
                }
            }

            // more option handler
            val moreOption =
                itemView.findViewById<ImageView>(R.id.single_post_item_top_view_more_option)

            // isMyPost is true when the author is the viewer. The handler also gets the saved and
            // pin state and the current adapter position.
            moreOption.setOnClickListener {
                postActionHandler.onMoreVertDotClicked(
                    postId = post.id,
                    isMyPost = post.appUserId == userId,
                    isPostSaved = post.isSaved,
                    position = absoluteAdapterPosition,
                    userName = post.appUser?.fullname,
                    isPinPost = post.isPinPost
                )
            }

            // wrap layout view
            val profileWrapView =
                itemView.findViewById<LinearLayout>(R.id.single_post_item_top_view_profile_picture_layout)

            // Profile taps do nothing for a null author id or for ADMIN_USER_ID.
            profileWrapView.setOnClickListener {
                with (post.appUserId) {
                    if (this != null && this != ADMIN_USER_ID) {
                        postActionHandler.onViewProfile(this)
                    }
                }
            }


            // handle poll
            val pollOptionRecyclerView =
                itemView.findViewById<RecyclerView>(com.velvemex.nkenne.R.id.single_post_item_top_view_poll_options_recycler_view)

            // The list is shown only when isPollExist is true, even though the adapter below needs
            // only options.
            pollOptionRecyclerView.visible(isPollExist)

            // The adapter is replaced only when options remain after filtering. All poll lists
            // share one view pool, and passing false to swapAdapter does not force the existing
            // rows to be recycled.
            if (!pollOptions.isNullOrEmpty()) {
                pollOptionRecyclerView.setHasFixedSize(true)
                pollOptionRecyclerView.setRecycledViewPool(recyclerViewPool)
                pollOptionRecyclerView.swapAdapter(
                    PostPollOptionAdapter(
                        pollOptions,
                        highestPoolPercentageId = post.highestPoolPercentageId,
                        isPoolEnded = post.isPoolEnded
                    ) { item ->
                        postActionHandler.onPoolOptionClick(
                            item.postId,
                            item.id,
                            insertForm
                        )
                        Log.d(
                            "Poll id ",
                            "${post.id}  from callback post id is....${item.postId}"
                        )
                    }, false
                )
            }

            val pollLeftTextView =
                itemView.findViewById<MaterialTextView>(com.velvemex.nkenne.R.id.single_post_item_top_view_poll_left_text_view)

            // Shown only for polls: either the poll-ended text or the remaining time followed by "
            // left".
            pollLeftTextView.visible(isPollExist)
            pollLeftTextView.text = when {
                post.isPoolEnded -> itemView.context.getString(R.string.poll_ended)
                else -> "${post.poolDateTimeRemains} left"
            }

            // handle user post time
            val postTime =
                itemView.findViewById<MaterialTextView>(R.id.single_post_item_top_view_user_post_time)
            // The creation date is formatted as relative time by PrettyTime.
            postTime.text = prettyTime.format(post.postCreatedDate)

        }


        companion object {
            /**
             * Inflating with the parent but without attaching gives the row correct layout params
             * and leaves attaching to the RecyclerView.
             */
            fun create(
                parent: ViewGroup,
                postActionHandler: IPostActionHandler,
                picasso: Picasso,
                prettyTime: PrettyTime,
                userId: Long,
                recyclerViewPool: RecyclerView.RecycledViewPool,
                recyclerView: RecyclerView?
            ): PostViewHolder {
                return PostViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.single_forum_community_post_item_view, parent, false),
                    postActionHandler,
                    picasso,
                    prettyTime,
                    userId,
                    recyclerViewPool,
                    recyclerView
                )
            }
        }

    }

    /**
     * The loading row at the list's end. Binding it asks the handler for the next items.
     */
    class ShowMoreProgressBarViewHolder(
        view: View,
        private val actionHandler: IPostActionHandler
    ) : BasePostItemViewHolder(view) {



        /**
         * A newly inflated view has a null tag, which passes the check, so its first bind calls
         * onShowMoreProgress and then sets the tag to true.
         */
        fun bind() {
            // only a tag of false skips the call
            if (itemView.tag as? Boolean != false){

                actionHandler.onShowMoreProgress()
                // for indicating that we already called onShowMoreProgress
                itemView.tag = true
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                actionHandler: IPostActionHandler
            ): ShowMoreProgressBarViewHolder {
                // Inflated without attaching, like the other rows.
                return ShowMoreProgressBarViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.single_small_progress_bar_item, parent, false),
                    actionHandler
                )
            }

        }

    }

    /**
     * A fixed end-of-list row. It has no bind method and shows only its inflated layout.
     */
    class ItemEndedViewHolder(view: View): BasePostItemViewHolder(view) {

        companion object {

            fun create(parent: ViewGroup): ItemEndedViewHolder {
                return ItemEndedViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.single_small_item_ended_view, parent, false)
                )
            }
        }
    }

}
