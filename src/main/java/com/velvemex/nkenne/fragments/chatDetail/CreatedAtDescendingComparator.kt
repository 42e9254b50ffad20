/*
 * Orders messages newest first by createdAt, placing null messages or timestamps last.
 */
package com.velvemex.nkenne.fragments.chatDetail

import kotlin.comparisons.compareValues

class CreatedAtDescendingComparator : Comparator<Message> {
    override fun compare(a: Message?, b: Message?) = compareValues(b?.createdAt, a?.createdAt)
}
