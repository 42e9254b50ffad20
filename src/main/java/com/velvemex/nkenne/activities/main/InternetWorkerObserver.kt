package com.velvemex.nkenne.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import java.util.UUID

internal class InternetWorkerObserver(private val model: MainActivityViewModel) : Observer<WorkInfo> {
    // The stream each worker is observed on, by work id, so the observer is removed from that
    // same stream.
    private val workInfos = mutableMapOf<UUID, LiveData<WorkInfo>>()

    /** Observes the work [id] until it succeeds; observeForever ignores lifecycle. */
    fun observe(id: UUID) =
        model.workManager.getWorkInfoByIdLiveData(id).also { workInfos[id] = it }.observeForever(this)

    override fun onChanged(t: WorkInfo) {
        if (t.state == WorkInfo.State.SUCCEEDED) {
            // Observing stops after success, so the player is prepared once; other states do
            // nothing.
            workInfos.remove(t.id)?.removeObserver(this)
            model.exoPlayer?.prepare()
        }
    }
}
