/*
 * Downloads the audio at the pair's second value; the first value is unused.
 */
package com.velvemex.nkenne.fragments.main

internal suspend fun MainFragmentViewModel.downloadAudioPath(audioPath: Pair<String, String>) =
    sharedWebService.downloadAudioFile(audioPath.second)
