/*
 * Advances the shared second counter by one and emits its formatted text to the view model's audio
 * recording timer flow.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.extension.formattedSeconds
import kotlin.jvm.internal.Ref

internal suspend fun CreatePostFragmentViewModel.emitElapsedSecond(seconds: Ref.IntRef) {
    seconds.element = seconds.element.plus(1)
    val formattedSeconds = seconds.element.formattedSeconds
    _audioRecordingTimer.emit(formattedSeconds)
}
