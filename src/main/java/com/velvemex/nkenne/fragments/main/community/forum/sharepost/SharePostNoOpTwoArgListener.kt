/*
 * The image-click callback getter returns one shared object that ignores both arguments.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

private object SharePostNoOpTwoArgListener : (String, Int) -> Unit {
    override fun invoke(value: String, index: Int) {}
}

internal val SharePostFragment.imageClickCallback: (String, Int) -> Unit get() = SharePostNoOpTwoArgListener
