package com.velvemex.nkenne.helper

import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * WorkManager constraint: work gated by it runs only while some network connection is up.
 */
val internetWorkerConstraints: Constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
