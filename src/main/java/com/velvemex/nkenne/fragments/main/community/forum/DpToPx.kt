/*
 * Converts a dp count to pixels using the display density of the given context.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.Context

/**
 * Convert dp to pixels.
 */
internal class DpToPx(private val context: Context) : (Int) -> Int {
    /**
     * The result is truncated, not rounded: 5 dp at density 1.5 gives 7.5, which is returned as 7.
     */
    override fun invoke(dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()
}
