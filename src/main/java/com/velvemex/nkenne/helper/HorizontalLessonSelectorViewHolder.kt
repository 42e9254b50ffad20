/*
 * Renders one selectable lesson card in a horizontal RecyclerView list from a Pair of the selected
 * flag and a MinimalLesson. bind sets the stroke background and edge margins first, then the level
 * text, title and optional featured image, and last the selection mark and the click listener.
 * Clicks only report the position and the inverted flag through selectableClosure, so the card
 * changes only when the adapter rebinds it. HorizontalLessonSelectorAdapter handles that callback
 * by replacing the pair and resetting its items. create is the only way to build an instance.
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat

class HorizontalLessonSelectorViewHolder private constructor(
    view: View,
    private val selectableClosure:(position:Int,isSelected:Boolean) -> Unit,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(view) {

    fun bind(item: Pair<Boolean,MinimalLesson>){
        /** Set Background */
        itemView.background = if (item.first) {
            itemView.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_blue_stroke)
        } else {
            itemView.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_gray_stroke)
        }

        /** Set Layout Params */
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The first card gets margin_medium on both sides and the others only on the right, so
        // every gap, including both list edges, is one margin_medium.
        if(absoluteAdapterPosition == 0){
            layoutParams.setMargins(itemView.context.resources.getDimensionPixelSize(R.dimen.margin_medium),
                0,
                itemView.context.resources.getDimensionPixelSize(R.dimen.margin_medium),
                0)

        }
        else{
            layoutParams.setMargins(0,
                0,
                itemView.context.resources.getDimensionPixelSize(R.dimen.margin_medium),
                0)
        }
        // Setting the params again makes the view request layout so the new margins take effect.
        itemView.layoutParams = layoutParams

        /** Set Level  */
        itemView.findViewById<MaterialTextView>(R.id.single_lesson_selector_horizontal_item_lesson_level_text_view).apply {
            // levelNo and lessenNo are turned into strings and filled into the
            // lesson_level_text_view format resource, in that order.
            text = itemView.context.getString(R.string.lesson_level_text_view,item.second.levelNo.toString(),item.second.lessenNo.toString())
        }

        /** Set Lesson Title */
        itemView.findViewById<MaterialTextView>(R.id.single_lesson_selector_horizontal_item_title_text_view).apply {
            text = item.second.title
        }

        /** Set Lesson Image */
        val shapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.single_lesson_selector_horizontal_item_lesson_image_view)
        // The Picasso load and applyMediumCornerRadius run only when featuredImage is non-null.
        // When it is null, this bind does not touch the image view.
        item.second.featuredImage?.let {
            picasso.load(it)
                .fit()
                .centerCrop()
                .into(shapeableImageView)
            shapeableImageView.applyMediumCornerRadius()
        }

        /** Set Selectable Lesson Icon */
        val imageView = itemView.findViewById<MyCircleImageView>(R.id.single_lesson_selector_horizontal_item_selectable_image_view)
        setImageSelectable(item.first,imageView,itemView.context)

        /** Set item clickable */
        itemView.setOnClickListener {
            // The inverted flag comes from the pair bound here. The position is read when the
            // click happens and is NO_POSITION (-1) if the holder has been detached from the
            // adapter.
            selectableClosure(absoluteAdapterPosition,!item.first)
        }
    }

    /**
     * Selected gives border width 0, a blue fill and the done icon. Unselected gives border width
     * 1, a transparent fill and a transparent colour as the image resource.
     */
    private fun setImageSelectable(
        isSelected:Boolean,
        selectableItemImageView:MyCircleImageView,
        context: Context
    ){
        /** Choose colors and image */
        val borderWidth = if(!isSelected) 1 else 0
        val fillColor = if(isSelected) context.getColorCompat(R.color.color_blue) else context.getColorCompat(android.R.color.transparent)
        val resourceId = if(isSelected) R.drawable.done_vector_icon else android.R.color.transparent

        selectableItemImageView.apply {
            setBorderWidth(borderWidth)
            setFillColor(fillColor)
            setImageResource(resourceId)
        }
    }


    companion object{
        /**
         * Passing the parent with attachToRoot false gives the view the parent's layout params,
         * which the MarginLayoutParams cast in bind relies on. RecyclerView attaches the view
         * itself.
         */
        fun create (
            parent: ViewGroup,
            selectableClosure: (position: Int, isSelected: Boolean) -> Unit,
            picasso: Picasso
        ): HorizontalLessonSelectorViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.single_lesson_selector_horizontal_item_view,parent,false)
            return HorizontalLessonSelectorViewHolder(view,selectableClosure,picasso)
        }
    }
}
