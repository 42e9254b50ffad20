/*
 * Pins or unpins a post for a user, passing the isPinUnpin flag to the service unchanged and
 * always wrapping the status reply in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

class PinUnpinPostRequest(private val service: SharedWebService, private val id: Long, private val postId: Long,
                          private val isPinUnpin: Boolean) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.pinUnpinPost(id, postId, isPinUnpin))
    }
}
