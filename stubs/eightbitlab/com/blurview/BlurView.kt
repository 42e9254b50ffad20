// Stand-in for com.github.Dimezis:BlurView (not served): a FrameLayout that keeps its blur setup
// (root, algorithm, frame-clear drawable, radius) and shows its children unblurred.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var rootView: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = 0f

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView = apply {
        this.rootView = rootView
        this.algorithm = algorithm
    }

    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurView = apply { this.frameClearDrawable = frameClearDrawable }

    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius }
}

interface BlurAlgorithm

class RenderEffectBlur : BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm
