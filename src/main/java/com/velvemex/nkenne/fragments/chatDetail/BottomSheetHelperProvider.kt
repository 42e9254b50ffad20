/*
 * Fetches a BottomSheetHelper from Koin through the given ComponentCallbacks each time it is
 * invoked, with the optional qualifier and parameters forwarded unchanged.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class BottomSheetHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BottomSheetHelper> {
    override fun invoke(): BottomSheetHelper {
        // A null qualifier makes Koin use the default, unqualified definition.
        return callbacks.getKoin().get(BottomSheetHelper::class, qualifier, parameters)
    }
}
