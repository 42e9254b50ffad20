/*
 * FCM token callback that accepts a token model and does nothing.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.FirebaseTokenModel

object UserFcmTokenCallback : (FirebaseTokenModel) -> Unit {
    override fun invoke(obj: FirebaseTokenModel) {}

}
