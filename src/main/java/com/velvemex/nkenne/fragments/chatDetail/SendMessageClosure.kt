/*
 * Runs after a push-token lookup and sends a notification about a chat message, but only when the
 * token is present. Text messages use their text as the notification body, and media messages use
 * their media path. The send runs on a background coroutine and takes its sender details from the
 * stored user. Nothing is sent if the token or the body is missing, or if no user is stored.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.FirebaseTokenModel
import com.velvemex.nkenne.data.OAuthTokenResponse
import com.velvemex.nkenne.data.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendMessageClosure(
    private val message: Message,
    private val viewModel: ChatDetailFragmentViewModel,
    private val oAuthTokenResponse: Result<OAuthTokenResponse>
) : (FirebaseTokenModel?) -> Unit {
    override fun invoke(model: FirebaseTokenModel?) {
        // A null model yields a null token here, so this check covers both cases.
        if (!model?.token.isNullOrEmpty()) {
            val notificationText =
                if (message.mediaType == Message.MediaType.NONE) message.message else message.mediaPath
            if (notificationText != null) {
                //send message notification
                GlobalScope.launch {
                    // The sender is read when the coroutine runs, not when this object was built.
                    viewModel.sharedPrefHelper.user()?.let { sender ->
                        //notification text will either be the text message or the image/audio link
                        viewModel.sendNotification(
                            oAuthToken = (oAuthTokenResponse as Result.Success<OAuthTokenResponse>).data.token
                                ?: "",
                            fcmToken = model?.token ?: "",
                            body = notificationText,
                            senderId = sender.id.toString(),
                            messageType = message.mMediaType,
                            senderImage = sender.mImagePath ?: "",
                            title = sender.fullname ?: ""
                        )
                    }

                }
            }
        }
    }
}
