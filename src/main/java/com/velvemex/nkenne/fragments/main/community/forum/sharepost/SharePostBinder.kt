/*
 * Fills the shared-post preview from a nullable MinimalPost, acting as a function object that
 * takes the post. The top view gets the author avatar and name, description, topic chip, poll
 * options and badges. The bottom view gets the image slider and audio preview, and the root view
 * gets the share, reaction and comment counts. Binding runs inside the fragment's scope, so
 * picasso, viewModel, lifecycleScope and the callbacks come from SharePostFragment. Author details
 * and audio playback start as coroutines in the fragment's lifecycleScope, and audio state reaches
 * the views through observers on the fragment's view model.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.dravilor.appcompat.socialview.widget.SocialTextView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.PostImageAdapter
import com.velvemex.nkenne.adapter.PostPollOptionAdapter
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.linkify
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible
import kotlinx.coroutines.launch

/**
 * Holds the views it writes into and the fragment whose members the binding uses; each id looked
 * up below must exist in these views, since the findViewById results are used without null checks.
 */
class SharePostBinder(
    private val rootView: ViewGroup,
    private val topSharePostView: LinearLayout,
    private val bottomSharePostView: LinearLayout,
    private val postFragment: SharePostFragment
) : (MinimalPost?) -> Unit {
    /**
     * A null post returns at once and leaves every view as it was; nothing is cleared.
     */
    override fun invoke(minimalPost: MinimalPost?) {
        if (minimalPost == null) return
        // Set up background drawable
        rootView.findViewById<LinearLayout>(R.id.fragment_share_post_shared_cell_view).background =
            when (minimalPost.appUserId) {
                // An appUserId of 70 selects the drawable with curved top corners and a secondary
                // stroke, and every other id gets the grey-stroke curve; the same id check also
                // drives the chief label and the flag passed to PostImageAdapter.
                70L -> rootView.context.getDrawableCompat(
                    R.drawable
                        .only_top_left_and_right_normal_curve_drawable_with_secondary_stroke_and_light_secondary_background
                )

                else -> rootView.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_gray_stroke)
            }
        // Top Post
        postFragment.apply {
            // User image and full name
            minimalPost.appUser?.let { appUser ->
                topSharePostView.findViewById<MyCircleImageView>(R.id.single_post_item_top_view_user_img)
                    .apply {
                        // Copying into a local lets the null check smart-cast it for Picasso; the
                        // avatar is only touched when appUser is non-null.
                        val imagePath = appUser.imagePath
                        if (imagePath == null || imagePath.isEmptyAndBlank()) {
                            setImageResource(R.drawable.default_avatar)
                        } else {
                            // Picasso shows default_avatar while loading, and fit plus centerCrop
                            // scale the image to the view's measured size.
                            picasso.load(imagePath).placeholder(
                                R.drawable.default_avatar
                            ).fit().centerCrop().into(this)
                        }
                    }
                // Full name
                topSharePostView.findViewById<MaterialTextView>(R.id.single_post_item_top_view_user_name)
                    .apply {
                        text = appUser.fullname
                        setOnClickListener { }
                    }
                // Author details load in a coroutine on the fragment's lifecycleScope, so binding
                // carries on without waiting and the work ends with the fragment's lifecycle.
                lifecycleScope.launch {
                    loadAppUserDetails(
                        postFragment,
                        topSharePostView,
                        appUser
                    )
                }
            }
            // Description
            topSharePostView.findViewById<SocialTextView>(R.id.single_post_item_top_view_description_text_view)
                .apply {
                    // The text is assigned even when the view is hidden, and linkify runs after it
                    // so it acts on the new description.
                    minimalPost.description.also { description ->
                        visible(description != null && description.isNotEmptyAndBlank())
                        text = description
                        linkify(requireContext())
                    }
                }

            // Topic and Question Options in a single section
            topSharePostView.apply {
                // Topic
                findViewById<MaterialTextView>(R.id.single_post_item_top_view_topic_text_view).apply {
                    // Lower-casing makes the match case-insensitive, e.g. a topic of "News" hits
                    // the "news" branch; the let block yields Unit, so the elvis fallback runs
                    // only when topic is null.
                    minimalPost.topic?.lowercase()?.let { topic ->
                        when (topic) {
                            "others" -> {
                                text = context.getString(R.string.others)
                                backgroundTintList =
                                    context.backgroundTint(R.color.background_sky_color)
                            }

                            "language practicing" -> {
                                text = context.getString(R.string.language_practicing)
                                backgroundTintList =
                                    context.backgroundTint(R.color.background_orange_color)
                            }

                            "entertainment" -> {
                                text = context.getString(R.string.entertainment)
                                backgroundTintList =
                                    context.backgroundTint(R.color.background_tick_green)
                            }

                            "news" -> {
                                text = context.getString(R.string.news)
                                backgroundTintList =
                                    context.backgroundTint(R.color.color_secondary)
                            }

                            else -> {
                                // An unrecognised topic gets the same generic label and tint as a
                                // missing one.
                                text = context.getString(R.string.topic)
                                backgroundTintList =
                                    context.backgroundTint(R.color.color_secondary)
                            }
                        }

                    } ?: run {
                        text = context.getString(R.string.topic)
                        backgroundTintList = context.backgroundTint(R.color.color_secondary)
                    }

                }

                // More Option
                findViewById<View>(R.id.single_post_item_top_view_more_option).gone()

                // Question Options
                minimalPost.questionOptions.let { questionOptionList ->
                    findViewById<RecyclerView>(R.id.single_post_item_top_view_poll_options_recycler_view).apply {
                        // A null or empty list hides the recycler, but an adapter is still
                        // attached, with an empty list in place of null.
                        visible(!questionOptionList.isNullOrEmpty())
                        adapter = PostPollOptionAdapter(
                            questionOptionList ?: listOf(),
                            minimalPost.highestPoolPercentageId,
                            minimalPost.isPoolEnded,
                            poolOptionSelected
                        )
                    }

                    // The remaining-time label is made visible only when there are options and a
                    // question that passes isNotEmptyAndBlank; this code only shows it and never
                    // hides it.
                    if (!questionOptionList.isNullOrEmpty()) {
                        minimalPost.question?.let {
                            if (it.isNotEmptyAndBlank()) {
                                findViewById<MaterialTextView>(R.id.single_post_item_top_view_poll_left_text_view).apply {
                                    // An ended poll shows the poll_ended string; otherwise
                                    // poolDateTimeRemains gets " left" appended, e.g. "3h" becomes
                                    // "3h left".
                                    text =
                                        if (minimalPost.isPoolEnded) context.getString(R.string.poll_ended)
                                        else minimalPost.poolDateTimeRemains + " left"
                                    visible()
                                }
                            }
                        }
                    }
                }

                // Chief
                findViewById<View>(R.id.single_post_item_top_view_chief_text_view).apply {
                    visible(minimalPost.appUserId == 70L)
                }

                // Pin Post
                findViewById<View>(R.id.single_post_item_top_view_pin_image_view).apply {
                    visible(minimalPost.isPinPost)
                }
            }
            // Bottom Post
            bottomSharePostView.apply {
                // Image Post
                val imagePathList = mutableListOf<String>().apply {
                    // Files without a path are skipped, so three files with one null path give a
                    // two-page slider.
                    minimalPost.postFiles.forEach { file ->
                        file.path?.let { path ->
                            add(path)
                        }
                    }
                }

                // The image section is hidden when no file had a path.
                findViewById<View>(R.id.single_post_item_bottom_view_image_layout).apply {
                    visible(imagePathList.isNotEmpty())
                }

                // The pager adapter and the dots are only set up when there is at least one image.
                if (imagePathList.isNotEmpty()) {
                    val viewPager2 =
                        findViewById<ViewPager2>(R.id.single_post_item_bottom_view_image_slider_view_pager2)
                    // The adapter receives the paths, the fragment's Picasso instance, the
                    // appUserId == 70 flag and the fragment's image click callback.
                    viewPager2.adapter = PostImageAdapter(
                        imagePathList,
                        picasso,
                        minimalPost.appUserId == 70L,
                        imageClickCallback
                    )

                    findViewById<WormDotsIndicator>(R.id.single_post_item_bottom_view_image_slider_dots_indicator).apply {
                        // The dots show only for two or more images; a single image keeps them
                        // hidden but still attached to the pager.
                        visible(imagePathList.size > 1)
                        attachTo(viewPager2)
                    }
                }

                // Audio Post
                findViewById<View>(R.id.single_post_item_bottom_view_audio_layout).apply {
                    // Both this layout and the preview layout below follow whether audioFile is
                    // non-null.
                    visible(minimalPost.audioFile != null)
                }

                // These three views are looked up once and handed to the observers below, which
                // update them as playback state changes.
                val audioDuration =
                    findViewById<MaterialTextView>(R.id.single_post_item_bottom_view_audio_duration_text)

                val playOrPauseImageView =
                    findViewById<ImageView>(R.id.single_post_item_bottom_view_view_audio_play_pause_image_view)

                val mediaPlayerProgressBar =
                    findViewById<CircularProgressIndicator>(R.id.single_forum_community_post_item_view_audio_play_pause_image_view_progress_bar)

                val audioFile = minimalPost.audioFile
                // Audio preview
                findViewById<View>(R.id.single_post_item_bottom_view_audio_preview_layout).apply {
                    visible(audioFile != null)

                    // With no audio file the duration text is set to null; otherwise
                    // mediaDuration, read as milliseconds, is shown through
                    // millisecondsToFormattedSeconds.
                    audioDuration.text = audioFile?.mediaDuration?.millisecondsToFormattedSeconds

                    // View.findViewById checks the view itself first, so this resolves to the
                    // preview layout itself; a tap starts playAudioPreview in a lifecycleScope
                    // coroutine.
                    findViewById<FrameLayout>(R.id.single_post_item_bottom_view_audio_preview_layout).setOnClickListener {
                        lifecycleScope.launch {
                            playAudioPreview(postFragment)
                        }
                    }
                }

                // ViewModel observers
                viewModel.apply {
                    // Each bind registers observers through the fragment: playWhenReady drives the
                    // play/pause icon, currentPosition updates the duration text, and
                    // showHideProgressBar feeds an observer given both the progress indicator and
                    // the icon.
                    postFragment.observe(playWhenReady, playPauseIconObserver(playOrPauseImageView))
                    postFragment.observe(currentPosition, currentPositionObserver(audioDuration))
                    postFragment.observe(
                        showHideProgressBar,
                        progressObserver(mediaPlayerProgressBar, playOrPauseImageView)
                    )
                }
            }
            // Bottom Info Layout
            // Share Layout
            rootView.findViewById<MaterialTextView>(R.id.fragment_share_post_show_reaction_post_shared_share_text_view)
                .apply {
                    // Zero shares clears the text, one reads "1 Share", and larger counts are
                    // pluralised, e.g. 4 gives "4 Shares".
                    minimalPost.sharePostCount.let {
                        text = when (it) {
                            0L -> ""
                            1L -> "1 Share"
                            else -> it.toString() + " Shares"
                        }
                    }
                }
            // Reaction count
            rootView.findViewById<MaterialTextView>(R.id.fragment_share_post_show_reaction_post_shared_count_text_view)
                .apply {
                    // The reaction count is the size of the reactions list, so it is an Int
                    // matched against 0 and 1 rather than Long literals.
                    minimalPost.reactions.size.also {
                        text = when (it) {
                            0 -> ""
                            1 -> "1 Reaction"
                            else -> it.toString() + " Reactions"
                        }
                    }
                }
            // Comment Layout
            rootView.findViewById<MaterialTextView>(R.id.fragment_share_post_show_reaction_post_shared_comments_text_view)
                .apply {
                    minimalPost.commentsCount.also {
                        // Zero comments clear the text and one is written inline; two or more use
                        // the number_of_comments string with the count as its argument, and the
                        // text becomes null if the fragment has no context.
                        text = when (it) {
                            0L -> ""
                            1L -> "$it Comment"
                            else -> postFragment.context?.getString(
                                R.string.number_of_comments,
                                it.toString()
                            )
                        }
                    }
                }
        }
    }
}
