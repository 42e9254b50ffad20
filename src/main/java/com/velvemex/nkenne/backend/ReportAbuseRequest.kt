/*
 * Sends an abuse report as a multipart request; the caller builds every part first: the image file
 * part and the text bodies for both ids, the report and the reason. The service's reply is always
 * wrapped in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportAbuseRequest(private val service: SharedWebService, private val myIdRequestBody: RequestBody,
                         private val reportAbuseRequestBody: RequestBody, private val imageFileMultipartBody: MultipartBody.Part,
                         private val otherUserIdRequestBody: RequestBody, private val reasonRequestBody: RequestBody) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.reportAbuse(myIdRequestBody, reportAbuseRequestBody, imageFileMultipartBody,
            otherUserIdRequestBody, reasonRequestBody))
    }
}
