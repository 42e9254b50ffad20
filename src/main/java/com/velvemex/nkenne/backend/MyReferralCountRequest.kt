/*
 * Fetches the referral count for the user with this id, always wrapping the reply in
 * Result.Success; service exceptions reach the caller unwrapped.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.ReferralCodeResponse
import com.velvemex.nkenne.data.Result

class MyReferralCountRequest(private val service: SharedWebService, private val id: Long) {
    suspend operator fun invoke(): Result<ReferralCodeResponse> {
        return Result.Success(service.serviceUtil.myReferralCount(id))
    }
}
