/*
 * Fetches the MaterialDialogHelper from Koin's root scope each time it is invoked, passing the
 * qualifier and parameters straight through.
 */
package com.velvemex.nkenne.activities.main

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialDialogHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MaterialDialogHelper {
    /**
     * Koin's get throws when no definition matches, unlike the getOrNull lookups the flow
     * collectors use.
     */
    override fun invoke(): MaterialDialogHelper =
        callbacks.getKoin().scopeRegistry.rootScope.get(MaterialDialogHelper::class, qualifier, parameters)
}
