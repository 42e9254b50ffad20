package com.velvemex.nkenne.helper

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * WorkManager constraint: work gated by it runs only while some network connection is up.
 */
val internetWorkerConstraints: Constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()

/**
 * Enqueued with internetWorkerConstraints, so it runs, and succeeds, once the network is back;
 * callers observe its SUCCEEDED state to retry what failed offline.
 */
class NetworkConnectivityWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
