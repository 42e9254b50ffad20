package com.velvemex.nkenne.customView

import android.view.View

/**
 * Any direction other than RTL counts as left-to-right.
 */
private fun View.isRtl(): Boolean {
    return layoutDirection == View.LAYOUT_DIRECTION_RTL
}
