/*
 * Resolves a MaterialDialogHelper from the Koin container attached to the given
 * ComponentCallbacks, forwarding the optional qualifier and parameters each time it is invoked.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MaterialDialogHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MaterialDialogHelper> {
    override fun invoke(): MaterialDialogHelper {
        // If no matching definition exists, Koin's get throws rather than returning null.
        return callbacks.getKoin().get(
            MaterialDialogHelper::class, qualifier, parameters
        )
    }
}
