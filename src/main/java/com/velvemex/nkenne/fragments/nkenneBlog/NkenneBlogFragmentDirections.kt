/*
 * Builds the navigation action for blog detail, which carries the serialized blog as the string
 * argument "blog".
 */
package com.velvemex.nkenne.fragments.nkenneBlog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class NkenneBlogFragmentDirections private constructor() {
    private data class ToBlogDetail(val blog: String) : NavDirections {
        override val actionId get() = R.id.to_blog_detail

        /**
         * A new Bundle is built each time this property is read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("blog", this.blog)
            return result
        }
    }

    companion object {
        fun toBlogDetail(blog: String): NavDirections = ToBlogDetail(blog)
    }
}
