/*
 * Passes languageId and id to the service's tutor call and wraps its reply in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result

suspend fun tutorRequest(service: SharedWebService, languageId: Long, id: Long): Result<AuthenticationResponse>{
    return Result.Success(service.serviceUtil.tutor(languageId, id))
}
