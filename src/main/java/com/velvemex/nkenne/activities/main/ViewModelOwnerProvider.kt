/*
 * Builds a Koin ViewModelOwner from the activity lazily, matching the owner function
 * MainActivityViewModelProvider expects.
 */
package com.velvemex.nkenne.activities.main

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val activity: AppCompatActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity)
}
