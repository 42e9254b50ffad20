/*
 * Builds OtherUserProfileFragmentViewModel for Koin from three dependencies resolved by type from
 * the scope and one String that the caller must pass when requesting the view model.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.otherUser.OtherUserProfileFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object OtherUserProfileFragmentViewModelFactory : Function2<Scope, DefinitionParameters, OtherUserProfileFragmentViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): OtherUserProfileFragmentViewModel = OtherUserProfileFragmentViewModel(
        scope.get(),
        scope.get(),
        params.elementAt<String>(0, String::class),
        scope.get()
        )
}
