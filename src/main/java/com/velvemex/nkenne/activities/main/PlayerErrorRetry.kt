/*
 * On a recoverable player error, this shows the progress indicator and enqueues a one-time
 * connectivity worker that runs only under internetWorkerConstraints.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.work.OneTimeWorkRequestBuilder
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints

internal suspend fun MainActivityViewModel.exoPlayerRecoverableError(application: Application) {
    _showHideProgressBar.emit(true)
    val networkConnectivityWorker = OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
        .setConstraints(internetWorkerConstraints)
        .build()
    application.workManager.enqueue(networkConnectivityWorker)
    // Watching by the request id ties the observer to this specific enqueued worker.
    internetWorkerObserver.observe(networkConnectivityWorker.id)
}
