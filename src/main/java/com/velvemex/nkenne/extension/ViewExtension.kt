package com.velvemex.nkenne.extension

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dravilor.appcompat.socialview.widget.SocialTextView
import com.velvemex.nkenne.R

/**
 *It is used to check if the current view layout direction is RTL.
 *@see View.LAYOUT_DIRECTION_RTL
 *
 */
fun View.isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Make the current view visible or not depending on the [flag].
 * If [flag] is true the current view will be visible otherwise it is [View.GONE]
 */
fun View.visible(flag: Boolean) {
    if (flag) visible()
    else gone()
}

/**
 * Make the current view [View.VISIBLE]
 */
fun View.visible() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
}

/**
 * Make the current view [View.GONE]
 */
fun View.gone() {
    if (visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * Toggle current view visibility.
 * If it is [View.VISIBLE] it becomes [View.GONE]
 * otherwise it becomes [View.VISIBLE]
 */
fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) gone() else visible()
}

/**
 * Flip card animation to show [visibleView] instead of [inVisibleView]
 * @param visibleView  This is the View to show
 * @param inVisibleView
 */
fun View.flipCard(visibleView: View, inVisibleView: View) {
    try {
        if (visibleView.visibility == View.VISIBLE) return
        visibleView.visible()
        val distance = 8000 * context.resources.displayMetrics.density
        visibleView.cameraDistance = distance
        inVisibleView.cameraDistance = distance
        val flipOutAnimatorSet =
            AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
        flipOutAnimatorSet.setTarget(inVisibleView)
        val flipInAnimatorSet =
            AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
        flipInAnimatorSet.setTarget(visibleView)
        flipOutAnimatorSet.start()
        flipInAnimatorSet.start()
        flipInAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                inVisibleView.gone()
            }
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    } catch (e: Exception) {
    }
}

/**
 * Hide Keyboard for the selected view.
 */
fun View.hideKeyboard(){
    runCatching {
        context?.inputManager?.hideSoftInputFromWindow(windowToken,0)
    }
}




fun SocialTextView.linkify(context: Context){
    setMentionEnabled(false)
    setHashtagEnabled(false)
    setHyperlinkEnabled(true)
    setHyperlinkColor(resources.getColor(R.color.color_blue))
    setOnHyperlinkClickListener { view, text ->
        text.toString().openUrl(context)
    }
}

fun String.openUrl(context: Context){
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
    }catch (e: Exception){
        e.printStackTrace()
    }
}
