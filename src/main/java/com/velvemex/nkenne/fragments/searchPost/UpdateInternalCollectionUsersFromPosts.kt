/*
 * Refreshes userCollection entries for the authors of the given posts and of their shared posts,
 * touching only users the collection already holds.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.Post

suspend fun SearchPostFragmentViewModel.updateInternalCollectionUsersFromPosts(posts: List<Post>) {
            posts.forEach { post ->
                // Posts without an author are skipped, shared post included
                val user = post.post.appUser ?: return@forEach
                val existing = userCollection.get(user.id)
                // The user is re-inserted with its first stored insert form; if there is no
                // existing entry or it has no forms, nothing happens.
                existing?.insertForms?.firstOrNull()?.let { form -> userCollection.insert(user, form) }
                post.sharedPost?.appUser?.let { sharedUser ->
                    val sharedExisting = userCollection.get(sharedUser.id)
                    sharedExisting?.insertForms?.firstOrNull()?.let { form -> userCollection.insert(sharedUser, form) }
                }
            }
}
