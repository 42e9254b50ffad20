/*
 * Orders posts by saved date in descending order, because the arguments are swapped when passed to
 * compareValues.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post
import java.util.Comparator

class PostSavedDateComparator : Comparator<Post>{
    override fun compare( o: Post, o1: Post): Int {
        return compareValues(o1.post.getPostSavedDate(), o.post.getPostSavedDate())
    }

}
