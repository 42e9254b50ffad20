/*
 * Builds SkillDetailFragmentViewModel from the application, one dependency resolved by type and
 * two caller-supplied Long ids.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skillDetail.SkillDetailFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The ids bind by position, so parametersOf(a, b) gives firstId = a and secondId = b.
 */
val SkillDetailFragmentViewModelFactory:Scope.(DefinitionParameters) -> SkillDetailFragmentViewModel = {
    (firstId: Long, secondId: Long) ->
    SkillDetailFragmentViewModel(androidApplication(), get(), firstId,
        secondId)
}
