/*
 * Passes skip, take, id and otherUserId, in that order, to the service's userPosts call and wraps
 * the response in Result.Success; nothing here catches exceptions, so they reach the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CommunityForumResponse
import com.velvemex.nkenne.data.Result

internal class UserPostsRequest(
    private val service: SharedWebService,
    private val skip: Int,
    private val take: Int,
    private val id: Long,
    private val otherUserId: Long
) {
    suspend fun fetch(): Result<CommunityForumResponse> {
        return Result.Success(service.serviceUtil.userPosts(skip, take, id, otherUserId))
    }
}
