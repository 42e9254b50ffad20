/*
 * Resolves a MaterialDialogHelper from Koin each time it is invoked, so the lookup can be handed
 * around as a plain () -> MaterialDialogHelper function.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.MaterialDialogHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier selects among MaterialDialogHelper definitions, and parameters supplies definition
 * arguments; either may be null.
 */
class MaterialDialogHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MaterialDialogHelper {
    // Resolves the MaterialDialogHelper from Koin's root scope
    override fun invoke(): MaterialDialogHelper =
        componentCallbacks.getKoin().scopeRegistry.rootScope.get(MaterialDialogHelper::class,
            qualifier,
            parameters)
}
