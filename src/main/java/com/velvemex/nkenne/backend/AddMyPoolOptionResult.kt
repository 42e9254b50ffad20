/*
 * Submits the option body through the service's addQuestionAnswer call and returns the single-post
 * response it gives, wrapped as success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SinglePostResponse
import kotlinx.serialization.json.JsonObject

suspend fun addMyPoolOptionResult(service: SharedWebService,answerBody: JsonObject): Result<SinglePostResponse> {
    val result = service.serviceUtil.addQuestionAnswer(answerBody)
    return Result.Success(result)
}
