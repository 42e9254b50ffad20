/*
 * Parcelable, serializable playback progress read from the JSON keys duration and isCompleted.
 */
package com.velvemex.nkenne.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PlayTime(
    @SerialName("duration")
    val currentDuration: Long,
    @SerialName("isCompleted")
    private var mIsCompleted: Short
) : Parcelable {

    /**
     * Only 1 means completed; 0 or any other value gives false.
     */
    val isCompleted: Boolean
        get() = mIsCompleted.toInt() == 1

}
