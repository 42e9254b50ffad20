/*
 * Each tick adds one to the shared seconds counter and emits the formatted total to the
 * recording-timer flow.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.extension.formattedSeconds
import kotlin.jvm.internal.Ref

class AudioRecordingTimerTick(
    private val seconds: Ref.IntRef,
    private val viewModel: ChatDetailFragmentViewModel
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        seconds.element += 1
        viewModel._audioRecordingTimer.emit(seconds.element.formattedSeconds)
    }
}
