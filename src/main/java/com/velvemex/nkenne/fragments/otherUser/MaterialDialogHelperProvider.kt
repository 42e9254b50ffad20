/*
 * Resolves the Material dialog helper from Koin's root scope on demand, with optional qualifier
 * and parameters.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.MaterialDialogHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MaterialDialogHelperProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> MaterialDialogHelper {

    /**
     * Resolution errors from Koin surface when this is invoked, not when the provider is
     * constructed.
     */
    override fun invoke(): MaterialDialogHelper =
            callbacks.getKoin().scopeRegistry.rootScope.get(MaterialDialogHelper::class, qualifier, parameters)
}
