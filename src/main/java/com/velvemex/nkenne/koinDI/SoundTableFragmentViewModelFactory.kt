/*
 * Builds SoundTableFragmentViewModel from the Android application alone, with no other
 * dependencies or parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.soundTable.SoundTableFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * androidApplication() fails if Koin was started without an Android context.
 */
val SoundTableFragmentViewModelFactory : Scope.(DefinitionParameters) -> SoundTableFragmentViewModel = {
    SoundTableFragmentViewModel(androidApplication())
}
