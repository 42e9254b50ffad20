package com.velvemex.nkenne.customView.facebookReactions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.helper.toPx

/**
 * Where the reaction bar sits horizontally: centred on the pressed view, or aligned with its left
 * edge.
 */
enum class PopupGravity { DEFAULT, PARENT_LEFT }

/**
 * Settings of a reaction popup. Sizes are in pixels, the text size in sp.
 */
class ReactionsConfigBuilder(val context: Context) {

    internal var reactionImages: List<Drawable> = emptyList()
    internal var reactionTextProvider: (position: Int) -> CharSequence? = { null }
    internal var textBackground: Drawable? = null
    @ColorInt internal var textColor: Int = Color.WHITE
    internal var textSize: Float = 12f
    internal var textHorizontalPadding: Int = context.toPx(8)
    internal var textVerticalPadding: Int = context.toPx(4)

    /** Side of each reaction image. */
    var reactionSize: Int = context.toPx(40)

    /** Space above and below the images inside the bar, and between the bar and the view. */
    var verticalMargin: Int = context.toPx(8)

    var popupGravity: PopupGravity = PopupGravity.DEFAULT

    /** Negative: a pill, fully rounded ends. */
    var popupCornerRadius: Int = -1

    @ColorInt
    var popupColor: Int = Color.WHITE

    /** The reaction images in order; the popup reports the 0-based position of the chosen one. */
    fun setReactionsIds(@DrawableRes vararg ids: Int) {
        reactionImages = ids.map { ContextCompat.getDrawable(context, it)!! }
    }

    /** Label shown over the reaction under the finger; null shows none. */
    fun setReactionTextProvider(provider: (position: Int) -> CharSequence?) {
        reactionTextProvider = provider
    }

    /** Labels from a string array, in the order of the reactions. */
    fun setReactionTexts(@ArrayRes res: Int) {
        val texts = context.resources.getStringArray(res)
        reactionTextProvider = { position -> texts.getOrNull(position) }
    }

    fun setTextBackground(drawable: Drawable?) {
        textBackground = drawable
    }

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    fun setTextSize(sizeSp: Float) {
        textSize = sizeSp
    }

    fun setTextHorizontalPadding(padding: Int) {
        textHorizontalPadding = padding
    }

    fun setTextVerticalPadding(padding: Int) {
        textVerticalPadding = padding
    }

    /**
     * The app's seven post reactions (like, love, care, haha, wow, sad, angry) with their labels.
     */
    fun reactions(context: Context) {
        setReactionsIds(
            R.drawable.reaction_liked_icon,
            R.drawable.reaction_heart_icon,
            R.drawable.reaction_care_icon,
            R.drawable.reaction_haha_icon,
            R.drawable.reaction_wow_icon,
            R.drawable.reaction_sad_icon,
            R.drawable.reaction_angry_icon
        )
        reactionTextProvider = context.resources.getStringArray(R.array.descriptions)
            .let { texts -> { position -> texts.getOrNull(position) } }
    }
}

/**
 * Builds a popup; defStyleAttr is the PopupWindow style attribute (0 for none).
 */
fun Context.reactionPopup(
    defStyleAttr: Int,
    reactionSelectedListener: (position: Int) -> Unit,
    init: ReactionsConfigBuilder.() -> Unit
): ReactionPopup = ReactionPopup(this, defStyleAttr, ReactionsConfigBuilder(this).apply(init), reactionSelectedListener)

@JvmName("reactionPopupFor")
fun reactionPopup(
    context: Context,
    defStyleAttr: Int,
    reactionSelectedListener: (position: Int) -> Unit,
    init: ReactionsConfigBuilder.() -> Unit
): ReactionPopup = context.reactionPopup(defStyleAttr, reactionSelectedListener, init)

/**
 * Facebook-style reaction picker. Give it the touches of the reaction button (as its
 * OnTouchListener): a press shows a bar of reactions above the button, sliding over them shows
 * each one's label, and releasing on one picks it. Released elsewhere, the bar stays until the next
 * tap, which picks the reaction under it or, outside them, closes the bar reporting -1.
 */
