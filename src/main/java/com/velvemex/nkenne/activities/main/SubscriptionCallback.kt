/*
 * Subscription result callback that ignores its Boolean argument and does nothing.
 */
package com.velvemex.nkenne.activities.main

object SubscriptionCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
