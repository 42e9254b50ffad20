/*
 * A BroadcastReceiver that takes no action when a broadcast arrives.
 */
package com.velvemex.nkenne.fragments.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
    }
}
