/*
 * Converts dp to pixels by multiplying by display density and truncating, so 10 dp at 2.75 gives
 * 27.
 */
package com.velvemex.nkenne.fragments.main

import android.content.Context

internal class OnResumeDpToPx(
    private val context: Context
) : (Int) -> Int {
    override fun invoke(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
