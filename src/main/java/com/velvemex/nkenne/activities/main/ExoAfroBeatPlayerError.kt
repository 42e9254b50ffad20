package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.work.OneTimeWorkRequest
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints

internal suspend fun MainActivityViewModel.afroBeatRecoverableError(application: Application) {
    _showHideProgressBar.emit(true)
    // The worker runs only once internetWorkerConstraints are met.
    val workRequest = OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
        .setConstraints(internetWorkerConstraints)
        .build()
    application.workManager.enqueue(
        workRequest
    )
    // observeForever has no lifecycle owner, so the observer stays registered until it is removed
    // explicitly.
    workManager.getWorkInfoByIdLiveData(workRequest.id).also { internetWorkerObserver.workInfos[workRequest.id] = it }
        .observeForever(internetWorkerObserver)
}
