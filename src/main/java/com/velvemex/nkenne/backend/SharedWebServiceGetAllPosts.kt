/*
 * Fetches community forum posts through serviceUtil, passing skip, take and id unchanged, and
 * returns them as Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CommunityForumResponse
import com.velvemex.nkenne.data.Result

suspend fun SharedWebService.getAllPostsResult(
    skip: Int,
    take: Int,
    id: Long
): Result<CommunityForumResponse> {
    return Result.Success(serviceUtil.getAllPosts(skip, take, id))
}
