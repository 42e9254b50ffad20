/*
 * Forwards id, lessonId, lessonCurrentDuration and the isCompleted Short to updateLessonTime and
 * wraps the reply in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

suspend fun updateLessonTimeRequest(
    service: SharedWebService, id: Long,
    lessonId: Long,
    lessonCurrentDuration: Long,
    isCompleted: Short
): Result<StatusMessageResponse> {
    // Named arguments keep the three Long values from being passed in the wrong order.
    return Result.Success(
        service.serviceUtil.updateLessonTime(
            id = id,
            lessonId = lessonId,
            lessonCurrentDuration = lessonCurrentDuration,
            isCompleted = isCompleted
        )
    )
}
