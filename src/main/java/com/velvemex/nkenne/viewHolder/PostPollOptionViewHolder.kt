/*
 * Renders one poll option row: the option text, a check mark for the user's choice, and a
 * percentage label and circular progress bar driven by the option's percentage. Poll-wide state,
 * meaning the id of the leading option and whether the poll ended, is fixed per holder at create
 * time. The user's own vote flag comes with each bind. Together they choose the text and indicator
 * colours, whether the percentage area shows, and the row background.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible

class PostPollOptionViewHolder private constructor(
  view: View,
  private val highestPoolPercentageId: Long?,
  private val isPoolEnded: Boolean,
  private val onPoolOptionTapClosure: (MinimalPost.QuestionOption) -> Unit,
) :
  RecyclerView.ViewHolder(view) {

  fun bind(item: MinimalPost.QuestionOption, isIGiveVote: Boolean) {
    with(itemView) {
      val percentageText =
        findViewById<MaterialTextView>(R.id.single_post_poll_option_community_item_poll_percentage_text_view)
      val progressBar =
        findViewById<CircularProgressIndicator>(R.id.single_post_poll_option_community_item_poll_progress_bar)
      val percentageLayout =
        findViewById<FrameLayout>(R.id.single_post_poll_option_community_item_poll_percentage_layout)

      // A tap casts a vote only while the user has not voted and the poll is open. Otherwise the
      // click does nothing.
      setOnClickListener {
        if (!isIGiveVote && !isPoolEnded)
          onPoolOptionTapClosure(item)
      }
      // Three cases choose the styling. In an ended poll, percentages show, and only the leading
      // option gets dark brown text, indicator and stroke while the others are gray. In an open
      // poll the user voted in, percentages show, and the user's pick or the leader is dark brown.
      // In an open poll with no vote yet, percentages are hidden and every row uses the dark brown
      // stroke. The last expression of each branch is the drawable used as the background.
      val mDrawable =
        if (isPoolEnded) {
          percentageLayout.visible()
          // With a null leader no option matches, so every row of an ended poll gets the gray
          // style.
          if (highestPoolPercentageId == null || highestPoolPercentageId != item.id) {
            percentageText.setTextColor(
              context.getColorCompat(
                R.color.color_on_surface
              )
            )
            progressBar.setIndicatorColor(context.getColorCompat(R.color.color_on_surface))
            context.getDrawableCompat(R.drawable.large_curve_drawable_with_gray_stroke_transparent_background)

          } else {
            percentageText.setTextColor(
              context.getColorCompat(
                R.color.color_dark_brown
              )
            )
            progressBar.setIndicatorColor(context.getColorCompat(R.color.color_dark_brown))
            context.getDrawableCompat(R.drawable.large_curve_drawable_with_dark_brown_stroke)
          }
        } else {
          if (isIGiveVote) {
            percentageLayout.visible()
            if (item.isSelected || (highestPoolPercentageId != null && highestPoolPercentageId == item.id)) {
              percentageText.setTextColor(
                context.getColorCompat(
                  R.color.color_dark_brown
                )
              )
              progressBar.setIndicatorColor(context.getColorCompat(R.color.color_dark_brown))
             context.getDrawableCompat(R.drawable.large_curve_drawable_with_dark_brown_stroke)
            } else {
              percentageText.setTextColor(
                context.getColorCompat(
                  R.color.color_on_surface
                )
              )
              progressBar.setIndicatorColor(context.getColorCompat(R.color.color_on_surface))
              context.getDrawableCompat(R.drawable.large_curve_drawable_with_gray_stroke_transparent_background)
            }

          } else {
            percentageLayout.gone()
            percentageText.setTextColor(context.getColorCompat(R.color.color_dark_brown))
            progressBar.setIndicatorColor(context.getColorCompat(R.color.color_dark_brown))
              context.getDrawableCompat(R.drawable.large_curve_drawable_with_dark_brown_stroke)
          }
        }
      background = mDrawable
      findViewById<MaterialTextView>(R.id.single_post_poll_option_community_item_title_text_view).text =
        item.option
      findViewById<View>(R.id.single_post_poll_option_community_item_done_image_view).apply {
        visible(item.isSelected)
      }
      // toInt truncates toward zero, so a percentage of 66.7 shows as 66% and sets progress to 66.
      percentageText.text = "${item.percentage.toInt()}%"
      progressBar.progress = item.percentage.toInt()
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
      highestPoolPercentageId: Long?,
      isPoolEnded: Boolean,
      onPoolOptionTapClosure: (MinimalPost.QuestionOption) -> Unit,
    ): PostPollOptionViewHolder {
      val view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.single_post_poll_option_community_item_view, parent, false)
      return PostPollOptionViewHolder(
        view,
        highestPoolPercentageId,
        isPoolEnded,
        onPoolOptionTapClosure
      )
    }
  }
}
