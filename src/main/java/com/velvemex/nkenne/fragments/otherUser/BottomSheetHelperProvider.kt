/*
 * Resolves the bottom-sheet helper from Koin's root scope when invoked, so a lazy delegate fetches
 * it only on first use.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.BottomSheetHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BottomSheetHelperProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> BottomSheetHelper {

    /**
     * With a null qualifier and null parameters, Koin looks up the default definition for the
     * class.
     */
    override fun invoke(): BottomSheetHelper =
            callbacks.getKoin().scopeRegistry.rootScope.get(BottomSheetHelper::class, qualifier, parameters)
}
