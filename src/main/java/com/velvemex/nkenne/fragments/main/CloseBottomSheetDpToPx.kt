/*
 * Converts dp to pixels by the context's display density, truncating toward zero, so 10 dp at 2.75
 * gives 27.
 */
package com.velvemex.nkenne.fragments.main

import android.content.Context

internal class CloseBottomSheetDpToPx(
    private val context: Context
) : Function1<Int, Int> {
    override fun invoke(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
