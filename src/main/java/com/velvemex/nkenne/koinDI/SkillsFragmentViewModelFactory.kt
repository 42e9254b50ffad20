/*
 * Builds SkillsFragmentViewModel from one caller-supplied Long id, the application and two
 * dependencies resolved by type.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.skills.SkillsFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The two get() calls are resolved by the types of the constructor's first and fourth parameters.
 */
val SkillsFragmentViewModelFactory:Scope.(DefinitionParameters) -> SkillsFragmentViewModel = {
    (id: Long) ->
    SkillsFragmentViewModel(get(), id, androidApplication(), get())
}
