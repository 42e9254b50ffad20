/*
 * Leaves the create-post screen by navigating up whenever it is invoked.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.extension.navigateUp

class DiscardPostNavigationClosure(
    private val fragment: CreatePostFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateUp()
    }

}
