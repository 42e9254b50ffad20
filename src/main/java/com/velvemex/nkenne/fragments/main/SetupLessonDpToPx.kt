/*
 * Converts dp to pixels by multiplying by display density and truncating, so 24 dp at 1.5 gives
 * 36.
 */
package com.velvemex.nkenne.fragments.main

import android.content.Context

internal class SetupLessonDpToPx(
    private val context: Context
) : (Int) -> Int {
    override fun invoke(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
