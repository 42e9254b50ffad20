/*
 * Refreshes users already held in userCollection with the author data from each post and its
 * shared post, reusing each user's first stored insert form. Authors missing from the collection
 * are never added.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

suspend fun PostListingFragmentViewModel.updateInternalCollectionUsersFromPosts(posts: List<Post>) {

   posts.forEach {

       // A post without an author is skipped entirely, shared post included
       val appUser = it.post.appUser ?: return@forEach
       val insertCollectionUser = userCollection.get(appUser.id)
       insertCollectionUser?.let { collectionUser ->
           val ae = collectionUser.insertForms.firstOrNull()
           if (ae != null) userCollection.insert(appUser, ae)
       }
       // Checked separately, so the shared author is refreshed even when the main author was not
       // in the collection.
       val sharedAppUser = it.sharedPost?.appUser
       if(sharedAppUser != null){
           val sharedCollectionUser = userCollection.get(sharedAppUser.id)
           sharedCollectionUser?.let { collectionUser ->
               val ae = collectionUser.insertForms.firstOrNull()
               if (ae != null) userCollection.insert(sharedAppUser, ae)
           }
       }
   }

}