class ReactionPopup(
    context: Context,
    defStyleAttr: Int,
    private val config: ReactionsConfigBuilder,
    private val reactionSelectedListener: (position: Int) -> Unit
) : PopupWindow(context, null, defStyleAttr), View.OnTouchListener {

    private val root = FrameLayout(context)
    private val bar = LinearLayout(context)
    private val images: List<ImageView>
    private val label = TextView(context)
    private var hovered = -1

    init {
        val gap = config.verticalMargin / 2
        bar.orientation = LinearLayout.HORIZONTAL
        bar.setPadding(gap, config.verticalMargin, gap, config.verticalMargin)
        bar.background = GradientDrawable().apply {
            setColor(config.popupColor)
            cornerRadius = if (config.popupCornerRadius >= 0) config.popupCornerRadius.toFloat()
            else (config.reactionSize + 2f * config.verticalMargin) / 2f
        }
        images = config.reactionImages.map { drawable ->
            ImageView(context).apply {
                setImageDrawable(drawable)
                scaleType = ImageView.ScaleType.FIT_CENTER
                bar.addView(this, LinearLayout.LayoutParams(config.reactionSize, config.reactionSize).apply {
                    setMargins(gap, 0, gap, 0)
                })
            }
        }
        label.apply {
            setTextColor(config.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize)
            setPadding(
                config.textHorizontalPadding, config.textVerticalPadding,
                config.textHorizontalPadding, config.textVerticalPadding
            )
            background = config.textBackground ?: GradientDrawable().apply {
                setColor(Color.DKGRAY)
                cornerRadius = context.toPx(12).toFloat()
            }
            visibility = View.INVISIBLE
        }
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        root.addView(bar, FrameLayout.LayoutParams(wrap, wrap))
        root.addView(label, FrameLayout.LayoutParams(wrap, wrap))
        root.setOnTouchListener { _, event -> handle(event, fromButton = false) }

        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isShowing) {
            if (event.actionMasked != MotionEvent.ACTION_DOWN) return true
            show(v)
        }
        return handle(event, fromButton = true)
    }

    private fun show(anchor: View) {
        hover(-1)
        bar.alpha = 0f
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        root.doOnLayout { place(anchor) }
    }

    /** Puts the bar above the pressed view, or below it when there is no room above. */
    private fun place(anchor: View) {
        val anchorOnScreen = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val rootOnScreen = IntArray(2).also { root.getLocationOnScreen(it) }
        val anchorX = anchorOnScreen[0] - rootOnScreen[0]
        val anchorY = anchorOnScreen[1] - rootOnScreen[1]
        val x = when (config.popupGravity) {
            PopupGravity.PARENT_LEFT -> anchorX
            PopupGravity.DEFAULT -> anchorX + (anchor.width - bar.width) / 2
        }
        var y = anchorY - bar.height - config.verticalMargin
        if (y < 0) y = anchorY + anchor.height + config.verticalMargin
        bar.x = x.coerceIn(0, maxOf(0, root.width - bar.width)).toFloat()
        bar.y = y.toFloat()
        bar.alpha = 1f
    }

    private fun handle(event: MotionEvent, fromButton: Boolean): Boolean {
        val position = positionAt(event.rawX, event.rawY)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hover(position)
            MotionEvent.ACTION_UP -> when {
                position >= 0 -> select(position)
                // The press that opened the bar ended off the reactions: keep it open for a tap.
                fromButton -> hover(-1)
                else -> select(-1)
            }
            MotionEvent.ACTION_CANCEL -> if (fromButton) hover(-1) else dismiss()
        }
        return true
    }

    private fun select(position: Int) {
        dismiss()
        reactionSelectedListener(position)
    }

    /** The reaction under a screen point, counting the gaps and a band above and below the bar. */
    private fun positionAt(rawX: Float, rawY: Float): Int {
        if (bar.width == 0 || bar.alpha == 0f) return -1
        val barOnScreen = IntArray(2).also { bar.getLocationOnScreen(it) }
        val band = config.reactionSize
        if (rawY < barOnScreen[1] - band || rawY > barOnScreen[1] + bar.height + band) return -1
        val gap = config.verticalMargin / 2
        return images.indexOfFirst { image ->
            val imageLeft = barOnScreen[0] + image.left
            rawX >= imageLeft - gap && rawX < imageLeft + image.width + gap
        }
    }

    /** Enlarges the reaction under the finger and shows its label above the bar. */
    private fun hover(position: Int) {
        if (position == hovered) return
        hovered = position
        images.forEachIndexed { index, image ->
            val scale = if (index == position) 1.3f else 1f
            image.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
        }
        val text = if (position >= 0) config.reactionTextProvider(position) else null
        if (text == null) {
            label.visibility = View.INVISIBLE
            return
        }
        label.text = text
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val image = images[position]
        val centerX = bar.x + image.left + image.width / 2f
        label.x = (centerX - label.measuredWidth / 2f)
            .coerceIn(0f, maxOf(0f, (root.width - label.measuredWidth).toFloat()))
        label.y = maxOf(0f, bar.y - label.measuredHeight - config.verticalMargin)
        label.visibility = View.VISIBLE
    }
}
