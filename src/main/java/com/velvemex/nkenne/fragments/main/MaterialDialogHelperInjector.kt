/*
 * Resolves a MaterialDialogHelper on demand by looking it up in the Koin root scope reached
 * through the given component.
 */
package com.velvemex.nkenne.fragments.main

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the MaterialDialogHelper from the Koin root scope.
 */
private class MaterialDialogHelperInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MaterialDialogHelper {
    /**
     * Each invocation asks the root scope again, passing qualifier and parameters through
     * unchanged; whether the same instance comes back depends on the Koin definition.
     */
    override fun invoke(): MaterialDialogHelper =
        component.getKoin().scopeRegistry.rootScope.get<MaterialDialogHelper>(
            MaterialDialogHelper::class,
            qualifier,
            parameters
        )
}
