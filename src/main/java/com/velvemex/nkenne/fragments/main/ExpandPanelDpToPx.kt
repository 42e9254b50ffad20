/*
 * Turns dp into pixels via the display density, dropping the fraction, so 1 dp at density 0.75
 * yields 0.
 */
package com.velvemex.nkenne.fragments.main

import android.content.Context

internal class ExpandPanelDpToPx(
    private val context: Context
) : Function1<Int, Int> {
    override fun invoke(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
