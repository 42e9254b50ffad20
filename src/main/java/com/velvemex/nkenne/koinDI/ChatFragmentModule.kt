package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatFragmentModule = module {
    // ChatRoomFragment passes no parameters; the factory resolves everything from the graph.
    viewModel(definition = ChatRoomFragmentViewModelFactory)
}
