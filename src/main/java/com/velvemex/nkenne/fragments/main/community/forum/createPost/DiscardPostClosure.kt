/*
 * Calls the fragment's navigateUp extension each time it is invoked, packaged as a () -> Unit
 * callback.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.extension.navigateUp

private class DiscardPostClosure(private val fragment: CreatePostFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateUp()
    }
}
