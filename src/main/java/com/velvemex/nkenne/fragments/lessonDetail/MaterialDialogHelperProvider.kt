/*
 * Resolves a MaterialDialogHelper from Koin each time it is invoked, forwarding the optional
 * qualifier and parameters; a null qualifier selects the unqualified definition.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.MaterialDialogHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MaterialDialogHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MaterialDialogHelper {
    /**
     * The Koin instance is reached through the ComponentCallbacks, and the lookup uses the root
     * scope, so the helper must be declared there or resolution fails.
     */
    override fun invoke(): MaterialDialogHelper = with(callbacks.getKoin()) {
        scopeRegistry.rootScope.get(
            clazz = MaterialDialogHelper::class, qualifier = qualifier, parameters = parameters
        )
    }
}
