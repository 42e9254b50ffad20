/*
 * Parses LRC text into timed lines and lays each one out as a StaticLayout sized to the view's
 * width. The lines are drawn as a column positioned by offset, which is the distance from the top
 * of the first line to the point shown at the view's middle. updateTime picks the current line and
 * animates offset to it. A drag changes offset directly. On release, the line nearest the middle
 * is offered to the listener, and the view then scrolls back to the current line. Layouts depend
 * on the width, so they are rebuilt on load and on resize. The old and new current lines are also
 * rebuilt whenever the highlight moves.
 */
package com.velvemex.nkenne.lyrics

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velvemex.nkenne.R
import kotlin.math.abs

/**
 * Draws LRC lyric lines ("[mm:ss.xx]text"), the current line highlighted and kept in the middle of
 * the view. Once draggable, the lines can be dragged; on release the line at the middle is handed
 * to the drag listener with its time. A drag reports through View's OnScrollChangeListener.
 */
class LrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Height is 0 until the view has a usable width and layoutLine has run for this line.
     */
    private class Line(val time: Long, val text: String) {
        var layout: StaticLayout? = null
        val height get() = layout?.height ?: 0
    }

    private val normalPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val currentPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val timePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val timelinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerHeight: Float
    private val padding: Float
    private val label: String
    private val alignment: Layout.Alignment
    private val animationDuration: Long
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Kept sorted by time, which the indexOfLast search in updateTime relies on.
     */
    private var lines = emptyList<Line>()
    private var currentLine = 0
    /**
     * An offset of 0 puts the first line's top at the view's middle; lineOffset(i) centres line i.
     */
    private var offset = 0f
    private var animator: ValueAnimator? = null
    private var draggable = false
    /**
     * Returning true accepts the released line as the current one.
     */
    private var dragListener: ((Long) -> Boolean)? = null
    private var isDragging = false
    private var lastTouchY = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LrcView)
        fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
        currentPaint.textSize = a.getDimension(R.styleable.LrcView_lrcTextSize, sp(18f))
        currentPaint.color = a.getColor(R.styleable.LrcView_lrcCurrentTextColor, Color.rgb(0x1E, 0x88, 0xE5))
        // Normal lines default to the current line's size, so the highlight changes only the
        // colour unless lrcNormalTextSize is set.
        normalPaint.textSize = a.getDimension(R.styleable.LrcView_lrcNormalTextSize, currentPaint.textSize)
        normalPaint.color = a.getColor(R.styleable.LrcView_lrcNormalTextColor, Color.GRAY)
        timePaint.textSize = a.getDimension(R.styleable.LrcView_lrcTimeTextSize, sp(12f))
        timePaint.color = a.getColor(R.styleable.LrcView_lrcTimeTextColor, Color.GRAY)
        timelinePaint.color = a.getColor(R.styleable.LrcView_lrcTimelineColor, Color.GRAY)
        timelinePaint.strokeWidth = a.getDimension(R.styleable.LrcView_lrcTimelineHeight, sp(1f))
        dividerHeight = a.getDimension(R.styleable.LrcView_lrcDividerHeight, sp(16f))
        padding = a.getDimension(R.styleable.LrcView_lrcPadding, sp(16f))
        label = a.getString(R.styleable.LrcView_lrcLabel) ?: ""
        // Gravity 1 gives normal alignment and 2 gives opposite; 0 or any other value centres the
        // text.
        alignment = when (a.getInt(R.styleable.LrcView_lrcTextGravity, 0)) {
            1 -> Layout.Alignment.ALIGN_NORMAL
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        animationDuration = a.getInt(R.styleable.LrcView_lrcAnimationDuration, 300).toLong()
        a.recycle()
    }

    /** Replaces the lyrics; may be called from any thread. Lines without a time tag are left out. */
    fun loadLrc(lrc: String) {
        // Parsing and sorting run on the caller's thread, and only the state swap runs on the main
        // thread. sortedBy is stable, so lines with equal times keep their file order.
        val parsed = lrc.lineSequence().flatMap { parseLine(it.trim()) }.sortedBy { it.time }.toList()
        val apply = Runnable {
            // Cancelled so that an old animation cannot write an offset meant for the previous
            // list after the swap.
            animator?.cancel()
            lines = parsed
            currentLine = 0
            offset = 0f
            // Before the first measure, layoutLine returns early, and onSizeChanged lays the lines
            // out later.
            layoutLines()
            invalidate()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run() else post(apply)
    }

    /** Moves the highlight to the last line starting at or before [time] (milliseconds). */
    fun updateTime(time: Long) {
        if (lines.isEmpty()) return
        // A time before the first line gives -1, which is raised to 0. Example: lines at 0, 5000
        // and 9000 with time 7000 give index 1.
        val index = (lines.indexOfLast { it.time <= time }).coerceAtLeast(0)
        if (index == currentLine) return
        setCurrentLine(index)
        // During a drag the highlight still moves, but the scroll position stays under the finger.
        if (!isDragging) scrollToLine(index)
        invalidate()
    }

    fun setTimelineColor(color: Int) {
        timelinePaint.color = color
        // postInvalidate lets these setters be called off the main thread.
        postInvalidate()
    }

    fun setTimeTextColor(color: Int) {
        timePaint.color = color
        postInvalidate()
    }

    /** [listener] gets the time of the line released at the middle; true makes it the current line. */
    fun setDraggable(draggable: Boolean, listener: ((Long) -> Boolean)?) {
        this.draggable = draggable
        // Turning dragging off also drops the listener.
        dragListener = if (draggable) listener else null
    }

    private fun parseLine(line: String): List<Line> {
        val tags = TIME_TAG.findAll(line).toList()
        if (tags.isEmpty()) return emptyList()
        // The text is whatever follows the last tag, so "[00:01.00][00:05.00]Hi" gives two lines
        // that both read Hi.
        val text = line.substring(tags.last().range.last + 1).trim()
        return tags.map { tag ->
            val (min, sec, fraction) = tag.destructured
            // The fraction is padded to three digits and read as milliseconds: "5" gives 500, "05"
            // gives 50 and "123" gives 123. A missing fraction gives 0.
            val millis = fraction.padEnd(3, '0').take(3).toLongOrNull() ?: 0L
            // Example: [01:02.5] gives 60000 + 2000 + 500 = 62500 ms.
            Line(min.toLong() * 60_000 + sec.toLong() * 1000 + millis, text)
        }
    }

    /** Lays out line [i] in its own copy of the current or normal paint; needs the view's width. */
    private fun layoutLine(i: Int) {
        val width = (width - 2 * padding).toInt()
        // With no room between the paddings, the line keeps whatever layout it had, which is null
        // at first.
        if (width <= 0) return
        val paint = TextPaint(if (i == currentLine) currentPaint else normalPaint)
        lines[i].layout = StaticLayout.Builder.obtain(lines[i].text, 0, lines[i].text.length, paint, width)
            .setAlignment(alignment).build()
    }

    private fun layoutLines() = lines.indices.forEach(::layoutLine)

    private fun setCurrentLine(index: Int) {
        val old = currentLine
        currentLine = index
        // Both lines are laid out again because each changes paint, and so possibly height.
        layoutLine(old)
        layoutLine(index)
    }

    /** Distance from the top of the first line to the middle of line [index]. */
    private fun lineOffset(index: Int): Float {
        var y = 0f
        // Sums the heights and gaps of all earlier lines. Example: heights 40 and 60 with a gap of
        // 16 give lineOffset(1) = 40 + 16 + 30 = 86.
        for (i in 0 until index) y += lines[i].height + dividerHeight
        return y + lines[index].height / 2f
    }

    private fun scrollToLine(index: Int) {
        // Before the view is measured there is nothing to animate; onSizeChanged sets offset
        // directly instead.
        if (width == 0) return
        animator?.cancel()
        // Starts from the current offset, which may be a position left by a drag.
        animator = ValueAnimator.ofFloat(offset, lineOffset(index)).apply {
            duration = animationDuration
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** The line whose middle is nearest to the middle of the view. */
    private fun centerLine(): Int =
        lines.indices.minByOrNull { abs(lineOffset(it) - offset) } ?: 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutLines()
        // Jumps without animation so the current line stays centred after a resize changes line
        // heights.
        if (lines.isNotEmpty()) offset = lineOffset(currentLine)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // With no lines, or no room between the paddings, only the label is drawn at the middle.
        if (lines.isEmpty() || width <= 2 * padding) {
            canvas.drawText(label, (width - normalPaint.measureText(label)) / 2, centerY, normalPaint)
            return
        }
        var top = centerY - offset
        lines.forEach { line ->
            val layout = line.layout
            // Lines wholly above or below the view are not drawn, but they still advance top.
            if (layout != null && top + line.height >= 0 && top <= height) {
                canvas.save()
                canvas.translate(padding, top)
                layout.draw(canvas)
                canvas.restore()
            }
            top += line.height + dividerHeight
        }
        if (isDragging) {
            canvas.drawLine(0f, centerY, width.toFloat(), centerY, timelinePaint)
            // Shows the time of the line nearest the middle in whole seconds: 62500 ms shows as
            // 01:02.
            val time = lines[centerLine()].time / 1000
            val timeText = String.format("%02d:%02d", time / 60, time % 60)
            canvas.drawText(timeText, width - padding - timePaint.measureText(timeText), centerY - timePaint.descent(), timePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go to View's default handling unless dragging is enabled and lyrics are loaded.
        if (!draggable || lines.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                // Stops the parent from intercepting the rest of this gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                // Moves under the touch slop update neither the offset nor lastTouchY, so small
                // moves add up until the slop is passed.
                if (!isDragging && abs(dy) < touchSlop) return true
                isDragging = true
                // Cancels any scroll animation, which would otherwise overwrite offset during the
                // drag.
                animator?.cancel()
                val old = offset
                // Moving the finger down lowers offset and shows earlier lines. Offset stays
                // between the first line's top and the last line's middle.
                offset = (offset - dy).coerceIn(0f, lineOffset(lines.lastIndex))
                lastTouchY = event.y
                // Reports the drag to any OnScrollChangeListener, with offset as the vertical
                // scroll value truncated to whole pixels.
                onScrollChanged(0, offset.toInt(), 0, old.toInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    val index = centerLine()
                    // The line becomes current only when the listener returns true. In either case
                    // the view then scrolls back to the current line.
                    if (dragListener?.invoke(lines[index].time) == true && index != currentLine) setCurrentLine(index)
                    scrollToLine(currentLine)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        // Matches [m:s], [mm:ss.xx] or [mm:ss:xxx]. Minutes and seconds take one or two digits
        // each, followed by an optional fraction of up to three digits after a dot or colon.
        val TIME_TAG = Regex("""\[(\d{1,2}):(\d{1,2})(?:[.:](\d{1,3}))?]""")
    }
}
