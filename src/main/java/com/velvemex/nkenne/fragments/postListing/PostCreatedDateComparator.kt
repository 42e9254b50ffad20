/*
 * Orders posts newest first by postCreatedDate, because the arguments to compareValues are
 * swapped; a null date therefore sorts after every non-null one.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

internal class PostCreatedDateComparator : Comparator<Post> {
    override fun compare(first: Post, second: Post): Int {
        return compareValues(
            second.post.postCreatedDate,
            first.post.postCreatedDate
        )
    }
}
