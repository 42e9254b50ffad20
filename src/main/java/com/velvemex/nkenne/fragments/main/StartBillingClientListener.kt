/*
 * Gives the billing client a connection listener that takes no action when setup finishes or the
 * service disconnects.
 */
package com.velvemex.nkenne.fragments.main

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * [StartBillingClientListener] No-op listener to start [BillingClient]
 * */
class StartBillingClientListener : BillingClientStateListener {
    /**
     * No reconnection is attempted here.
     */
    override fun onBillingServiceDisconnected() {

    }

    /**
     * billingResult is never read, so successful and failed setups are treated alike.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

    }
}
