/*
 * Searches posts by id, query and topic through the shared service and wraps the reply as a
 * success; any thrown exception reaches the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CommunityForumResponse
import com.velvemex.nkenne.data.Result

internal class SearchPostsCall(
    private val service: SharedWebService,
    private val id: Long,
    private val searchQuery: String,
    private val topic: String
) {
    suspend operator fun invoke(): Result<CommunityForumResponse> {
        return Result.Success(service.serviceUtil.searchPosts(id,searchQuery,topic))
    }
}
