// Stand-in for com.github.chrisbanes:PhotoView (not served): an ImageView, without pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attr: AttributeSet?) : AppCompatImageView(context, attr)
