/*
 * Shows a dialog for an earned badge, with its image loaded through Glide and its description
 * text, plus close and "got it" buttons that both dismiss it. The badge travels in the fragment
 * arguments, set by the secondary constructor, so the empty constructor still finds it when the
 * system recreates the dialog. After the view is created, a coroutine waits 200 ms and then
 * springs the image's X and Y scale to 1 with a highly bouncy damping ratio.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.Badge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardFragment() : DialogFragment() {

	/**
	 * Stores the Parcelable badge under BADGE, the same key the lazy property reads back.
	 */
	constructor(badge: Badge) : this() {
		arguments = bundleOf(BADGE to badge)
	}

	// Read from the arguments, which the system keeps when it recreates the dialog.
	private val badge: Badge by lazy { requireArguments().getParcelable<Badge>(BADGE)!! }

	override fun getTheme(): Int = R.style.DialogTheme

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_reward, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ImageView>(R.id.fragment_reward_close_image_view)
			.setOnClickListener { dismiss() }

		view.findViewById<MaterialButton>(R.id.fragment_reward_got_it_button)
			.setOnClickListener { dismiss() }

		val badgeImageView = view.findViewById<MyCircleImageView>(R.id.fragment_reward_badge_image_view)
		val badgeContentTextView = view.findViewById<MaterialTextView>(R.id.fragment_reward_content)

		val xAnimation = SpringAnimation(badgeImageView, DynamicAnimation.SCALE_X)
		// The spring's final position starts at the view's current scale, so nothing moves until
		// animateToFinalPosition retargets it to 1; if the scale is already 1, there is no bounce.
		xAnimation.spring = SpringForce(badgeImageView.scaleX).apply {
			dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
			stiffness
		}
		// The Y axis uses a second spring with the same settings, so both axes move together.
		val yAnimation = SpringAnimation(badgeImageView, DynamicAnimation.SCALE_Y)
		yAnimation.spring = SpringForce(badgeImageView.scaleY).apply {
			dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
			stiffness
		}

		// Binding Glide to the image view ties the load to that view's lifecycle.
		Glide.with(badgeImageView).load(badge.imagePath).into(badgeImageView)
		badgeContentTextView.text = badge.badgeDescription

		// If the fragment is destroyed within the 200 ms wait, the coroutine is cancelled and the
		// animation never starts.
		lifecycleScope.launch {
			delay(200)
			xAnimation.animateToFinalPosition(1f)
			yAnimation.animateToFinalPosition(1f)
		}
	}

	companion object {
		private const val BADGE = "badge"
	}
}
