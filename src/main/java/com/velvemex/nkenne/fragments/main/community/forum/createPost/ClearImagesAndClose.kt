package com.velvemex.nkenne.fragments.main.community.forum.createpost

/**
 * Clears the image preview list, then runs the admin poll closure.
 */
internal class ClearImagesAndClose(private val fragment: CreatePostFragment, private val adminPollClosure: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The previews are emptied first, so the poll closure runs with no images listed.
        fragment.imagePreviewAdapter.items = emptyList()
        adminPollClosure.invoke()
    }
}
