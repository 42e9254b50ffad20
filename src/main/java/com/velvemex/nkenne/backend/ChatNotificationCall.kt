/*
 * Sends a chat notification from one user to another through the shared service, forwarding
 * sender, receiver, text, title and type, and wrapping the reply as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

internal class ChatNotificationCall(
    private val service: SharedWebService,
    private val id: Long,
    private val otherUserId: Long,
    private val message: String,
    private val notificationTitle: String,
    private val notificationType: String
) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        // The message is sent again as the extra argument unless the type is "NONE"
        val image = if (notificationType == "NONE") null else message
        // Nothing is caught here, so a failing service call throws out of invoke rather than
        // producing a non-success Result.
        return Result.Success(
            service.serviceUtil.sendChatNotification(
                senderId = id,
                receiverId = otherUserId,
                message = message,
                title = notificationTitle,
                type = notificationType,
                image = image
            )
        )
    }
}
