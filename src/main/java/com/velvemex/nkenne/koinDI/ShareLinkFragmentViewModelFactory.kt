/*
 * Builds ShareLinkFragmentViewModel for Koin, ignoring definition parameters and resolving its
 * single constructor argument by type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.shareLink.ShareLinkFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ShareLinkFragmentViewModelFactory:Scope.(DefinitionParameters) -> ShareLinkFragmentViewModel = {
    ShareLinkFragmentViewModel(get())

}
