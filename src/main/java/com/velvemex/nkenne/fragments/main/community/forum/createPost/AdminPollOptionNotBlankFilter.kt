/*
 * Predicate object for admin poll option strings, usable directly as a filter function.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.extension.isNotEmptyAndBlank

internal object AdminPollOptionNotBlankFilter : (String) -> Boolean {
    override fun invoke(option: String): Boolean {
        // Delegates entirely to isNotEmptyAndBlank; no trimming happens here.
        return option.isNotEmptyAndBlank()
    }
}
