/*
 * Probes connectivity through the service's file download and returns the raw response body
 * wrapped as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import okhttp3.ResponseBody

internal class CheckNetworkCall(
    private val service: SharedWebService
) {
    // Connectivity is checked by downloading a well-known page
    suspend operator fun invoke(): Result<ResponseBody> {
        // When the nkenne.networkCheckUrl system property is set, it replaces the default address.
        return Result.Success(service.serviceUtil.downloadFile(System.getProperty("nkenne.networkCheckUrl") ?: "https://www.google.com/"))
    }
}
