package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.Post

/**
 * PostCreatedDateComparator class:
 *
 * This is a sorting comparator class used to sort the posts descending by the post created date.
 *
 */
class PostCreatedDateComparator<T> : Comparator<T> {

    /**
     * Arguments are swapped so newer postCreatedDate comes first; non-Post items throw
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as Post).post.postCreatedDate,
            (o1 as Post).post.postCreatedDate
        )
    }
}
