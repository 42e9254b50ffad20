/*
 * Callback taking two strings that does nothing, so any event it handles has no effect.
 */
package com.velvemex.nkenne.fragments.searchPost

data object IgnoreReportSelection: (
    String,
    String
) -> Unit {
    override fun invoke(
        p1: String,
        p2: String
    ) {

    }
}
