/*
 * Stores the last created post, if there is one, in the previous back-stack entry under
 * "created_post", then waits through customDelay(200) and navigates up.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.navigation.fragment.findNavController
import com.velvemex.nkenne.extension.navigateUp

suspend fun CreatePostFragment.navigateBackAfterPost(){
    viewModel.lastCreatedPost?.let { post ->
        val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
        // With no previous entry the post is not stored, but navigation still happens.
        savedStateHandle?.set("created_post", post.toSerialize())
    }
    customDelay(200)
    navigateUp()


}
