/*
 * Resolves MaterialDialogHelper from the Koin root scope rather than a fragment scope, using the
 * caller's qualifier and parameters unchanged. Each invoke performs a fresh lookup. As a Function0
 * it fits anywhere a () -> MaterialDialogHelper is expected.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DialogHelperProvider(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MaterialDialogHelper> {

    override operator fun invoke(): MaterialDialogHelper =
        callback.getKoin().scopeRegistry.rootScope.get(MaterialDialogHelper::class, qualifier, parameters)

}
