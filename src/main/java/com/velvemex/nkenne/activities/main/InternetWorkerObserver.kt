package com.velvemex.nkenne.activities.main

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

internal class InternetWorkerObserver(private val model: MainActivityViewModel) : Observer<WorkInfo> {
    override fun onChanged(t: WorkInfo) {
        if (t.state == WorkInfo.State.SUCCEEDED) {
            // Observing stops after success, so the player is prepared once; other states do
            // nothing.
            model.workManager.getWorkInfoByIdLiveData(t.id).removeObserver(this)
            model.exoPlayer?.prepare()
        }
    }
}
