package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.chat.ChatRoomFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatFragmentModule = module {
    // roomId must be supplied through parametersOf by the caller, or resolution fails.
    viewModel { (roomId: String) ->
        ChatRoomFragmentViewModel(roomId, androidApplication()
            , get()
        )
    }
}
