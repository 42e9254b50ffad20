/*
 * Shows the image files of one post as a RecyclerView list, with one ImageView per file loaded by
 * Picasso. Every image tap reports the whole post to the ImageAdapterActionHandler, not the file
 * that was tapped. When isFromPost is set, images are stretched to fill their views.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.GetAllPostResponse

import timber.log.Timber

class ImageAdapter(
	private val postObj: GetAllPostResponse.PostList.PostModel,
	private val isFromPost: Boolean,
	private val images: ArrayList<GetAllPostResponse.PostList.PostModel.PostFiles>,
	private val picasso: Picasso,
	private val actionHandler: ImageAdapterActionHandler
) :
	RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
		return ImageViewHolder(view)
	}

	override fun onBindViewHolder(holder: ImageViewHolder, @SuppressLint("RecyclerView") position: Int) {
		// NO_CACHE makes Picasso skip the memory cache lookup, so each bind loads the image again
		// while the placeholder shows.
		picasso.load(images[position].mfilePath)
			.placeholder(R.drawable.post_place_holder).memoryPolicy(MemoryPolicy.NO_CACHE)
			.into(holder.imageView)

		// isFromPost is fixed for the whole adapter, so recycled holders never need their scale
		// type reset.
		if (isFromPost) {
			holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
		}

		holder.imageView.setOnClickListener {
			Timber.e("postObj  ${postObj.description}")
			actionHandler.onClickImage(postObj)
		}
	}

	override fun getItemCount(): Int {
		return images.size
	}

	inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val imageView: ImageView = itemView.findViewById(R.id.image_view)
	}
}
