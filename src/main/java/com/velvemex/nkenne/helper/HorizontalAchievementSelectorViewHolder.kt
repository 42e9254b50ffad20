/*
 * Renders one selectable badge card in a horizontal RecyclerView list from a Pair whose first
 * value is the selected flag and whose second is the Badge. bind draws everything from that pair:
 * the stroke background, the edge margins, the Picasso image, the name and the selection mark. A
 * click does not change the card itself. It reports the position and the inverted flag through
 * selectableClosure, and the owner is expected to rebind with the new state. Instances come only
 * from create, which inflates the item layout.
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat

class HorizontalAchievementSelectorViewHolder private constructor(
    view: View,
    private val selectableClosure:(position:Int,isSelected:Boolean) -> Unit,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(view) {

    fun bind(item: Pair<Boolean, Badge>) {
        /** Set Background */
        itemView.background = if (item.first) {
            itemView.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_blue_stroke)
        } else {
            itemView.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_gray_stroke)
        }
        // The cast needs the parent to supply MarginLayoutParams. The first item gets
        // margin_medium on both sides and every other item only on its right, so with three items
        // each gap, the outer ones included, is one margin_medium wide.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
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
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout with the changed margins.
        itemView.layoutParams = layoutParams

        /** Set mask image */
        picasso
            .load(item.second.imagePath)
            .fit()
            .into(itemView.findViewById<ImageView>(R.id.single_achievement_selector_horizontal_item_mask_image_view))

        /** Set badge name */
        itemView.findViewById<MaterialTextView>(R.id.single_achievement_selector_horizontal_item_name_text_view).apply {
            text = item.second.badgeName
        }

        /** Set selectable */
        val imageView = itemView.findViewById<MyCircleImageView>(R.id.single_achievement_selector_horizontal_item_selectable_image_view)
        setImageSelectable(item.first,imageView,itemView.context)

        /** Set item clickable */
        itemView.setOnClickListener {
            // The flag is the one captured at this bind, so a click on a selected card sends
            // false. The position is read at click time, and RecyclerView returns NO_POSITION (-1)
            // if the holder is no longer bound.
            selectableClosure(absoluteAdapterPosition,!item.first)
        }
    }

    /**
     * A selected item gets border width 0, a blue fill and the done icon. An unselected one gets
     * border width 1, a transparent fill and a transparent colour resource as its image.
     */
    private fun setImageSelectable(
        isSelected:Boolean,
        selectableItemImageView: MyCircleImageView,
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
         * Inflating against the parent with attachToRoot false lets the parent generate the layout
         * params that bind casts, while RecyclerView attaches the view itself.
         */
        fun create(
            parent:ViewGroup,
            selectableClosure: (position:Int,isSelected:Boolean) -> Unit,
            picasso: Picasso) : HorizontalAchievementSelectorViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.single_achievement_selector_horizontal_item_view,parent,false)
            return HorizontalAchievementSelectorViewHolder(view,selectableClosure,picasso)
        }
    }
}
