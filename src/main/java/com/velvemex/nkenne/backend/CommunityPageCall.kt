/*
 * Loads one page of community data for the given id, passes the page number straight through, and
 * wraps the reply as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CommunityResponse
import com.velvemex.nkenne.data.Result

internal class CommunityPageCall(
    private val service: SharedWebService,
    private val id: Long,
    private val pageNo: Int
) {
    suspend operator fun invoke(): Result<CommunityResponse> {
        return Result.Success(service.serviceUtil.communityByPage(id, page = pageNo))
    }
}
