/*
 * Multiplies dp by the context's display density and drops the fraction, so 3 dp at density 1.5
 * gives 4.
 */
package com.velvemex.nkenne.fragments.main

import android.content.Context

internal class CollapsePanelDpToPx(
    private val context: Context
) : Function1<Int, Int> {
    override fun invoke(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
