/*
 * Requests an OAuth token from the shared web service with no arguments and wraps the
 * OAuthTokenResponse in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.OAuthTokenResponse
import com.velvemex.nkenne.data.Result

internal class OAuthTokenFetch(private val service: SharedWebService) {
    suspend operator fun invoke(): Result<OAuthTokenResponse> {
        return Result.Success(service.serviceUtil.generateOAuthToken())
    }
}
