/*
 * Animates a view's rotation about its horizontal axis between two scene states. Both capture
 * methods store rotationX under one key, and createAnimator builds an animator only when both
 * values exist and differ.
 */
package com.velvemex.nkenne.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class RotateX : Transition {
    constructor() : super() {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Declaring the key tells the framework which captured value this transition compares.
     */
    override fun getTransitionProperties(): Array<String> {
        return TRANSITION_PROPERTIES
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        // A missing or non-Float entry, such as one skipped for a zero-sized view, yields no
        // animator instead of an exception.
        val startRotation: Float = startValues.values.get(PROP_ROTATION) as? Float ?: return null
        val endRotation: Float = endValues.values.get(PROP_ROTATION) as? Float ?: return null
        // Equal angles, such as 0f to 0f, need no animation.
        if (startRotation == endRotation) {
            return null
        }
        val view: View = endValues.view
        // Centring the pivot makes the flip turn about the middle: a 200x100 view gets pivot (100,
        // 50).
        view.pivotX = (view.getWidth() / 2.0f)
        view.pivotY = (view.getHeight() / 2.0f)
        return ObjectAnimator.ofFloat(view, View.ROTATION_X, startRotation, endRotation)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view: View = transitionValues.view
        // Views with no size store nothing, so createAnimator returns null for them.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return
        }
        transitionValues.values.put(PROP_ROTATION, view.getRotationX())
    }

    companion object {
        private const val PROP_ROTATION = "devMeetDev:rotate:rotation"
        private val TRANSITION_PROPERTIES: Array<String> = arrayOf(
            PROP_ROTATION
        )
    }
}
