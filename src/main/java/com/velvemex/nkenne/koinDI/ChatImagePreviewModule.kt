/*
 * Registers the image preview view model with Koin, combining a caller-supplied file path with the
 * application and one graph dependency.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.chatImagePreview.ChatImagePreviewFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun getChatImagePreviewFragmentModule() = module {
    // Whoever injects this view model must supply the path through parametersOf.
    viewModel { (filePath: String) ->
        ChatImagePreviewFragmentViewModel(filePath, androidApplication()
            , get()
        )
    }
}
