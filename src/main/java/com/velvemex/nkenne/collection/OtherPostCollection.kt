/*
 * Stores posts in the base collection, each tagged with the insert forms it was added under, and
 * reads them by post id or by form. Insert passes handleInsertion a merge step for a post already
 * held under the same postId, which swaps in the incoming data while keeping audio playback state.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post

class OtherPostCollection : OtherBaseCollection<Post>() {

    suspend operator fun get(id: Long) =
        super.get { it.post.id == id }.firstOrNull()

    suspend fun get(insertForm: InsertForm): List<Post> {
        val posts = super.get { it.insertForms.contains(insertForm) }
        // A pinned post by user 70 goes first; all other posts are sorted newest first.
        val pinPinPost = posts.firstOrNull {
            it.post.appUserId == 70L &&
                    (it.post.isPinPost)
        }
        // Only the first matching pinned post is lifted to the top; e.g. A(date 3), B(pinned, date
        // 1), C(date 5) gives B, C, A.
        return if (pinPinPost == null) {
            posts.sortedByDescending { it.post.postCreatedDate }
        } else {
            val otherPosts = (posts - pinPinPost).sortedByDescending { it.post.postCreatedDate }
            listOf(pinPinPost) + otherPosts
        }
    }

    override suspend fun insert(item: Post, insertForm: InsertForm) {
        handleInsertion(
            { it.postId == item.postId }, item, insertForm
        ) { existing ->
            val existingPost = existing.post
            val incomingPost = item.post
            // Seek position and play type are copied from the held post, so a refresh does not
            // reset playback.
            with(incomingPost) {
                updateAudioSeek(existingPost.seekPosition)
                updateAudioPlayType(existingPost.playType)
            }
            existing.post = incomingPost
            // The replaced object also receives the incoming counts, text, pin state, reactions
            // and question data.
            with(existingPost) {
                sharePostCount = item.post.sharePostCount
                commentsCount = item.post.commentsCount
                description = item.post.description
                topic = item.post.topic
                updatePinPost(item.post.isPinPost)
                reactions = item.post.reactions
                questionOptions = item.post.questionOptions
                question = item.post.question
            }

            val existingParentPost = existing.sharedPost
            // The result is always item.sharedPost; when one was already held, the incoming copy
            // first takes over its audio state.
            existing.sharedPost = existingParentPost?.let {
                item.sharedPost?.also {
                    it.updateAudioSeek(existingParentPost.seekPosition)
                    it.updateAudioPlayType(existingParentPost.playType)
                }
            } ?: item.sharedPost
            item.sharedPost?.also {

                existingParentPost?.sharePostCount = it.sharePostCount
                existingParentPost?.commentsCount = it.commentsCount
            }
        }
    }
}
