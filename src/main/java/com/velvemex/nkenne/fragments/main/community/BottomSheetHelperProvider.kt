/*
 * Resolves a BottomSheetHelper from Koin's root scope on each invocation, never from a component
 * scope. Because it is a Function0, an instance can be handed to anything that expects a
 * no-argument supplier.
 */
package com.velvemex.nkenne.fragments.main.community

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class BottomSheetHelperProvider<T: ComponentCallbacks>(
    private val callbacks: T,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<BottomSheetHelper> {
    override fun invoke(): BottomSheetHelper {
        // Whether repeated calls return one shared object depends on how the Koin definition is
        // declared.
        return callbacks.getKoin().scopeRegistry.rootScope.get<BottomSheetHelper>(
            BottomSheetHelper::class,
            qualifier,
            parameters
        )
    }
}
