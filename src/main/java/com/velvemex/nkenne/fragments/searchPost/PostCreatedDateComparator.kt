/*
 * Sorts posts newest first by inner creation date, with arguments swapped; missing dates sort
 * last.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.Post

class PostCreatedDateComparator: Comparator<Post>
{
    override fun compare(o1: Post?, o2: Post?): Int {
        return compareValues(o2?.post?.postCreatedDate,o1?.post?.postCreatedDate)
    }
}
