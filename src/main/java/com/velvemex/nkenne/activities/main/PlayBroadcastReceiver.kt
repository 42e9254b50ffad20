/*
 * Relays each broadcast's action string onto the injected EventBus, so subscribers to that string
 * can react; a broadcast with a null intent or null action is dropped.
 */
package com.velvemex.nkenne.activities.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlayBroadcastReceiver: BroadcastReceiver(), KoinComponent {

    private val eventBus: EventBus by inject()
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action == null) return
        eventBus.post(intent.action!!)
    }
}
