/*
 * A function-type class that forwards each FirebaseTokenModel it receives to the wrapped lambda.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.FirebaseTokenModel

internal class UserFcmTokenCallback(
    private val callback: (FirebaseTokenModel) -> Unit
) : (FirebaseTokenModel) -> Unit {
    override fun invoke(data: FirebaseTokenModel) {
        callback.invoke(data)
    }
}
