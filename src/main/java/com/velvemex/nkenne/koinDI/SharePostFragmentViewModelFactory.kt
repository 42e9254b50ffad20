/*
 * Constructs SharePostFragmentViewModel from two caller-supplied parameters, the Android
 * application and three dependencies resolved by type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.community.forum.sharepost.SharePostFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so callers must pass parametersOf(id, flag) as a Long followed
 * by a Boolean.
 */
val SharePostFragmentViewModelFactory: Scope.(DefinitionParameters) -> SharePostFragmentViewModel = {
    (id: Long, flag: Boolean) ->
    SharePostFragmentViewModel(androidApplication(), id, flag,
        get(), get(), get())
}
