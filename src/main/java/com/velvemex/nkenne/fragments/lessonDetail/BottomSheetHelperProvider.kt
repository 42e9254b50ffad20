/*
 * Resolves a BottomSheetHelper from Koin on every call, passing through the optional qualifier and
 * parameters; a null qualifier picks the unqualified definition.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.BottomSheetHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BottomSheetHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BottomSheetHelper {
    /**
     * Lookup goes to the root scope rather than any fragment scope, so the helper must be declared
     * at root level or Koin fails to resolve it.
     */
    override fun invoke(): BottomSheetHelper = with(callbacks.getKoin()) {
        scopeRegistry.rootScope.get(
            clazz = BottomSheetHelper::class, qualifier = qualifier, parameters = parameters
        )
    }
}
