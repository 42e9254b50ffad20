/*
 * Builds MediaFragmentViewModel for Koin: the first four constructor arguments are resolved by
 * type from the calling scope, and the fifth and last is the Android Application.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.media.MediaFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object MediaFragmentViewModelFactory : Function2<Scope, DefinitionParameters, MediaFragmentViewModel> {
    /**
     * Argument order must match the constructor, because each get() infers its type from its
     * position.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MediaFragmentViewModel = MediaFragmentViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.androidApplication()
        )
}
