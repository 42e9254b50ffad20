/*
 * Looks up a MaterialDialogHelper from Koin on each invocation. It asks the root scope of the Koin
 * container reached through the given component callbacks, and passes the optional qualifier and
 * parameter supplier through unchanged.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MaterialDialogHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MaterialDialogHelper {
    override fun invoke(): MaterialDialogHelper {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            MaterialDialogHelper::class,
            qualifier,
            parameters
        )
    }
}
