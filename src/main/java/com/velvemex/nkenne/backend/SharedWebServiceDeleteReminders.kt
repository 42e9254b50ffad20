package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.BaseResponse
import com.velvemex.nkenne.data.Result

/**
 * Long.toInt keeps only the low 32 bits, so 4294967297 becomes 1.
 */
suspend fun SharedWebService.deleteRemindersResult(
    id: Long
): Result<BaseResponse> {
    // The reminder endpoint takes an Int id
    return Result.Success(serviceUtil.deleteReminder(id.toInt()))
}
