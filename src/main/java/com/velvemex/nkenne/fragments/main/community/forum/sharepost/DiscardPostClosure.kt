/*
 * A callback that, when invoked, calls navigateUp on the share-post fragment it was given.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import com.velvemex.nkenne.extension.navigateUp

internal class DiscardPostClosure(
        private val fragment: SharePostFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateUp()
    }

}
