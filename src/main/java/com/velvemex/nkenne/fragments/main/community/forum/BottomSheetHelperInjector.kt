/*
 * Holds a component plus an optional qualifier and parameters, and on each call looks up a
 * BottomSheetHelper in Koin's root scope. No instance is cached here, so every invocation repeats
 * the lookup.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the BottomSheetHelper from the Koin root scope.
 */
class BottomSheetHelperInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BottomSheetHelper {
    /**
     * Uses the root scope directly, not any fragment scope, so the definition has to be registered
     * there.
     */
    override fun invoke(): BottomSheetHelper =
                componentCallbacks.getKoin().scopeRegistry.rootScope.get<BottomSheetHelper>(BottomSheetHelper::class,
                qualifier, parameters)

}
