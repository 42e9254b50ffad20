/*
 * Fetches missed-reminder data for an id and wraps the service's BaseResponse in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.BaseResponse
import com.velvemex.nkenne.data.Result

internal class MissedReminderDataFetch(private val service: SharedWebService, private val id: Long){
    suspend operator fun invoke(): Result<BaseResponse>{
        // toInt keeps only the low 32 bits, so an id of 4294967297 is sent as 1.
        return Result.Success(service.serviceUtil.getMissedReminderData(id.toInt()))
    }
}
