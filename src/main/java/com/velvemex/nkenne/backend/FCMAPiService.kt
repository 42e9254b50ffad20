/*
 * Retrofit call that posts an FCMRequest as JSON to messages:send with the caller's Authorization
 * header; the Response<Unit> return hands HTTP errors back instead of throwing.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.FCMRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface FCMAPiService {
    @Headers("Content-Type: application/json")
    @POST("messages:send")
    suspend fun sendNotification(
        @Header("Authorization") token: String,
        @Body body: FCMRequest
    ): Response<Unit>
}
