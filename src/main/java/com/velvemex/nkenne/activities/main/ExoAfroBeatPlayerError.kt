/*
 * On a recoverable AfroBeat error, shows the progress bar and queues a one-time network
 * connectivity job. The job runs only when the internet constraints are met. The observer then
 * tracks that job by its request id.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.work.OneTimeWorkRequest
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints

internal suspend fun MainActivityViewModel.afroBeatRecoverableError(application: Application) {
    _showHideProgressBar.emit(true)
    val workRequest = OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
        .setConstraints(internetWorkerConstraints)
        .build()
    application.workManager.enqueue(
        workRequest
    )
    // The id comes from the request just enqueued, so the observer follows this job.
    internetWorkerObserver.observe(workRequest.id)
}
