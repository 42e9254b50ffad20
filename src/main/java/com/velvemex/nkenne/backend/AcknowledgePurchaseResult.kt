/*
 * Sends the JSON body to the purchase acknowledgement call with the fixed string "android" and
 * wraps the returned reply as success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

suspend fun acknowledgePurchaseResult(service: SharedWebService, jsonBody: JsonObject): Result<StatusMessageResponse> {
    val result = service.serviceUtil.acknowledgePurchase(jsonBody,"android")
    return Result.Success(result)
}
