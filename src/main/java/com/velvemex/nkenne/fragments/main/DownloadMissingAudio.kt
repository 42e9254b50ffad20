package com.velvemex.nkenne.fragments.main

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Downloads in parallel every audio file whose key is not yet in downloadedFiles.
internal suspend fun MainFragmentViewModel.downloadMissingAudio(
    audioPaths: List<Pair<String, String>>,
    downloadedFiles: Map<String, File>
) = coroutineScope {
        // Only keys absent from downloadedFiles are fetched, and duplicate pairs download twice.
        // If any download fails, the rest are cancelled and the failure is rethrown.
        audioPaths.filter { downloadedFiles[it.first] == null }
            .map { async { downloadAudioPath(it) } }.awaitAll()
    }
