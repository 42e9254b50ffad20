/*
 * Emits the total download size as formatted text, or null when the total is zero.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.extension.formatAsFileSize

private suspend fun MainFragmentViewModel.emitDownloadFileSize(totalFileSize: Long) {
    if (totalFileSize == 0L) _downFileSize.emit(null) else _downFileSize.emit(
        totalFileSize.formatAsFileSize
    )
}
