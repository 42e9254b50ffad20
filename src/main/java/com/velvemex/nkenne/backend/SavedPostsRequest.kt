/*
 * Fetches the saved posts for user id as a page bounded by skip and take, passed to the service
 * unchanged and wrapped in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CommunityForumResponse
import com.velvemex.nkenne.data.Result

class SavedPostsRequest(private val service: SharedWebService, private val skip: Int, private val take: Int, private val id: Long) {
    suspend operator fun invoke(): Result<CommunityForumResponse> {
        return Result.Success(service.serviceUtil.savedPosts(skip, take, id))
    }
}
