/*
 * Resolves a MaterialDialogHelper from Koin's root scope each time it is invoked. It takes the
 * same qualifier and parameter options as the other Koin providers in this package.
 */
package com.velvemex.nkenne.fragments.main.community

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MaterialDialogHelperProvider<T : ComponentCallbacks>(
    private val callbacks: T,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<MaterialDialogHelper> {
    override fun invoke(): MaterialDialogHelper {
        // When qualifier and parameters are left null, the unqualified definition is resolved with
        // no injected parameters.
        return callbacks.getKoin().scopeRegistry.rootScope.get<MaterialDialogHelper>(
            MaterialDialogHelper::class,
            qualifier,
            parameters
        )
    }
}
